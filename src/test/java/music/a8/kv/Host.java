/*
 * Test harness shared by Play and the tests: builds A8Activity through Robolectric, then does what
 * Android would by firing surface callbacks and dispatching taps. The view draws nothing until
 * surface() runs and stops when destroy() runs; each read of the bitmap or a view field locks the
 * holder, which keeps it between frames of the view's thread.
 */
package music.a8.kv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

//Host part shared by the start and the tests
//Launches the activity, hands its view the bitmap surface and the player's taps

class Host {

	final ActivityController<A8Activity> controller;
	final A8View view;
	final BitmapSurface.Holder holder;

	Host(Bundle savedState) {
		ActivityController<A8Activity> c = Robolectric.buildActivity(A8Activity.class);
		// setup runs create, start and resume; the Bundle form hands savedState to onCreate, so
		// the activity restores instead of starting fresh.
		controller = savedState == null ? c.setup() : c.setup(savedState);
		view = controller.get().findViewById(R.id.a8);
		// The cast holds only where BitmapSurface shadows SurfaceView.
		holder = (BitmapSurface.Holder) view.getHolder();
	}

	// ********************************************************************
	// * SURFACE.
	// * The size first, then the surface, as Android gives them.
	// ********************************************************************

	void surface() {
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceChanged(holder, PixelFormat.RGBA_8888, BitmapSurface.WIDTH, BitmapSurface.HEIGHT);
			c.surfaceCreated(holder);
		}
	}

	void destroy() {
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceDestroyed(holder);
		}
	}

	// ********************************************************************
	// * TAP.
	// * A lifted finger at a percent position; returns once a frame has
	// * taken it and the next frame is drawn.
	// ********************************************************************

	void tap(float x, float y) {
		// Percent to pixels: tap(88, 80) lands at (422.4, 640).
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				x * BitmapSurface.WIDTH / 100, y * BitmapSurface.HEIGHT / 100, 0);
		view.dispatchTouchEvent(up);
		up.recycle();
		// The thread clears touch when a frame takes the tap; waiting for two more frames to begin
		// makes sure a frame drawn after it has finished.
		await(() -> !(Boolean) read("touch"));
		int frame = holder.frames;
		await(() -> holder.frames >= frame + 2);
	}

	// A field of the view, read between two frames.
	@SuppressWarnings("unchecked")
	<T> T read(String name) {
		synchronized (holder) {
			return (T) ReflectionHelpers.getField(view, name);
		}
	}

	// Color of the pixel at a percent position, between two frames.
	int pixel(float x, float y) {
		synchronized (holder) {
			return holder.bitmap.getPixel((int) (x * BitmapSurface.WIDTH / 100), (int) (y * BitmapSurface.HEIGHT / 100));
		}
	}

	// Pixels of one color inside a percent box, between two frames.
	int count(int color, float x1, float y1, float x2, float y2) {
		int n = 0;
		synchronized (holder) {
			// Box ends are exclusive: count(c, 0, 15, 100, 21) scans rows 120 to 167 over all 480
			// columns.
			for (int x = (int) (x1 * BitmapSurface.WIDTH / 100); x < x2 * BitmapSurface.WIDTH / 100; x++) {
				for (int y = (int) (y1 * BitmapSurface.HEIGHT / 100); y < y2 * BitmapSurface.HEIGHT / 100; y++) {
					if (holder.bitmap.getPixel(x, y) == color) n++;
				}
			}
		}
		return n;
	}

	// Waits until the condition holds, at most ten seconds.
	static void await(BooleanSupplier condition) {
		// 2000 waits of 5 ms; on timeout it returns quietly, so the caller's own assertion reports
		// the failure.
		for (int t = 0; t < 2000 && !condition.getAsBoolean(); t++) {
			sleep(5);
		}
	}

	void idle() {
		// Runs what is queued on the main looper, such as messages the thread posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
