/*
 * Unit tests of scoring, the credit cap, spin and button rules, symbol rolls and sound gating,
 * called straight on the view of a Host whose surface is never created. With no frames drawn, the
 * tests set the view's private fields by reflection and call its rule methods in any order without
 * locking; played counts the sounds Robolectric's SoundPool shadow recorded.
 */
package music.a8.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

//The rules the jobs rest on, called on the activity's view with no surface, so no frame runs

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurface.class)
public class A8RulesTest {

	private A8View view;

	@Before
	public void launch() {
		view = new Host(null).view;
	}

	private <T> T get(String name) {
		return ReflectionHelpers.getField(view, name);
	}

	private void set(String name, Object value) {
		ReflectionHelpers.setField(view, name, value);
	}

	private int played() {
		ShadowSoundPool pool = shadowOf((SoundPool) get("_soundPool"));
		return ((List<?>) ReflectionHelpers.getField(pool, "playedSounds")).size();
	}

	@Test
	public void lineRunsFromTheLeftCellPayTableTimesMultiplier() {
		set("line_play", 3);
		view.DO_CHECK_NUMBER(null, 4, 4, 4, 1, 2, 1);
		view.DO_CHECK_NUMBER(null, 5, 5, 5, 5, 1, 2);
		view.DO_CHECK_NUMBER(null, 9, 9, 9, 9, 9, 3);
		view.DO_CHECK_NUMBER(null, 1, 1, 2, 1, 1, 4);
		view.DO_CHECK_NUMBER(null, 2, 1, 1, 1, 1, 5);

		int[] hold = get("hold_f");
		assertEquals(3, hold[1]);
		assertEquals(4, hold[2]);
		assertEquals(5, hold[3]);
		assertEquals(0, hold[4]);
		assertEquals(0, hold[5]);
		int paid = (60 + 500 + 6000) * 3;
		assertEquals(paid, (int) get("sub_total"));
		assertEquals(5000 + paid, view.total_credit);
	}

	@Test
	public void creditIsCappedAt100000() {
		set("line_play", 5);
		view.total_credit = 99990;
		// Five 9s pay 6000 × 5 = 30000, so sub_total keeps the full win while the credit stops at
		// 100000 instead of 129990.
		view.DO_CHECK_NUMBER(null, 9, 9, 9, 9, 9, 1);

		assertEquals(100000, view.total_credit);
		assertEquals(30000, (int) get("sub_total"));
	}

	@Test
	public void aFinishedSpinScoresAll25LinesOnce() {
		set("line_play", 1);
		int[] wheels = get("wheels");
		for (int c = 1; c <= 15; c++) wheels[c] = 1;
		set("go_check_number", true);
		set("spinning", true);
		view.CHECK_NUMBER(null);
		assertEquals(5000, view.total_credit);

		set("spinning", false);
		view.CHECK_NUMBER(null);
		// The first call, made while spinning, scored nothing; these two add each line once: every
		// cell is 1, so all 25 lines pay 500 at line_play 1.
		view.CHECK_NUMBER(null);

		int[] hold = get("hold_f");
		for (int line = 1; line <= 25; line++) assertEquals("line " + line, 5, hold[line]);
		assertEquals(5000 + 25 * 500, view.total_credit);
	}

	@Test
	public void spinNeedsABetAndNoSpinRunning() {
		view.touch = true;
		view.button_on[10] = true;
		view.BUTTON_ACTIONS();
		assertFalse(get("spinning"));
		assertEquals(5000, view.total_credit);

		// touch and button_on[10] stay as set, so each call repeats the same spin press: a bet of
		// 0 refused it above, a running spin refuses it here.
		view.bets = 25;
		set("spinning", true);
		view.BUTTON_ACTIONS();
		assertEquals(5000, view.total_credit);

		set("spinning", false);
		view.button_on[9] = true;
		view.BUTTON_ACTIONS();
		assertTrue(get("spinning"));
		assertTrue(get("go_check_number"));
		assertFalse(view.button_on[9]);
		assertEquals(4975, view.total_credit);
	}

	@Test
	public void panelDoesNotOpenWhileTheReelsSpin() {
		view.touch = true;
		view.markx = 50;
		view.marky = 75;
		set("spinning", true);
		view.TOUCH_BUTTONS();
		assertFalse(view.button_on[9]);

		set("spinning", false);
		view.TOUCH_BUTTONS();
		assertTrue(view.button_on[9]);
	}

	@Test
	public void spinButtonTakesWholeDistancesUpTo15() {
		view.touch = true;
		view.markx = 88;
		// From (88, 80), where the view tests tap to spin, these rows lie 15.9 and 16.5 away: cut
		// to whole numbers, 15 is taken and 16 is not.
		view.marky = 95.9f;
		view.TOUCH_BUTTONS();
		assertTrue(view.button_on[10]);

		view.marky = 96.5f;
		view.TOUCH_BUTTONS();
		assertFalse(view.button_on[10]);
	}

	@Test
	public void rollsMapToSymbolsByWeight() {
		// Roll and symbol pairs at the band edges: rolls 1 to 10 give 1, 71 to 75 give 8, 76 and
		// up give 9.
		int[][] edges = {{1, 1}, {10, 1}, {11, 2}, {70, 7}, {71, 8}, {75, 8}, {76, 9}, {78, 9}};
		for (int[] e : edges) {
			view.TEN_TO_ONE(e[0]);
			assertEquals("roll " + e[0], e[1], (int) get("new_number_select"));
		}
	}

	@Test
	public void tracksPlayOnlyWhileSoundIsOn() {
		set("play_sound_once", true);
		view.PLAY_RND_TRACK();
		view.PLAY_RND_WINS();
		assertEquals(0, played());
		assertTrue(get("play_sound_once"));

		view.button_on[6] = true;
		view.PLAY_RND_TRACK();
		// Only one of the two track calls plays, while the win call after them still plays.
		view.PLAY_RND_TRACK();
		assertEquals(1, played());
		view.PLAY_RND_WINS();
		assertEquals(2, played());
	}
}
