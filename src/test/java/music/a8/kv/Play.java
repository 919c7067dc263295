/*
 * Runs the game from the command line: launches it through Host, replays the percent taps of the
 * taps property with a pause and a main-looper run after each, waits for a spin to end, then saves
 * the screen as a PNG and prints credit and bet.
 */
package music.a8.kv;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

//The start: runs the game as Android would, with the taps of -Dtaps
//mvn test -Dtest=Play -Dtaps="50,50 50,75 10,10 10,30 50,50 88,80"

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = new Host(null);
		host.surface();

		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			// An empty property splits to one empty string, skipped here; each tap must be x,y or
			// parsing fails.
			if (tap.isEmpty()) continue;
			String[] xy = tap.split(",");
			host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			Host.sleep(300);
			host.idle();
		}
		// Long enough for a spin to end.
		Host.sleep(5000);
		host.idle();

		synchronized (host.holder) {
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				host.holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		host.destroy();
		System.out.println("Credit $ " + host.view.total_credit + ", bet " + host.view.bets
				+ "; screen saved to target/screen.png");
	}
}
