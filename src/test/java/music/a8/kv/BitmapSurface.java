/*
 * Robolectric shadow for SurfaceView in the tests that list it: getHolder returns one Holder whose
 * lockCanvas draws on a single 480 × 800 bitmap, while callback registration is left to
 * FakeSurfaceHolder so Host can fire the callbacks.
 */
package music.a8.kv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

//Host part: a SurfaceView whose holder draws on a 480 x 800 bitmap
//Robolectric's own holder gives no canvas, so the view's thread could not draw

@Implements(SurfaceView.class)
public class BitmapSurface extends ShadowSurfaceView {

	static final int WIDTH = 480;
	static final int HEIGHT = 800;

	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	// ********************************************************************
	// * Holder.
	// * Keeps the callbacks; every frame is drawn on the same bitmap.
	// ********************************************************************

	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {

		/**
		 * Never cleared here: a pixel keeps the last colour drawn on it, so tests paint it blue to
		 * see a new frame.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		// Frames begun, counted by the view's thread only.
		volatile int frames;
		// While true the surface is unavailable and gives no canvas, as Android's does.
		volatile boolean gone;

		@Override
		public Canvas lockCanvas(Rect dirty) {
			// Counted even while gone, so tests can see the thread loop without a canvas.
			frames++;
			return gone ? null : new Canvas(bitmap);
		}
	}
}
