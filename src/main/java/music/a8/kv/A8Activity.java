/*
 * Hosts the game's view: inflates the main layout, gives the view its status text and ad views,
 * then starts a fresh game or hands back a saved one. Pause and save calls are forwarded to the
 * view's thread, which holds the game state.
 */
package music.a8.kv;

import android.app.Activity;
import android.os.Bundle;

//Launcher activity
//Shows the game view and hands it the status text and the ad view

public class A8Activity extends Activity {

	private A8View mA8View;

	// ********************************************************************
	// * onCreate.
	// * Set the layout, join the views, start or restore the game.
	// ********************************************************************

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// The views are joined before the thread posts its first message.
		mA8View = findViewById(R.id.a8);
		mA8View.setTextView(findViewById(R.id.text), findViewById(R.id.ad));

		// A null Bundle means a first launch; otherwise it holds what saveState wrote, and the
		// game resumes from that instead of restarting.
		if (savedInstanceState == null) {
			mA8View.getThread().doStart();
		} else {
			mA8View.getThread().restoreState(savedInstanceState);
		}
	}

	// ********************************************************************
	// * onPause.
	// * Pause the game when the activity leaves the screen.
	// ********************************************************************

	@Override
	protected void onPause() {
		super.onPause();
		// The thread's mode becomes STATE_PAUSE here, which the view tests read back.
		mA8View.getThread().pause();
	}

	// ********************************************************************
	// * onSaveInstanceState.
	// * Save the game with the activity's state.
	// ********************************************************************

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mA8View.getThread().saveState(outState);
	}
}
