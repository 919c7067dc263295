/*
 * End-to-end tests of the running game: Host launches the activity, the view's own thread draws
 * frames on BitmapSurface's bitmap, and taps go in as touch events given in percent of the screen.
 * Images are recognised by colour, comparing a drawable's pixel near its top with the bitmap a
 * little above a cell's centre, so the symbol images must differ in colour there. Reads of pixels,
 * fields and played sounds take the holder lock, so they fall between frames; the After step
 * destroys the surface to stop the thread.
 */
package music.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

//One test a job: the activity, the view's own thread on a bitmap surface, taps as touch events

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class A8ViewTest {

	/**
	 * Indexed by symbol number 1 to 9 with slot 0 unused; BLUR is what a cell shows while its reel
	 * moves, SYMBOL what it shows once stopped.
	 */
	private static final int[] SYMBOL = {0, R.drawable.kvg1, R.drawable.kvg2, R.drawable.kvg3, R.drawable.kvg4,
			R.drawable.kvg5, R.drawable.kvg6, R.drawable.kvg7, R.drawable.kvg8, R.drawable.kvg9};
	private static final int[] BLUR = {0, R.drawable.kvg1m, R.drawable.kvg2m, R.drawable.kvg3m, R.drawable.kvg4m,
			R.drawable.kvg5m, R.drawable.kvg6m, R.drawable.kvg7m, R.drawable.kvg8m, R.drawable.kvg9m};
	/**
	 * played sums playbacks over a whole array, so it does not matter which track of a set was
	 * picked.
	 */
	private static final int[] BEAT = {R.raw.o1, R.raw.o2, R.raw.o3, R.raw.o4, R.raw.o5, R.raw.o6, R.raw.o7, R.raw.o8};
	private static final int[] WIN = {R.raw.u1, R.raw.u2, R.raw.u3, R.raw.u4, R.raw.u5, R.raw.u6, R.raw.u7, R.raw.u8};
	// Cell centres 1 to 15 in percent; pixels are read a little above the centre, clear of the number.
	private static final int[] CELL_X = {0, 10, 30, 50, 70, 90, 10, 30, 50, 70, 90, 10, 30, 50, 70, 90};
	/**
	 * Cells run left to right, then down: 1 to 5 the top row, 6 to 10 the middle, 11 to 15 the
	 * bottom.
	 */
	private static final int[] CELL_Y = {0, 10, 10, 10, 10, 10, 30, 30, 30, 30, 30, 50, 50, 50, 50, 50};

	private Host host;

	@After
	public void stopSurface() {
		if (host != null) host.destroy();
	}

	private void play() {
		host = new Host(null);
		host.surface();
	}

	// Leaves the title with a tap clear of every button, then opens the bet panel.
	private void openPanel() {
		play();
		host.tap(5, 95);
		host.tap(50, 75);
	}

	// Color of a placeholder image, read near its top centre.
	private int color(int drawable) {
		return BitmapFactory.decodeResource(host.view.getResources(), drawable).getPixel(32, 12);
	}

	private int cell(int c) {
		// 6.5 percent of the 800-pixel height puts the sample 52 pixels above the centre.
		return host.pixel(CELL_X[c], CELL_Y[c] - 6.5f);
	}

	private boolean shows(int[] images, int c) {
		int p = cell(c);
		for (int i = 1; i <= 9; i++) {
			if (p == color(images[i])) return true;
		}
		return false;
	}

	private int played(int[] tracks) {
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(host.view, "_soundPool"));
		int n = 0;
		synchronized (host.holder) {
			for (int t : tracks) n += pool.getResourcePlaybacks(t).size();
		}
		return n;
	}

	private void set(String name, int[] values) {
		synchronized (host.holder) {
			// Copies into the view's own array rather than replacing it, so the thread's next
			// frame sees the new values; entries past values.length keep theirs.
			System.arraycopy(values, 0, host.read(name), 0, values.length);
		}
	}

	@Test
	public void startDrawsTitleAndStateReachesStatusText() {
		play();
		Host.await(() -> host.count(Color.GREEN, 0, 15, 100, 21) > 0);

		assertTrue(host.count(Color.GREEN, 0, 15, 100, 21) > 0);
		assertTrue(host.count(Color.WHITE, 0, 25, 100, 31) > 0);
		assertTrue(host.count(Color.RED, 0, 35, 100, 41) > 0);
		assertTrue(host.count(Color.GRAY, 0, 75, 100, 81) > 0);

		host.view.getThread().setState(A8View.a8Thread.STATE_LOSE, "Game over");
		// The status text only changes once the main looper's queue is run, and the message gains
		// a trailing newline.
		host.idle();
		TextView status = host.controller.get().findViewById(R.id.text);
		assertEquals("Game over\n", status.getText().toString());
		assertEquals(View.VISIBLE, status.getVisibility());
		assertTrue(host.controller.get().findViewById(R.id.ad).getAnimation() != null);
	}

	@Test
	public void firstTapLeavesTitleForTheBoard() {
		play();
		host.tap(5, 95);

		assertEquals(0, host.count(Color.GREEN, 0, 15, 100, 21));
		for (int c = 1; c <= 15; c++) {
			assertTrue("cell " + c, shows(SYMBOL, c) || shows(BLUR, c));
		}
		assertEquals(Color.DKGRAY, host.pixel(20, 50));
		assertTrue(host.count(Color.RED, 1, 62, 40, 74) > 0);
		assertTrue(host.count(Color.YELLOW, 1, 74, 40, 88) > 0);
		assertTrue(host.count(Color.CYAN, 60, 62, 77, 88) > 0);
		assertTrue(host.count(Color.GREEN, 0, 90, 100, 100) > 0);
		assertEquals(color(R.drawable.kvbb09), host.pixel(50, 70));
	}

	@Test
	public void panelButtonOpensTheBetPanel() {
		openPanel();

		assertTrue(host.view.button_on[9]);
		assertEquals(Color.BLACK, host.pixel(50, 3.5f));
		assertEquals(color(R.drawable.kvbb01), host.pixel(10, 23.5f));
		assertEquals(color(R.drawable.speakeron60), host.pixel(5, 3.5f));
		// Sound off carries the check mark at start.
		assertNotEquals(Color.BLACK, host.pixel(30, 3.5f));
		assertNotEquals(color(R.drawable.speakeroff60), host.pixel(30, 3.5f));
		assertEquals(color(R.drawable.kvbb20), host.pixel(50, 43.5f));
	}

	@Test
	public void betButtonsSetTheBetWithOneCheckMark() {
		openPanel();
		assertEquals(Color.BLACK, host.pixel(97, 65));

		int[] button = {0, R.drawable.kvbb01, R.drawable.kvbb02, R.drawable.kvbb03, R.drawable.kvbb04, R.drawable.kvbb05};
		for (int b = 1; b <= 5; b++) {
			// Bet button b sits at x = 20b − 10 percent and sets bets to 25b and line_play to b; b
			// = 3 taps (50, 30) for 75 and 3. The checked button's mark changes its pixel at row
			// 23.5, while the other four show their plain image.
			host.tap(20 * b - 10, 30);
			assertEquals(25 * b, host.view.bets);
			assertEquals(b, (int) host.read("line_play"));
			for (int o = 1; o <= 5; o++) {
				assertEquals(o == b, host.view.button_on[o]);
				assertEquals("button " + o, o == b, host.pixel(20 * o - 10, 23.5f) != color(button[o]));
			}
		}
		assertEquals(color(R.drawable.kvbb10), host.pixel(97, 65));
	}

	@Test
	public void soundButtonsAndTracksWhileOn() {
		openPanel();
		host.tap(10, 10);
		assertTrue(host.view.button_on[6]);
		host.tap(30, 10);
		assertFalse(host.view.button_on[6]);
		// Sound on and off are exclusive: choosing off clears button_on[6].
		assertTrue(host.view.button_on[7]);
		host.tap(10, 10);
		host.tap(10, 30);
		// Setting the bet plays nothing; the spin starts one track at once and a second one
		// follows.
		assertEquals(0, played(BEAT));

		host.tap(88, 80);
		assertEquals(1, played(BEAT));
		Host.await(() -> played(BEAT) == 2);
		assertEquals(2, played(BEAT));
	}

	@Test
	public void holdClosesThePanel() {
		openPanel();
		host.tap(50, 50);

		assertFalse(host.view.button_on[9]);
		assertTrue(shows(SYMBOL, 3) || shows(BLUR, 3));
	}

	@Test
	public void spinChargesTheBetAndSettlesTheReels() {
		play();
		host.tap(5, 95);
		host.tap(88, 80);
		// Without a bet the spin tap is refused and nothing is charged.
		assertFalse(host.read("spinning"));
		assertEquals(5000, host.view.total_credit);

		host.tap(50, 75);
		host.tap(10, 30);
		host.tap(88, 80);
		// start is taken after tap has waited two frames, so the times below count from a little
		// after the spin began.
		long start = System.currentTimeMillis();
		assertTrue(host.read("spinning"));
		assertEquals(4975, host.view.total_credit);
		assertFalse(host.view.button_on[9]);
		// No line wins with these symbols.
		set("wheels", new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 2, 3, 4, 5, 6});
		assertTrue(shows(BLUR, 1));

		Host.sleep(Math.max(0, 2200 - (System.currentTimeMillis() - start)));
		// About 2.2 seconds in, the first reel has stopped on its symbol while the last still
		// moves, so reels stop one after another; the whole spin takes at least 3.5 seconds.
		assertEquals(color(SYMBOL[1]), cell(1));
		assertTrue(shows(BLUR, 15));

		Host.await(() -> !(Boolean) host.read("spinning"));
		assertTrue(System.currentTimeMillis() - start >= 3500);
		int[] wheels = host.read("wheels");
		for (int c = 1; c <= 15; c++) {
			assertEquals("cell " + c, color(SYMBOL[wheels[c]]), cell(c));
		}
		assertEquals(4975, host.view.total_credit);
	}

	@Test
	public void finishedSpinScoresEveryLineOnce() {
		openPanel();
		host.tap(10, 10);
		host.tap(30, 30);
		host.tap(88, 80);
		// Line 1 holds five 1s, line 2 four 2s; no other line has a run of three.
		set("wheels", new int[] {0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 3, 4, 5, 6, 7, 8});

		Host.await(() -> !(Boolean) host.read("spinning"));
		// Scoring runs in frames after spinning ends, so this wait lets it finish.
		Host.sleep(200);
		int[] hold = host.read("hold_f");
		assertEquals(5, hold[1]);
		assertEquals(4, hold[2]);
		for (int line = 3; line <= 25; line++) {
			assertEquals("line " + line, 0, hold[line]);
		}
		// Five 1s pay 500 and four 2s pay 200, each times line_play 2: sub_total 1400, and credit
		// 5000 − 50 + 1400 = 6350. One win sound plays per winning line.
		assertEquals(5000 - 50 + (500 + 200) * 2, host.view.total_credit);
		assertEquals(1400, (int) host.read("sub_total"));
		assertEquals(2, played(WIN));
		assertNotEquals(color(SYMBOL[1]), cell(5));
		assertNotEquals(color(SYMBOL[2]), cell(9));
		assertEquals(color(SYMBOL[3]), cell(10));
	}

	@Test
	public void pauseSavedStateAndSurfaceLife() throws Exception {
		play();
		A8View.a8Thread first = host.view.getThread();
		assertEquals(A8View.a8Thread.STATE_RUNNING, (int) ReflectionHelpers.getField(first, "mMode"));
		host.controller.pause();
		assertEquals(A8View.a8Thread.STATE_PAUSE, (int) ReflectionHelpers.getField(first, "mMode"));
		first.unpause();
		// Losing window focus pauses the thread again after unpause, and the Bundle saved below
		// restores a paused thread.
		host.view.onWindowFocusChanged(false);
		assertEquals(A8View.a8Thread.STATE_PAUSE, (int) ReflectionHelpers.getField(first, "mMode"));

		Bundle saved = new Bundle();
		host.controller.saveInstanceState(saved);
		Host restored = new Host(saved);
		assertEquals(A8View.a8Thread.STATE_PAUSE, (int) ReflectionHelpers.getField(restored.view.getThread(), "mMode"));

		host.destroy();
		// The thread has ended by the time destroy returns; after surface() the view runs a
		// different, live thread, since a Java thread cannot be started twice.
		assertFalse(first.isAlive());
		synchronized (host.holder) {
			host.holder.bitmap.eraseColor(Color.BLUE);
		}
		host.surface();
		assertNotSame(first, host.view.getThread());
		assertTrue(host.view.getThread().isAlive());
		// Pixel (0, 0) stays blue until a frame of the new thread paints it black.
		Host.await(() -> host.pixel(0, 0) == Color.BLACK);
		assertEquals(Color.BLACK, host.pixel(0, 0));

		// Frames that get no canvas draw nothing, and the thread draws again once the surface is back.
		host.holder.gone = true;
		// Three more frames begun with no canvas show the thread keeps looping.
		int frame = host.holder.frames;
		Host.await(() -> host.holder.frames > frame + 2);
		synchronized (host.holder) {
			host.holder.bitmap.eraseColor(Color.BLUE);
		}
		host.holder.gone = false;
		Host.await(() -> host.pixel(0, 0) == Color.BLACK);
		assertEquals(Color.BLACK, host.pixel(0, 0));
	}

	@Test
	public void everyTapActsWhileFramesAreDrawn() {
		play();
		host.tap(5, 95);
		for (int t = 0; t < 50; t++) {
			// Fifty open and hold pairs check that no tap is lost or taken twice while frames are
			// drawn.
			host.tap(50, 75);
			assertTrue("open " + t, host.view.button_on[9]);
			host.tap(50, 50);
			assertFalse("hold " + t, host.view.button_on[9]);
		}
	}
}
