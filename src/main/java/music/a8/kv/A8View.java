/*
 * Runs a slot machine game on a SurfaceView, with fifteen reel cells and 25 paylines, and keeps
 * its drawing, scoring, sound and touch handling in one class. A8View holds all the game state.
 * Its inner a8Thread loops while mRun is set, locks the surface canvas and, under the
 * SurfaceHolder lock, calls doDraw. Each such frame rescales bitmaps after a size change, consumes
 * the latest tap, advances the wall-clock spin timers, reveals the reels, pays winning lines and
 * draws the board. The UI thread writes taps and the surface size into the same fields under that
 * same holder lock, so a frame sees each change whole. Mode changes travel from the game thread to
 * a Handler that shows the status TextView and fades in the ad view, so setTextView must be called
 * before the first mode change.
 */
package music.a8.kv;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.util.Random;

//Single main source for the game
//Draw, logic, sound, screen and touch together

class A8View extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Game loop thread. It owns the game mode and the running flag. Every method that reads or
	 * changes the mode locks mSurfaceHolder, which is the same object the frame and the view's
	 * touch and resize callbacks lock, so a mode change never lands in the middle of a frame.
	 */
	class a8Thread extends Thread {
		
		/**
		 * The surface each frame draws to. It is also the lock object shared with the enclosing
		 * view's callbacks.
		 */
		private SurfaceHolder mSurfaceHolder;
		/**
		 * Receives one message for every setState call. The view's constructor supplies a handler
		 * that updates the status text and the ad view.
		 */
		private Handler mHandler;
		/**
		 * Declared volatile so that a false written by surfaceDestroyed on the UI thread is seen
		 * by the run loop at its next check.
		 */
		private volatile boolean mRun = false;
		/**
		 * This paint is separate from the enclosing view's paint field. The drawing helpers that
		 * doDraw calls all use the view's paint, not this one.
		 */
		Paint paint = new Paint();	

		
		/**
		 * Values stored in mMode. mMode starts at 0, which matches none of these values, until the
		 * first setState call.
		 */
		public static final int STATE_LOSE = 1;
		public static final int STATE_PAUSE = 2;
		public static final int STATE_READY = 3;
		public static final int STATE_RUNNING = 4;
		public static final int STATE_WIN = 5;
				
		/**
		 * Current game mode
		 */
		private int mMode;
				
		/**
		 * Only stores the holder, handler and context. The thread does nothing until
		 * setRunning(true) and start() are called, as surfaceCreated does.
		 */
		public a8Thread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
			
	        // get handles to some important objects
			mSurfaceHolder = surfaceHolder;
			mHandler = handler;
			// This writes the enclosing view's mContext, because the thread declares no field of
			// that name.
			mContext = context;				
		    
			
		}
			
		
	    /**
	     * Only a running game becomes paused. Any other mode is left as it is, so calling this
	     * while already paused posts no status message.
	     */
	    public void pause() {
	        synchronized (mSurfaceHolder) {
	            if (mMode == STATE_RUNNING) setState(STATE_PAUSE);
	        }
	    }
	    
	    
	    
	    /**
	     * Ignores the bundle's contents and always moves to STATE_PAUSE, which also posts a status
	     * message. It locks both this thread object and the holder.
	     */
	    public synchronized void restoreState(Bundle savedState) {
	        synchronized (mSurfaceHolder) {
	            setState(STATE_PAUSE);	            
	        }
	    }

	    

	    /**
	     * Returns the given Bundle unchanged.
	     * 
	     * @return the given Bundle
	     */
	    public Bundle saveState(Bundle map) {
	        synchronized (mSurfaceHolder) {
	            
	        }
	        return map;
	    }
	    
		/**
		 * Sets the game mode. That is, whether we are running, paused, in the
		 * failure state, in the victory state, etc.
		 * 
		 * @see #setState(int, CharSequence)
		 * @param mode one of the STATE_* constants
		 */
		public void setState(int mode) {
			// Posts an empty status text through the two-argument form.
			synchronized (mSurfaceHolder) {
				setState(mode, null);
			}
		}
	
		/**
		 * Sets the game mode. That is, whether we are running, paused, in the
		 * failure state, in the victory state, etc.
		 * 
		 * @param mode one of the STATE_* constants
		 * @param message string to add to screen or null
		 */
		public void setState(int mode, CharSequence message) {	
			// The message is built and sent while the holder lock is held. Messages therefore
			// reach the handler in the same order the modes were set, even when several threads
			// call this.
			synchronized (mSurfaceHolder) {				 	            	           
				mMode = mode;		            
				
				// With a message, the text becomes the message followed by a newline, so "Paused"
				// becomes "Paused\n". Without a message, the text is empty.
				CharSequence str = "";
				if (message != null) {
					str = message + "\n" + str;
				}			            	    	              	            	     
				    
		        // Every call sends a message, even one that leaves the mode unchanged, and the
		        // handler always receives View.VISIBLE under the key "viz".
		        Message msg = mHandler.obtainMessage();
		        Bundle b = new Bundle();
				b.putString("text", str.toString());
				b.putInt("viz", View.VISIBLE);
				msg.setData(b);
		        mHandler.sendMessage(msg);	           
			}	       
		}
		
		
		/**
		 * Sets the running state.
		 */
		public void doStart() {
		       // Sets STATE_RUNNING and posts a status message each time it runs.
		       synchronized (mSurfaceHolder) {
		    	   	setState(STATE_RUNNING);
		       }
		}
		
		/**
		 * Does nothing.
		 */
		public void setDifficulty(int difficulty) {
			synchronized (mSurfaceHolder) {
				
			}
		}	
			
		
		/**
		 * Takes the holder lock and ignores its argument.
		 */
		public void setFiring(boolean firing) {
			synchronized (mSurfaceHolder) {
				
			}
		}

	    /**
	     * Used to signal the thread whether it should be running or not.
	     * Passing true allows the thread to run; passing false will shut it
	     * down if it's already running.
	     * 
	     * @param b true to run, false to shut down
	     */
	    public void setRunning(boolean b) {	    	
	        // Only flips the flag. The run loop leaves at its next check, after finishing any
	        // frame already in progress.
	        mRun = b;	        
	    }

	    /**
	     * Resumes from a pause.
	     */
	    public void unpause() {
	        // The empty block only waits for the holder lock. The mode is then set to running
	        // whatever it was before, so this also starts a game that was never paused.
	        synchronized (mSurfaceHolder) {
	            
	        }
	        setState(STATE_RUNNING);
	    }		    
		
		/**
		 * Called once per frame, and only in STATE_RUNNING. It sets the running mode again, so
		 * each running frame posts another status message. The game itself advances inside doDraw
		 * in every mode.
		 */
		private void updatePhysics() {
					
			doStart();
			
		}
		
		
		@Override
		public void run() {		
			// Each pass locks the canvas, then updates and draws under the holder lock, then posts
			// the canvas. The loop has no sleep or timing of its own; game timing comes from the
			// wall-clock timers that doDraw reads.
			Canvas c;
			while (mRun) {	
				c = null;
				try {
					// lockCanvas is called outside the holder lock, so the UI thread can still
					// take that lock while this thread waits for a canvas.
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
												
						// Only the mode test depends on the game state here. doDraw runs in every
						// mode, so the board keeps updating while paused.
						if (mMode == STATE_RUNNING) updatePhysics();
						
						// lockCanvas gives null while the surface is unavailable; such a frame
						// draws nothing.
						if (c != null) doDraw(c);						
												
					}
					
					
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		/**
		 * Runs the whole game for one frame in a fixed order. It rescales images after a size
		 * change, shows the title, and then, once a tap has started the game, draws the controls,
		 * reads the tap, advances the timers, animates the reels, starts a spin, scores it, and
		 * draws the board and highlights. The order matters: the timers must run before
		 * SPINNING_WHEEL reads them, SPINNING_WHEEL must run before CHECK_NUMBER, and touch is
		 * cleared last so each tap is acted on in exactly one frame.
		 */
		private void doDraw(Canvas canvas) { // start canvas
			
			synchronized (mSurfaceHolder) {
				
				//setup canvas
				setFocusable(true);
				// The black fill wipes the previous frame, because every element is redrawn from
				// scratch each frame.
				canvas.drawColor(Color.BLACK);
				    
				// do draws
				
					//Game init to fit screen size
					LOAD_IMAGES_SCALE();
					
					//Game init percent of screen size to fit screen size
					LOAD_IMAGES_ONE_2_ONE();
					
					//Draw title until the first touch
					TITLE(canvas);																						
					
					// TITLE sets game_start as soon as a tap arrives, so the tap that dismisses
					// the title is also handled by the controls below in the same frame.
					if (game_start == true) {
					    
					    //draw touch buttons			
						if (button_on[9] == true) {
							// button_on[9] true means the bet panel is open. The bet buttons 1 to
							// 5, speaker buttons 6 and 7, and close button 8 are drawn instead of
							// the reels, which SPINNING_WHEEL skips while this flag is set.
							SCREEN(canvas, kvbb01, button_x[1], button_y[1]);
							SCREEN(canvas, kvbb02, button_x[2], button_y[2]);
							SCREEN(canvas, kvbb03, button_x[3], button_y[3]);
							SCREEN(canvas, kvbb04, button_x[4], button_y[4]);
							SCREEN(canvas, kvbb05, button_x[5], button_y[5]);
							
							SCREEN(canvas, kvbb06, button_x[6], button_y[6]);
							SCREEN(canvas, kvbb07, button_x[7], button_y[7]);
							
							// The checkmark marks the chosen bet and the active speaker state.
							// TOUCH_BUTTONS keeps at most one of buttons 1 to 5 on, and keeps 6
							// and 7 opposite each other.
							if (button_on[1] == true ) {							
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[1], button_y[1]);
							}
							
							if (button_on[2] == true ) {						
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[2], button_y[2]);
							}
							
							if (button_on[3] == true ) {					
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[3], button_y[3]);
							}
							
							if (button_on[4] == true ) {						
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[4], button_y[4]);
							}
							
							if (button_on[5] == true ) {						
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[5], button_y[5]);
							}
							
							if (button_on[6] == true ) {						
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[6], button_y[6]);
							}
							
							if (button_on[7] == true ) {						
							SCREEN_HIGH_LIGHT(canvas, checkmark, button_x[7], button_y[7]);
							}						
							
							SCREEN(canvas, kvbb08, button_x[8], button_y[8]);							
						}

						// While the panel is closed, button 9 is the control that opens it.
						if (button_on[9] == false) {
							SCREEN(canvas, kvbb09, button_x[9], button_y[9]);	
						}
						
						// The spin button appears only when a bet is chosen and no spin is
						// running. BUTTON_ACTIONS requires the same two conditions, plus enough
						// credit, before a tap here starts a spin.
						if (bets > 0 && spinning == false) {
							SCREEN(canvas, kvbb10, button_x[10], button_y[10]);	
						}
								
						
						// Reads the tap position stored by onTouchEvent and does nothing on frames
						// without a tap.
						TOUCH_BUTTONS();								
						
						// Both timers recompute show_time and a_show_time from the clock here,
						// before SPINNING_WHEEL reads them.
						MY_TIMER();
						COUNT_TIMER();
					    SPINNING_WHEEL(canvas);
					    // BUTTON_ACTIONS runs after SPINNING_WHEEL. A spin started by this frame's
					    // tap is therefore first animated on the next frame, once show_time has
					    // been recomputed from the new end time.
					    BUTTON_ACTIONS();					    					    					   
					    // CHECK_NUMBER pays out once, on the first frame after SPINNING_WHEEL has
					    // cleared spinning.
					    CHECK_NUMBER(canvas);
					    DRAW_BOX(canvas);		
					    DRAW_TEXT(canvas);					    					    
					    // The highlights are drawn last so they sit on top of the reels and the
					    // board boxes.
					    HIGH_LIGHT_WINNER(canvas);					    
					    
					}													
						
					// Cleared under the same lock that onTouchEvent holds while setting it, so a
					// tap that arrives between frames is kept for the next frame.
					touch = false;
									
			}

		}
		
	}

	/**
	 * surfaceCreated replaces this thread once a previous one has ended, so getThread can return
	 * different objects over the view's life.
	 */
	private a8Thread thread;	
	
	
    
    /**
     * RESET_TIMER sets endTime 4000 ms ahead, and MY_TIMER derives show_time from it.
     */
    private long endTime;
	private long startTime; 
	private long passedTime; 
	/**
	 * Starts at 0. After the first MY_TIMER call it always equals the time of the latest call.
	 */
	private long addTime; 
	/**
	 * The spin time left, counted in 200 ms steps. It is about 20 right after RESET_TIMER, and
	 * SPINNING_WHEEL stops one cell per step.
	 */
	private long show_time;
	private long Time_counter;
	private long Timer_End;
	
	/**
	 * A second timer, restarted about every second during a spin to pace the spin sounds.
	 * a_show_time counts its remaining time in 100 ms steps.
	 */
	private long a_end;
	private long a_time;
	private long a_pass;
	private long a_add;
	private long a_show_time;
	private long a_time_end;
	
    // Private array
	private Paint high_light = new Paint();
	
	/**
	 * Sample ids returned by _soundPool.load in the constructor. _a1 to _a10 serve PLAY_TRACK, _a1
	 * to _a40 serve PLAY_RND_TRACK, and _w1 to _w8 serve PLAY_RND_WINS.
	 */
	private int _booms = 0;	
	private int _click = 0;
	private int _wa1 = 0;
	private int _firecracker1 = 0;		
	private int _a1 = 0;
	private int _a2 = 0;
	private int _a3 = 0;
	private int _a4 = 0;
	private int _a5 = 0;
	private int _a6 = 0;
	private int _a7 = 0;
	private int _a8 = 0;
	private int _a9 = 0;
	private int _a10 = 0;
	private int _a11 = 0;
	private int _a12 = 0;
	private int _a13 = 0;
	private int _a14 = 0;
	private int _a15 = 0;
	private int _a16 = 0;
	private int _a17 = 0;
	private int _a18 = 0;
	private int _a19 = 0;
	private int _a20 = 0;
	private int _a21 = 0;
	private int _a22 = 0;
	private int _a23 = 0;
	private int _a24 = 0;
	private int _a25 = 0;
	private int _a26 = 0;
	private int _a27 = 0;
	private int _a28 = 0;
	private int _a29 = 0;
	private int _a30 = 0;
	private int _a31 = 0;
	private int _a32 = 0;
	private int _a33 = 0;
	private int _a34 = 0;
	private int _a35 = 0;
	private int _a36 = 0;
	private int _a37 = 0;
	private int _a38 = 0;
	private int _a39 = 0;
	private int _a40 = 0;
	private int _a41 = 0;
	private int _a42 = 0;
	private int _a43 = 0;
	private int _a44 = 0;
	private int _a45 = 0;
	private int _a46 = 0;
	private int _a47 = 0;
	private int _a48 = 0;
	private int _r1 = 0;
	private int _r2 = 0;
	private int _r3 = 0;
	private int _r4 = 0;
	private int _r5 = 0;
	private int _r6 = 0;
	private int _r7 = 0;
	private int _r8 = 0;
	private int _r9 = 0;
	private int _r10 = 0;
	private int _r11 = 0;
	private int _kenli = 0;		
	private int _v1 = 0;
	private int _v2 = 0;
	private int _v3 = 0;
	private int _v4 = 0;
	private int _v5 = 0;
	private int _sound1 = 0;
	private int _sound2 = 0;
	private int _sound3 = 0;
	private int _sound4 = 0;
	private int _w1 = 0;
	private int _w2 = 0;
	private int _w3 = 0;
	private int _w4 = 0;
	private int _w5 = 0;
	private int _w6 = 0;
	private int _w7 = 0;
	private int _w8 = 0;	
	
	// Private values for bitmaps
	private Bitmap bonus;
	/**
	 * Decoded in the constructor at resource size. The ones listed in LOAD_IMAGES_SCALE and
	 * LOAD_IMAGES_ONE_2_ONE are replaced by scaled copies after each size change.
	 */
	private Bitmap wild;
	private Bitmap hold_image;
	private Bitmap flash;
	private Bitmap circle;
	private Bitmap high1;
	private Bitmap toolbox;
	private Bitmap checkmark;
	/**
	 * kvbb01 to kvbb10 are drawn at button_x and button_y slots 1 to 10 in that order: five bet
	 * buttons, speaker on, speaker off, panel close, panel open and the spin button.
	 */
	private Bitmap kvbb01;
	private Bitmap kvbb02;
	private Bitmap kvbb03;
	private Bitmap kvbb04;
	private Bitmap kvbb05;
	private Bitmap kvbb06;
	private Bitmap kvbb07;
	private Bitmap kvbb08;
	private Bitmap kvbb09;
	private Bitmap kvbb10;
	private Bitmap backg;
	private Bitmap title;
	private Bitmap kv01;
	private Bitmap kv02;
	private Bitmap kv03;
	private Bitmap kv04;
	private Bitmap kv05;
	private Bitmap kv06;
	private Bitmap kv07;
	private Bitmap kv08;
	private Bitmap kv09;
	private Bitmap kv10;
	private Bitmap kv11;
	private Bitmap kv12;
	private Bitmap kv13;
	private Bitmap kv14;
	private Bitmap kv15;
	private Bitmap kv0x01;
	private Bitmap kv0x02;
	private Bitmap kv0x03;
	private Bitmap kv0x04;
	private Bitmap kv0x05;
	private Bitmap kv0x06;
	private Bitmap kv0x07;
	private Bitmap kv0x08;
	private Bitmap kv0x09;
	private Bitmap kv0x10;
	private Bitmap kv1x01;
	private Bitmap kv1x02;
	private Bitmap kv1x03;
	private Bitmap kv1x04;
	private Bitmap kv1x05;
	private Bitmap kv1x06;
	private Bitmap kv1x07;
	private Bitmap kv1x08;
	private Bitmap kv1x09;
	private Bitmap kv1x10;
		
	/**
	 * Reel symbol images indexed by symbol number; only indices 1 to 9 are filled. wheel_m is
	 * drawn for spinning cells and wheel_s for stopped ones.
	 */
	private Bitmap[] wheel_s;
	private Bitmap[] wheel_m;
	
	private boolean[] b_click_check;
	private float[] b_click_x;
	private float[] b_click_y;
	
	/**
	 * Cell centres in screen percent, indexed 1 to 15. Cells 1 to 5 form the top row, 6 to 10 the
	 * middle row and 11 to 15 the bottom row, with columns at x 10, 30, 50, 70 and 90.
	 */
	private int[] wheel_x;
	private int[] wheel_y;
	/**
	 * The symbols shown on spinning cells. RND rerolls them every frame while show_time is not
	 * negative.
	 */
	private int[] wheelm;
	/**
	 * The final symbol of each cell, rolled once per spin by RND_WHEEL. Scoring reads only these.
	 */
	private int[] wheels;	
	
	// Private Values for parsing
	private Context mContext;
	
	// Private int
	private int counts;
	/**
	 * The output of TEN_TO_ONE. It keeps its value between calls, so an input outside every range
	 * returns the previous result.
	 */
	private int new_number;
	private int new_number_select;
	private int add_number;	
	private int total_add;	
	/**
	 * The pay of the line currently being scored; it is reset to 0 after each line.
	 */
	private int paid;
	/**
	 * The total paid by all lines of the current spin, shown as Win. It is cleared when a spin
	 * starts.
	 */
	private int sub_total;		
	private int win_number;	
	/**
	 * The pay multiplier, 1 to 5, set together with the bet. Once a bet is chosen, bets is always
	 * 25 times this value.
	 */
	private int line_play;
	/**
	 * The end points of the last DRAW_LINE call, in whole pixels.
	 */
	private int line_x1;
	private int line_y1;
	private int line_x2;
	private int line_y2;
		
	// Private float
	private float count_frame;
	private float even;
	/**
	 * 19 percent. Reel bitmaps are scaled to 19 percent of the screen width and height, which
	 * leaves a small gap inside each 20 percent cell.
	 */
	private float icon_size;			
	private float db_x1;
	private float db_y1;
	private float db_x2;
	private float db_y2;
	private float any_size;
	
	/**
	 * Hit centres for CLICK_CHECK, set to the same 1 to 15 grid as wheel_x and wheel_y.
	 */
	private float[] a_click_x;
	private float[] a_click_y;
	
	// Public anything 
	public static float vWidth;
	public static float vHeight;
	/**
	 * The surface size in pixels, stored by surfaceChanged. Every percent conversion uses these
	 * values. They are static, so all A8View instances share the last size reported to any of
	 * them.
	 */
	public static float mWidth;	
	public static float mHeight;
	/**
	 * Results of P2SQ.
	 */
	public float pixel_x;
	public float pixel_y;		
	/**
	 * Scratch pixel position written by each draw helper. The helpers share it, so it is only
	 * meaningful right after the call that set it.
	 */
	public float put_x;
	public float put_y;
	/**
	 * Results of PERCENT.
	 */
	public float percent_x;
	public float percent_y;
	/**
	 * Output of TIMER_10.
	 */
	public float spin_timer;
	/**
	 * Button centres in screen percent, indexed 1 to 10.
	 */
	public int[] button_x;
    public int[] button_y;
    public int[] button_dist;
    /**
     * One flag per button. 1 to 5 mark the chosen bet, 6 is sound on, 7 is sound off, 8 is set
     * when the panel is closed, 9 means the panel is open, and 10 means the last tap was on the
     * spin button.
     */
    public boolean[] button_on;
    /**
     * Credit starts at 5000, drops by bets at each spin, and is capped at 100000 after wins.
     */
    public int total_credit;
    /**
     * 0 until a bet button is tapped, then 25, 50, 75, 100 or 125.
     */
    public int bets;    
      
	// Public float
	public float dist;	
	/**
	 * The last move position, in whole pixels.
	 */
	public float downx;
	public float downy;	
	/**
	 * The last release position, in whole pixels.
	 */
	public float upx;
	public float upy;
	/**
	 * The last release position in screen percent. TOUCH_BUTTONS compares it with button_x and
	 * button_y.
	 */
	public float markx;
	public float marky;
	/**
	 * LOOK_UP_BITMAP stores a bitmap's pixel width and height in the first pair.
	 */
	public float look_up_x1;
	public float look_up_x2;
	public float look_up_y1;
	public float look_up_y2;	
	/**
	 * Output of P2SCREEN.
	 */
	public float look_x;
	public float look_y;
	
	// logical 
	private boolean game_start;
	private boolean show_title;
	/**
	 * True from the frame a spin starts until show_time reaches 0.
	 */
	private boolean spinning;		
	/**
	 * Set by onTouchEvent on a release and cleared at the end of each frame.
	 */
	public boolean touch;
	/**
	 * Set when any line of the current spin wins, and cleared when the next spin starts.
	 */
	private boolean spin_won;
	private boolean show_start = false;
	/**
	 * Set when a spin starts, so that CHECK_NUMBER scores that spin once after it ends.
	 */
	private boolean go_check_number;		
	private boolean end_of_spin;
	private boolean click_bonus;
	
	/**
	 * Hit flags written by CLICK_CHECK, indexed 1 to 15.
	 */
	private boolean[] a_click_check;
	
	/**
	 * Set by surfaceChanged for each new size and cleared by the next frame once it has rescaled
	 * the bitmaps, so they are scaled once per size.
	 */
	private boolean once;
	
	public int score;
	
	/**
	 * Both views are set by setTextView and are used only from the handler.
	 */
	private TextView mStatusText;
	private   AdView mAd;	
		
	Paint paint = new Paint();
	
	private double version = 1.91;
	
	/**
	 * Payout table, indexed [symbol][matching count]. Only symbols 1-9 and counts 3-5 are filled
	 * with non-zero values.
	 */
	private int[][] pay_table;
	/**
	 * Per-line memories indexed by line number 1 to 25, cleared by RESET_TO_ZERO at each spin
	 * start.
	 */
	private int[] hold_a;
	private int[] hold_b;
	private int[] hold_c;
	private int[] hold_d;
	private int[] hold_e;
	/**
	 * For each line, the matching count 3, 4 or 5 if the line won and 0 otherwise.
	 * HIGH_LIGHT_WINNER reads it every frame.
	 */
	private int[] hold_f;
	/**
	 * The winning symbol of each line.
	 */
	private int[] save_check_number;
	/**
	 * The matching count of each line, holding the same values as hold_f.
	 */
	private int[] win_lines;
	
	private SoundPool _soundPool;
	/**
	 * Allows PLAY_RND_TRACK to play. That method clears the flag whenever sound is on, so a caller
	 * sets it right before the call.
	 */
	private boolean play_sound_once;	
	
	/**
	 * Decodes every bitmap at resource size, loads all sound samples, fills the position and pay
	 * tables, rolls a first set of reels, and creates the thread without starting it;
	 * surfaceCreated starts it.
	 */
	public A8View(Context context, AttributeSet attrs) {
		super(context, attrs);		
		
		mContext = context;
		
		Resources res = context.getResources(); 			
			
		// The arrays are sized 100 or 50 but used from index 1, so index 0 is left empty.
		a_click_x = new float[100];
		a_click_y = new float[100];
		a_click_check = new boolean[100];
		
		// The a_click positions copy the reel grid of wheel_x and wheel_y.
		a_click_x[1] = 10; a_click_y[1] = 10;		
		a_click_x[2] = 30; a_click_y[2] = 10;
		a_click_x[3] = 50; a_click_y[3] = 10;
		a_click_x[4] = 70; a_click_y[4] = 10;
		a_click_x[5] = 90; a_click_y[5] = 10;
		
		a_click_x[6] = 10; a_click_y[6] = 30;
		a_click_x[7] = 30; a_click_y[7] = 30;
		a_click_x[8] = 50; a_click_y[8] = 30;
		a_click_x[9] = 70; a_click_y[9] = 30;
		a_click_x[10] = 90; a_click_y[10] = 30;
		
		a_click_x[11] = 10; a_click_y[11] = 50;
		a_click_x[12] = 30; a_click_y[12] = 50;
		a_click_x[13] = 50; a_click_y[13] = 50;
		a_click_x[14] = 70; a_click_y[14] = 50;
		a_click_x[15] = 90; a_click_y[15] = 50;
		
		bonus = BitmapFactory.decodeResource(context.getResources(), R.drawable.bonus);
		wild = BitmapFactory.decodeResource(context.getResources(), R.drawable.wild4);
		hold_image = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		flash = BitmapFactory.decodeResource(context.getResources(), R.drawable.flash);
		circle = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle);
		high1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.high2);
		toolbox = BitmapFactory.decodeResource(context.getResources(), R.drawable.toolbox);
		checkmark = BitmapFactory.decodeResource(context.getResources(), R.drawable.highlightbox);
		
		kvbb01 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb01);
		kvbb02 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb02);
		kvbb03 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb03);
		kvbb04 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb04);
		kvbb05 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb05);
		kvbb06 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.speakeron60);
		kvbb07 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.speakeroff60);
		kvbb08 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb20);
		kvbb09 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb09);
		kvbb10 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kvbb10);		
		
		wheel_s = new Bitmap[50];
		wheel_m = new Bitmap[50];
		wheel_x = new int[50];
		wheel_y = new int[50];
		wheelm = new int[50];
		wheels = new int[50];
		
		button_x = new int[50];
		button_y = new int[50];
		button_dist = new int[50];
		button_on = new boolean[50];
		
		// Each game starts with 5000 credit and no bet chosen.
		total_credit = 5000;
		bets = 0;
		
		save_check_number = new int[50];
		win_lines = new int[50];
				
		//x y size
		wheel_m[1] =  BitmapFactory.decodeResource(res, R.drawable.kvg1m);
		wheel_m[2] =  BitmapFactory.decodeResource(res, R.drawable.kvg2m);
		wheel_m[3] =  BitmapFactory.decodeResource(res, R.drawable.kvg3m);
		wheel_m[4] =  BitmapFactory.decodeResource(res, R.drawable.kvg4m);
		wheel_m[5] =  BitmapFactory.decodeResource(res, R.drawable.kvg5m);
		wheel_m[6] =  BitmapFactory.decodeResource(res, R.drawable.kvg6m);
		wheel_m[7] =  BitmapFactory.decodeResource(res, R.drawable.kvg7m);
		wheel_m[8] =  BitmapFactory.decodeResource(res, R.drawable.kvg8m);
		wheel_m[9] =  BitmapFactory.decodeResource(res, R.drawable.kvg9m);
		
		wheel_s[1] =  BitmapFactory.decodeResource(res, R.drawable.kvg1);
		wheel_s[2] =  BitmapFactory.decodeResource(res, R.drawable.kvg2);
		wheel_s[3] =  BitmapFactory.decodeResource(res, R.drawable.kvg3);
		wheel_s[4] =  BitmapFactory.decodeResource(res, R.drawable.kvg4);
		wheel_s[5] =  BitmapFactory.decodeResource(res, R.drawable.kvg5);
		wheel_s[6] =  BitmapFactory.decodeResource(res, R.drawable.kvg6);
		wheel_s[7] =  BitmapFactory.decodeResource(res, R.drawable.kvg7);
		wheel_s[8] =  BitmapFactory.decodeResource(res, R.drawable.kvg8);
		wheel_s[9] =  BitmapFactory.decodeResource(res, R.drawable.kvg9);
		
		//position
		wheel_x[1] = 10; wheel_y[1] = 10;
		wheel_x[2] = 30; wheel_y[2] = 10;
		wheel_x[3] = 50; wheel_y[3] = 10;
		wheel_x[4] = 70; wheel_y[4] = 10;
		wheel_x[5] = 90; wheel_y[5] = 10;
		
		wheel_x[6] = 10; wheel_y[6] = 30;
		wheel_x[7] = 30; wheel_y[7] = 30;
		wheel_x[8] = 50; wheel_y[8] = 30;
		wheel_x[9] = 70; wheel_y[9] = 30;
		wheel_x[10] = 90; wheel_y[10] = 30;
		
		wheel_x[11] = 10; wheel_y[11] = 50;
		wheel_x[12] = 30; wheel_y[12] = 50;
		wheel_x[13] = 50; wheel_y[13] = 50;
		wheel_x[14] = 70; wheel_y[14] = 50;
		wheel_x[15] = 90; wheel_y[15] = 50;	
		
		
		// System logical objects.
		show_title = true;
		game_start = false;
		
		button_on[6] = false;
		
		//Sizes and positions are percent of the screen, from 0 to 100;
		icon_size = 19;		
		
		// The bet buttons sit on the middle reel row and the speaker buttons on the top row; they
		// replace the reels while the panel is open. Speaker off starts selected, so no sound
		// plays until speaker on is tapped.
		button_x[1] = 10; button_y[1] = 30; button_on[1] = false;
		button_x[2] = 30; button_y[2] = 30; button_on[2] = false;
		button_x[3] = 50; button_y[3] = 30; button_on[3] = false;
		button_x[4] = 70; button_y[4] = 30; button_on[4] = false;
		button_x[5] = 90; button_y[5] = 30; button_on[5] = false;
		
		button_x[6] = 10; button_y[6] = 10; button_on[6] = false;
		button_x[7] = 30; button_y[7] = 10; button_on[7] = true;
		button_x[8] = 50; button_y[8] = 50; button_on[8] = false;
		button_x[9] = 50; button_y[9] = 75; button_on[9] = false;
		// The spin button sits inside the box that DRAW_BOX draws from x 77 to 99 and y 62 to 99.
		button_x[10] = 88; button_y[10] = 80; button_on[10] = false;
													
		// Semi-transparent cyan. An alpha of 128 out of 255 draws highlights at about half
		// opacity.
		high_light.setARGB(128, 0, 255, 255);			
		
		pay_table = new int[20][20];
				
		// Payout table, indexed [symbol][matching count].
		pay_table[1][1] = 0; pay_table[1][2] = 0; pay_table[1][3] = 30; pay_table[1][4] = 100; pay_table[1][5] = 500;
		pay_table[2][1] = 0; pay_table[2][2] = 0; pay_table[2][3] = 40; pay_table[2][4] = 200; pay_table[2][5] = 600;
		pay_table[3][1] = 0; pay_table[3][2] = 0; pay_table[3][3] = 50; pay_table[3][4] = 300; pay_table[3][5] = 700;
		pay_table[4][1] = 0; pay_table[4][2] = 0; pay_table[4][3] = 60; pay_table[4][4] = 400; pay_table[4][5] = 800;
		pay_table[5][1] = 0; pay_table[5][2] = 0; pay_table[5][3] = 70; pay_table[5][4] = 500; pay_table[5][5] = 900;
		pay_table[6][1] = 0; pay_table[6][2] = 0; pay_table[6][3] = 80; pay_table[6][4] = 600; pay_table[6][5] = 1000;
		pay_table[7][1] = 0; pay_table[7][2] = 0; pay_table[7][3] = 90; pay_table[7][4] = 700; pay_table[7][5] = 2000;
		pay_table[8][1] = 0; pay_table[8][2] = 0; pay_table[8][3] = 100; pay_table[8][4] = 800; pay_table[8][5] = 3000;
		pay_table[9][1] = 0; pay_table[9][2] = 0; pay_table[9][3] = 200; pay_table[9][4] = 1000; pay_table[9][5] = 6000;
        
        // HOLD IDS.
		hold_a = new int[50];
		hold_b = new int[50];
		hold_c = new int[50];
		hold_d = new int[50];
		hold_e = new int[50];
		hold_f = new int[50];
		
	    // Music & Sound tracks
		//16 simultaneous streams, music stream, sample-rate converter quality 100
		_soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);		

		// load returns at once and decodes in the background, so a play call made soon after
		// construction may find its sample not yet ready. The last argument is the priority.
		_click = _soundPool.load(getContext(), R.raw.click, 0);
		_wa1 = _soundPool.load(getContext(), R.raw.wa1, 0);
		_firecracker1 = _soundPool.load(getContext(), R.raw.firecracker1, 0);
		_booms = _soundPool.load(getContext(), R.raw.booms, 0);		
						
		_a1 = _soundPool.load(getContext(), R.raw.o1, 0);
		_a2 = _soundPool.load(getContext(), R.raw.o2, 0);
		_a3 = _soundPool.load(getContext(), R.raw.o3, 0);
		_a4 = _soundPool.load(getContext(), R.raw.o4, 0);
		_a5 = _soundPool.load(getContext(), R.raw.o5, 0);
		_a6 = _soundPool.load(getContext(), R.raw.o6, 0);
		_a7 = _soundPool.load(getContext(), R.raw.o7, 0);
		_a8 = _soundPool.load(getContext(), R.raw.o8, 0);
		// _a9 and _a10 both load the click sound, and later slots reuse several clips, so
		// different ids can play the same audio.
		_a9 = _soundPool.load(getContext(), R.raw.click, 0);
		_a10 = _soundPool.load(getContext(), R.raw.click, 0);
		
		_a11 = _soundPool.load(getContext(), R.raw.y3, 0);
		_a12 = _soundPool.load(getContext(), R.raw.y4, 0);
		_a13 = _soundPool.load(getContext(), R.raw.y5, 0);  
		
		_a14 = _soundPool.load(getContext(), R.raw.y6, 0);
		_a15 = _soundPool.load(getContext(), R.raw.y7, 0);
		_a16 = _soundPool.load(getContext(), R.raw.y8, 0);
		_a17 = _soundPool.load(getContext(), R.raw.u1, 0);
		_a18 = _soundPool.load(getContext(), R.raw.u2, 0);
		_a19 = _soundPool.load(getContext(), R.raw.u3, 0);
		_a20 = _soundPool.load(getContext(), R.raw.u4, 0);
		_a21 = _soundPool.load(getContext(), R.raw.u5, 0);
		_a22 = _soundPool.load(getContext(), R.raw.u6, 0);
		_a23 = _soundPool.load(getContext(), R.raw.u7, 0);
		_a24 = _soundPool.load(getContext(), R.raw.u8, 0);
		_a25 = _soundPool.load(getContext(), R.raw.i1, 0);
		_a26 = _soundPool.load(getContext(), R.raw.i2, 0);
		_a27 = _soundPool.load(getContext(), R.raw.i3, 0);
		_a28 = _soundPool.load(getContext(), R.raw.i4, 0);  
		
		_a29 = _soundPool.load(getContext(), R.raw.i5, 0);
		_a30 = _soundPool.load(getContext(), R.raw.i6, 0);
		_a31 = _soundPool.load(getContext(), R.raw.i7, 0);
		_a32 = _soundPool.load(getContext(), R.raw.i8, 0);
		_a33 = _soundPool.load(getContext(), R.raw.o1, 0);
		_a34 = _soundPool.load(getContext(), R.raw.o2, 0);
		_a35 = _soundPool.load(getContext(), R.raw.o3, 0);
		_a36 = _soundPool.load(getContext(), R.raw.o4, 0);
		_a37 = _soundPool.load(getContext(), R.raw.o8, 0);
		_a38 = _soundPool.load(getContext(), R.raw.o6, 0);
		_a39 = _soundPool.load(getContext(), R.raw.o7, 0);
		_a40 = _soundPool.load(getContext(), R.raw.o8, 0);  
		
		
		_r1 = _soundPool.load(getContext(), R.raw.a1, 0);  
		_r2 = _soundPool.load(getContext(), R.raw.a2, 0);  		
		_r3 = _soundPool.load(getContext(), R.raw.a3, 0);
		_r4 = _soundPool.load(getContext(), R.raw.a4, 0);
		_r5 = _soundPool.load(getContext(), R.raw.a5, 0);
		_r6 = _soundPool.load(getContext(), R.raw.a6, 0);
		_r7 = _soundPool.load(getContext(), R.raw.a7, 0);
		_r8 = _soundPool.load(getContext(), R.raw.a8, 0);
		
		_r9 = _soundPool.load(getContext(), R.raw.a1, 0);
		_r10 = _soundPool.load(getContext(), R.raw.a2, 0);
		_r11 = _soundPool.load(getContext(), R.raw.a4, 0);
		
		_sound1 = _soundPool.load(getContext(), R.raw.b1, 0);
		_sound2 = _soundPool.load(getContext(), R.raw.b2, 0);
		_sound3 = _soundPool.load(getContext(), R.raw.b3, 0);
		_sound4 = _soundPool.load(getContext(), R.raw.b4, 0);
		
		_w1 = _soundPool.load(getContext(), R.raw.u1, 0);
		_w2 = _soundPool.load(getContext(), R.raw.u2, 0);
		_w3 = _soundPool.load(getContext(), R.raw.u3, 0);
		_w4 = _soundPool.load(getContext(), R.raw.u4, 0);
		_w5 = _soundPool.load(getContext(), R.raw.u5, 0);
		_w6 = _soundPool.load(getContext(), R.raw.u6, 0);
		_w7 = _soundPool.load(getContext(), R.raw.u7, 0);
		_w8 = _soundPool.load(getContext(), R.raw.u8, 0);
											
	    play_sound_once = false;	    	    
	    	    
	    // Bitmaps are rescaled on the first frame after surfaceChanged has given the surface
	    // size; surfaceChanged sets this.
	    once = false;
	    	        
	    // Rolls both reel sets so the board has symbols before the first spin. RESET_TIMER then
	    // sets show_time near 20, so the reels run their stopping animation if the game is started
	    // within four seconds of construction.
	    RND();
	    RND_WHEEL();	    
	    RESET_TIMER();
	    MY_TIMER();	   
	    	    
        // register our interest in hearing about changes to our surface       
		SurfaceHolder holder = getHolder();
		// The view receives surfaceCreated, surfaceChanged and surfaceDestroyed through this
		// callback.
		holder.addCallback(this);   
				  
		// This Handler is bound to the looper of the thread running the constructor. The TextView
		// and ad view below are therefore changed on that thread, not on the game thread.
		thread = new a8Thread(holder, context, new Handler() {
			
			@Override
			public void handleMessage(Message m) {
				
				// Both views take their visibility from the message, which setState always fills
				// with VISIBLE.
				int vis = m.getData().getInt("viz");				
				mStatusText.setVisibility(vis);
				mStatusText.setText(m.getData().getString("text"));
				
				mAd.setVisibility(vis);
				
				// Each message restarts a 400 ms fade-in of the ad view from fully transparent.
				// setFillAfter keeps the view opaque after the fade ends.
				AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(400);
                animation.setFillAfter(true);
                animation.setInterpolator(new AccelerateInterpolator());
                mAd.startAnimation(animation);
				
			}
		});
		
		setFocusable(true); // make sure we get key events
		
	}			
		
	// Regular sub
	
	// ********************************************************************
	// * P2SQ
	// * Screen position convert to percent (0-100).
	// ********************************************************************
	
	public void P2SQ(float any_x, float any_y) {
		
		// For example, x 240 on a 480-pixel width gives 50. Before surfaceChanged has run, both
		// divisors are 0, and float division gives infinity or NaN.
		pixel_x = (any_x / mWidth) * 100;
		pixel_y = (any_y / mHeight) * 100;
	}
	
	// ********************************************************************
	// * TOUCH_SCREEN.
	// * Draw a bitmap at a pixel position.
	// ********************************************************************	
	
	public void TOUCH_SCREEN(Canvas canvas, Bitmap any_bitmap, float any_x, float any_y) {
		
		// Unlike SCREEN, the position here is in pixels and marks the bitmap's top-left corner.
		canvas.drawBitmap(any_bitmap, any_x, any_y, new Paint());		
	}
	
	// ********************************************************************
	// * P2SCREEN
	// * Percent to screen variables;
	// ********************************************************************	
	
	public void P2SCREEN(float any_x, float any_y) {
		
		// The inverse of P2SQ. For example, 25 percent of an 800-pixel height gives 200.
		look_x = (mWidth / 100) * any_x;	     		        
		look_y = (mHeight / 100) * any_y;	
	}	
	
	// ********************************************************************
	// * SCREEN_HIGH_LIGHT.
	// * Bitmap with a high light color.
	// ********************************************************************	
	
	public void SCREEN_HIGH_LIGHT(Canvas canvas, Bitmap any_bitmap, float any_x, float any_y){
		
		// Uses the same centring as SCREEN, but draws through high_light, whose alpha of 128 shows
		// the bitmap at about half opacity.
		put_x = (mWidth / 100) * any_x;
		put_x -= any_bitmap.getWidth() - any_bitmap.getWidth() / 2;
		put_y = (mHeight / 100) * any_y;
		put_y -= any_bitmap.getHeight() - any_bitmap.getHeight() / 2;
		canvas.drawBitmap(any_bitmap, put_x, put_y, high_light);
	}
	
	// ********************************************************************
	// * SCREEN.
	// * Bitmap centred on a percent position.
	// ********************************************************************	
	
	public void SCREEN(Canvas canvas, Bitmap any_bitmap, float any_x, float any_y){
		
		// Subtracting the width minus half the width moves the left edge left by the larger half.
		// For example, a 91-pixel bitmap at 10 percent of 480 pixels lands at 48 - (91 - 45) = 2.
		put_x = (mWidth / 100) * any_x;
		put_x -= any_bitmap.getWidth() - any_bitmap.getWidth() / 2;
		put_y = (mHeight / 100) * any_y;
		put_y -= any_bitmap.getHeight() - any_bitmap.getHeight() / 2;
		canvas.drawBitmap(any_bitmap, put_x, put_y, new Paint());
	}
	
	// ********************************************************************
	// * SCREEN2.
	// * Bitmap centred on a percent position, also updates the offset.
	// ********************************************************************	
	
	public void SCREEN2(Canvas canvas, Bitmap any_bitmap, float any_x, float any_y
	                   ,float extra_percent){
		
		put_x = (mWidth / 100) * any_x;
		put_x -= any_bitmap.getWidth() - any_bitmap.getWidth() / 2;
		put_y = (mHeight / 100) * any_y;
		put_y -= any_bitmap.getHeight() - any_bitmap.getHeight() / 2;
		// even = ((width - height) / width) * (width / 100) * extra_percent. On a 480 by 800
		// surface with extra_percent 10, that is (-320 / 480) * 4.8 * 10 = -32.
		even = (((mWidth - mHeight) / mWidth) * (mWidth / 100)) * extra_percent;
		canvas.drawBitmap(any_bitmap, put_x, put_y, new Paint());	
	}
	
	// ********************************************************************
	// * COPY_IMAGE <- Any size percent to any size percent.
	// * Copy multisize images to correct ones.
	// ********************************************************************
	
	public void COPY_IMAGE(Bitmap any_bitmap, float any_percent) {		
	  	    
		// Width and height are scaled separately, to any_percent of the screen width and of the
		// screen height, so the image takes the screen's proportions. For example, 19 on a 480 by
		// 800 surface gives 91.2 by 152 pixels.
		int width = any_bitmap.getWidth();
	    int height = any_bitmap.getHeight();
	    float newWidth = any_percent * (mWidth / 100);
	    float newHeight = any_percent * (mHeight / 100);
	    float scaleWidth = newWidth / width;
	    float scaleHeight = newHeight / height;
	    Matrix matrix = new Matrix();
	    matrix.postScale(scaleWidth, scaleHeight);
	    // Filtering is on, so the scaled image is smoothed rather than pixel-doubled.
		// The result is returned only through hold_image. The caller must copy it out before the
		// next resize overwrites it.
		hold_image = Bitmap.createBitmap(any_bitmap, 0, 0, width, height, matrix, true);
	}	
	
	/**
	 * Both sides are any_percent of the screen height, so the result is square whatever the
	 * source's shape. For example, 20 on an 800-pixel height gives 160 by 160.
	 */
	public void COPY_IMAGE_ONE_2_ONE(Bitmap any_bitmap, float any_percent) {		

		int width = any_bitmap.getWidth();
        int height = any_bitmap.getHeight();
        
        float newWidth = any_percent * (mHeight / 100);
        float newHeight = any_percent * (mHeight / 100);
                        
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;                       
        
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);   
        hold_image = Bitmap.createBitmap(any_bitmap, 0, 0, width, height, matrix, true);
	}
	
	
	// ********************************************************************
	// * LOAD_IMAGES_SCALE
	// * Resize all images to the screen size.
	// ********************************************************************
	
	public void LOAD_IMAGES_SCALE() {
	    
	    // Each resize replaces the field it read from, so it runs only when surfaceChanged has
	    // given a size.
	    if (once == true) {
		    
		    // Each scaled copy replaces its source. A later size change therefore scales the
		    // already scaled image, not the decoded resource.
		    COPY_IMAGE(wheel_s[1], icon_size);            wheel_s[1] = hold_image;		    				    							    		    
		    COPY_IMAGE(wheel_s[2], icon_size);            wheel_s[2] = hold_image;		    		
		    COPY_IMAGE(wheel_s[3], icon_size);            wheel_s[3] = hold_image;		    		
		    COPY_IMAGE(wheel_s[4], icon_size);            wheel_s[4] = hold_image;		    		
		    COPY_IMAGE(wheel_s[5], icon_size);            wheel_s[5] = hold_image;		    					    		    		    		    		    		    
		    COPY_IMAGE(wheel_s[6], icon_size);            wheel_s[6] = hold_image;		    		
		    COPY_IMAGE(wheel_s[7], icon_size);            wheel_s[7] = hold_image;		    		
		    COPY_IMAGE(wheel_s[8], icon_size);            wheel_s[8] = hold_image;		    		
		    COPY_IMAGE(wheel_s[9], icon_size);            wheel_s[9] = hold_image;		    					    		    		    		    		    		    
		    
			COPY_IMAGE(wheel_m[1], icon_size);            wheel_m[1] = hold_image;		    				    							    		    
		    COPY_IMAGE(wheel_m[2], icon_size);            wheel_m[2] = hold_image;		    		
		    COPY_IMAGE(wheel_m[3], icon_size);            wheel_m[3] = hold_image;		    		
		    COPY_IMAGE(wheel_m[4], icon_size);            wheel_m[4] = hold_image;		    		
		    COPY_IMAGE(wheel_m[5], icon_size);            wheel_m[5] = hold_image;		    					    		    		    		    		    		    
		    COPY_IMAGE(wheel_m[6], icon_size);            wheel_m[6] = hold_image;		    		
		    COPY_IMAGE(wheel_m[7], icon_size);            wheel_m[7] = hold_image;		    		
		    COPY_IMAGE(wheel_m[8], icon_size);            wheel_m[8] = hold_image;		    		
		    COPY_IMAGE(wheel_m[9], icon_size);            wheel_m[9] = hold_image;		    					    		    		    		    		    		    
		    
		    COPY_IMAGE(kvbb08, icon_size);         kvbb08 = hold_image;
		    COPY_IMAGE(high1, icon_size);          high1 = hold_image;
		    
		    // Scaled square, like the buttons it marks, but at 19 rather than 20 percent of the
		    // height.
		    COPY_IMAGE_ONE_2_ONE(checkmark, icon_size);  checkmark = hold_image;
		    
		    COPY_IMAGE(flash, icon_size);          flash = hold_image;
		    COPY_IMAGE(circle, icon_size);          circle = hold_image;
		    COPY_IMAGE(wild, icon_size);          wild = hold_image;
		    COPY_IMAGE(bonus, icon_size);          bonus = hold_image;
	    
	    }
	}
	
	// ********************************************************************
	// * LOAD_IMAGES_ONE_2_ONE.
	// * Square resize by screen height, for buttons.
	// ********************************************************************
	
	public void LOAD_IMAGES_ONE_2_ONE() {
		
		// Must run after LOAD_IMAGES_SCALE in the same frame, because it clears the once flag that
		// both methods test.
		if (once == true) {							

			COPY_IMAGE_ONE_2_ONE(kvbb01, 20);            kvbb01 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb02, 20);            kvbb02 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb03, 20);            kvbb03 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb04, 20);            kvbb04 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb05, 20);            kvbb05 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb06, 20);            kvbb06 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb07, 20);            kvbb07 = hold_image;
		    COPY_IMAGE_ONE_2_ONE(kvbb09, 20);            kvbb09 = hold_image;
		    // The spin button is scaled to twice the size of the other buttons.
		    COPY_IMAGE_ONE_2_ONE(kvbb10, 40);            kvbb10 = hold_image;		    			
		}
		
		// Cleared even when it was already false, so both loaders act only on the first frame
		// after a size change.
		once = false;
			
	}
	
	// ********************************************************************
	// * TEN_TO_ONE
	// * Map a dice number to a symbol number;
	// ********************************************************************
	public void TEN_TO_ONE(int dice_number) {

		// The ranges are tested one by one and none overlap, so at most one branch fires. For
		// example, 73 falls in 71 to 75 and gives symbol 8. Inputs of 0 or below, 79 to 90, or
		// above 140 match no branch and leave new_number_select unchanged.
		if (0 < dice_number && dice_number <= 10) {
			new_number_select = 1;
		}

		if (11 <= dice_number && dice_number <= 20) {
			new_number_select = 2;
		}

		if (21 <= dice_number && dice_number <= 30) {
			new_number_select = 3;
		}

		if (31 <= dice_number && dice_number <= 40) {
			new_number_select = 4;
		}

		if (41 <= dice_number && dice_number <= 50) {
			new_number_select = 5;
		}

		if (51 <= dice_number && dice_number <= 60) {
			new_number_select = 6;
		}

		if (61 <= dice_number && dice_number <= 70) {
			new_number_select = 7;
		}

		// Symbols 1-7 each cover 10 of the 78 rolls, symbol 8 covers 5 and symbol 9 covers 3. The
		// symbols with the highest pay_table payouts are the rarest.
		if (71 <= dice_number && dice_number <= 75) {
			new_number_select = 8;
		}

		if (76 <= dice_number && dice_number <= 78) {
			new_number_select = 9;
		}

		// RND and RND_WHEEL pass only values from 1 to 78, so they never produce symbols 10 to 14.
		if (91 <= dice_number && dice_number <= 100) {
			new_number_select = 10;
		}

		if (101 <= dice_number && dice_number <= 110) {
			new_number_select = 11;
		}

		if (111 <= dice_number && dice_number <= 120) {
			new_number_select = 12;
		}

		if (121 <= dice_number && dice_number <= 130) {
			new_number_select = 13;
		}

		if (131 <= dice_number && dice_number <= 140) {
			new_number_select = 14;
		}				
	}	
	
	// ********************************************************************
	// * SHOW_WHEEL
	// * Display RND random wheel image;
	// ********************************************************************	
	
	public void SHOW_WHEEL(Canvas canvas) {
				
		//Accurate small icons add to screen	
		if (button_on[9] == false) {
			// Draws the final symbols of all fifteen cells at once, with no animation. Like the
			// reel animation, it draws nothing while the bet panel is open.
			SCREEN(canvas, wheel_s[wheels[1]], wheel_x[1], wheel_y[1]);
			SCREEN(canvas, wheel_s[wheels[2]], wheel_x[2], wheel_y[2]);
			SCREEN(canvas, wheel_s[wheels[3]], wheel_x[3], wheel_y[3]);
			SCREEN(canvas, wheel_s[wheels[4]], wheel_x[4], wheel_y[4]);
			SCREEN(canvas, wheel_s[wheels[5]], wheel_x[5], wheel_y[5]);
			
			SCREEN(canvas, wheel_s[wheels[6]], wheel_x[6], wheel_y[6]);
			SCREEN(canvas, wheel_s[wheels[7]], wheel_x[7], wheel_y[7]);
			SCREEN(canvas, wheel_s[wheels[8]], wheel_x[8], wheel_y[8]);
			SCREEN(canvas, wheel_s[wheels[9]], wheel_x[9], wheel_y[9]);
			SCREEN(canvas, wheel_s[wheels[10]], wheel_x[10], wheel_y[10]);
			
			SCREEN(canvas, wheel_s[wheels[11]], wheel_x[11], wheel_y[11]);
			SCREEN(canvas, wheel_s[wheels[12]], wheel_x[12], wheel_y[12]);
			SCREEN(canvas, wheel_s[wheels[13]], wheel_x[13], wheel_y[13]);
			SCREEN(canvas, wheel_s[wheels[14]], wheel_x[14], wheel_y[14]);
			SCREEN(canvas, wheel_s[wheels[15]], wheel_x[15], wheel_y[15]);        
				
		}
	}	
	
	// ********************************************************************
	// * SPINNING_WHEEL - Alternate draw
	// * Display RND random wheel image;
	// ********************************************************************	
	public void SPINNING_WHEEL(Canvas canvas) {
		
		// Cells stop column by column from the left, top to bottom within each column. Cell 1
		// stops when show_time drops below 15, then 6, 11, 2 and so on, down to cell 15 below 1.
		// For example, 1.7 s into a spin show_time is (4000 - 1700) / 200 = 11, so cells 1, 6, 11
		// and 2 show their final symbols.
		if (button_on[9] == false) {
			
			//On spinning random image showing.
			if (show_time >= 0) {		
				// Rerolling every frame makes the spinning cells flicker between random symbols.
				// This continues until show_time turns negative, which integer division delays
				// until 200 ms after the end time.
				RND();
			}
			
			if (show_time >= 15) {			
				SCREEN(canvas, wheel_m[wheelm[1]], wheel_x[1], wheel_y[1]);
			}	
					
			if (show_time >= 14) {
				SCREEN(canvas, wheel_m[wheelm[6]], wheel_x[6], wheel_y[6]);			
			}
					
			if (show_time >= 13) {
				SCREEN(canvas, wheel_m[wheelm[11]], wheel_x[11], wheel_y[11]);			
			}
					
			if (show_time >= 12) {
				SCREEN(canvas, wheel_m[wheelm[2]], wheel_x[2], wheel_y[2]);			
			}
					
			if (show_time >= 11) {
				SCREEN(canvas, wheel_m[wheelm[7]], wheel_x[7], wheel_y[7]);			
			}
					
			if (show_time >= 10) {
				SCREEN(canvas, wheel_m[wheelm[12]], wheel_x[12], wheel_y[12]);			
			}
				
			if (show_time >= 9) {
				SCREEN(canvas, wheel_m[wheelm[3]], wheel_x[3], wheel_y[3]);			
			}
		
			if (show_time >= 8) {
				SCREEN(canvas, wheel_m[wheelm[8]], wheel_x[8], wheel_y[8]);			
			}
				
			if (show_time >= 7) {
				SCREEN(canvas, wheel_m[wheelm[13]], wheel_x[13], wheel_y[13]);			
			}
					
			if (show_time >= 6) {
				SCREEN(canvas, wheel_m[wheelm[4]], wheel_x[4], wheel_y[4]);			
			}
					
			if (show_time >= 5) {
				SCREEN(canvas, wheel_m[wheelm[9]], wheel_x[9], wheel_y[9]);			
			}
					
			if (show_time >= 4) {
				SCREEN(canvas, wheel_m[wheelm[14]], wheel_x[14], wheel_y[14]);			
			}
					
			if (show_time >= 3) {
				SCREEN(canvas, wheel_m[wheelm[5]], wheel_x[5], wheel_y[5]);			
			}
							
			if (show_time >= 2) {
				SCREEN(canvas, wheel_m[wheelm[10]], wheel_x[10], wheel_y[10]);			
			}
					
			if (show_time >= 1) {
				SCREEN(canvas, wheel_m[wheelm[15]], wheel_x[15], wheel_y[15]);
			}				
						
			//Stopped reels show their final image.	
			if (show_time < 15) {			
				SCREEN(canvas, wheel_s[wheels[1]], wheel_x[1], wheel_y[1]);
			}
									
			if (show_time < 14) {
				SCREEN(canvas, wheel_s[wheels[6]], wheel_x[6], wheel_y[6]);			
			}
					
			if (show_time < 13) {
				SCREEN(canvas, wheel_s[wheels[11]], wheel_x[11], wheel_y[11]);			
			}
					
			if (show_time < 12) {
				SCREEN(canvas, wheel_s[wheels[2]], wheel_x[2], wheel_y[2]);			
			}
					
			if (show_time < 11) {
				SCREEN(canvas, wheel_s[wheels[7]], wheel_x[7], wheel_y[7]);			
			}
					
			if (show_time < 10) {
				SCREEN(canvas, wheel_s[wheels[12]], wheel_x[12], wheel_y[12]);			
			}
				
			if (show_time < 9) {
				SCREEN(canvas, wheel_s[wheels[3]], wheel_x[3], wheel_y[3]);			
			}
			if (show_time < 8) {
				SCREEN(canvas, wheel_s[wheels[8]], wheel_x[8], wheel_y[8]);			
			}
					
			if (show_time < 7) {
				SCREEN(canvas, wheel_s[wheels[13]], wheel_x[13], wheel_y[13]);			
			}
					
			if (show_time < 6) {
				SCREEN(canvas, wheel_s[wheels[4]], wheel_x[4], wheel_y[4]);			
			}
					
			if (show_time < 5) {
				SCREEN(canvas, wheel_s[wheels[9]], wheel_x[9], wheel_y[9]);			
			}
					
			if (show_time < 4) {
				SCREEN(canvas, wheel_s[wheels[14]], wheel_x[14], wheel_y[14]);			
			}
					
			if (show_time < 3) {
				SCREEN(canvas, wheel_s[wheels[5]], wheel_x[5], wheel_y[5]);			
			}
							
			if (show_time < 2) {
				SCREEN(canvas, wheel_s[wheels[10]], wheel_x[10], wheel_y[10]);			
			}
					
			if (show_time < 1) {
				SCREEN(canvas, wheel_s[wheels[15]], wheel_x[15], wheel_y[15]);
			}																
												
			//Spin ends when the timer runs out. 
			if (show_time <= 0) {				
				// spinning clears on the first frame that show_time reaches 0, which can be up to
				// 200 ms before the end time.
				spinning = false;				
			}				
									
			// While spinning, a random track plays each time the count timer runs out, and the
			// timer then restarts. a_show_time reaches 0 once fewer than 100 ms remain, so a track
			// plays about every 900 ms.
			if (a_show_time <= 0) {
				
				if (spinning == true) {					
					play_sound_once = true;
					
					PLAY_RND_TRACK();
					
					COUNT_TIMER_RESET(); //Must stay last 
				}
			}				
		}
			
	}
	
	// ********************************************************************
	// * PLAY_TRACK.
	// * Play the given track when sound is on.
	// ********************************************************************	
	
	public void PLAY_TRACK(int track_number) {
		
		// Plays samples _a1 to _a10 for track numbers 1 to 10, at full volume, priority 0, no loop
		// and normal rate. Any other number, or sound off (button_on[6] false), plays nothing.
		if (button_on[6] == true) {
			switch(track_number) {
			
				case 1:					
				    _soundPool.play(_a1, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 2:					
					_soundPool.play(_a2, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 3:					
					_soundPool.play(_a3, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 4:					
					_soundPool.play(_a4, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 5:					
					_soundPool.play(_a5, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 6:					
					_soundPool.play(_a6, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 7:					
					_soundPool.play(_a7, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 8:					
					_soundPool.play(_a8, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 9:					
					_soundPool.play(_a9, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 10:					
					_soundPool.play(_a10, 1, 1, 0, 0, 1.0f);				        
					break;																																								
			}
		}
	}	
	
	// ********************************************************************
	// * PLAY_RND_TRACK.
	// * Play one random track when sound is on.
	// ********************************************************************
	
	public void PLAY_RND_TRACK() {
		
		// Plays only when sound is on and play_sound_once is set. With sound on, the flag is
		// cleared whether or not anything played; with sound off, the flag is left as it was.
		if (button_on[6] == true) {	

			if (play_sound_once == true) {			   
				        	        	
			    int track_number = 0;
			    long tim = System.currentTimeMillis();
				// Seeded with the current millisecond, so two calls within the same millisecond
				// pick the same track.
				Random random = new Random(tim);
								
				//Only tracks 1 to 8 are picked
				track_number = random.nextInt(8) + 1;
								
				switch(track_number) {
										
					case 1:					
					    _soundPool.play(_a1, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 2:					
						_soundPool.play(_a2, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 3:					
						_soundPool.play(_a3, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 4:					
						_soundPool.play(_a4, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 5:					
						_soundPool.play(_a5, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 6:					
						_soundPool.play(_a6, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 7:					
						_soundPool.play(_a7, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 8:					
						_soundPool.play(_a8, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 9:					
						_soundPool.play(_a9, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 10:					
						_soundPool.play(_a10, 1, 1, 0, 0, 1.0f);				        
						break;
						
						
					case 11:					
					    _soundPool.play(_a11, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 12:					
						_soundPool.play(_a12, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 13:					
						_soundPool.play(_a13, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 14:					
						_soundPool.play(_a14, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 15:					
						_soundPool.play(_a15, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 16:					
						_soundPool.play(_a16, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 17:					
						_soundPool.play(_a17, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 18:					
						_soundPool.play(_a18, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 19:					
						_soundPool.play(_a19, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 20:					
						_soundPool.play(_a20, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 21:					
					    _soundPool.play(_a21, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 22:					
						_soundPool.play(_a22, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 23:					
						_soundPool.play(_a23, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 24:					
						_soundPool.play(_a24, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 25:					
						_soundPool.play(_a25, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 26:					
						_soundPool.play(_a26, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 27:					
						_soundPool.play(_a27, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 28:					
						_soundPool.play(_a28, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 29:					
						_soundPool.play(_a29, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 30:					
						_soundPool.play(_a30, 1, 1, 0, 0, 1.0f);				        
						break;																																								
						
						
					case 31:					
					    _soundPool.play(_a31, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 32:					
						_soundPool.play(_a32, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 33:					
						_soundPool.play(_a33, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 34:					
						_soundPool.play(_a34, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 35:					
						_soundPool.play(_a35, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 36:					
						_soundPool.play(_a36, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 37:					
						_soundPool.play(_a37, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 38:					
						_soundPool.play(_a38, 1, 1, 0, 0, 1.0f);				        
						break;
						
					case 39:					
						_soundPool.play(_a39, 1, 1, 0, 0, 1.0f);				        
						break;

					case 40:					
						_soundPool.play(_a40, 1, 1, 0, 0, 1.0f);				        
						break;
					
						
				}									
			}
			
			play_sound_once = false;
			
		}
		
	}	
	
	// ********************************************************************
	// * PLAY_RND_WINS.
	// * Play a random win track when sound is on.
	// ********************************************************************
	
	public void PLAY_RND_WINS() {
		
		// Picks one of _w1 to _w8 at random. DO_CHECK_NUMBER calls this once per winning line, so
		// several wins start several sounds in the same frame.
		if (button_on[6] == true) {
		    int track_number = 0;
		    long tim = System.currentTimeMillis();
			Random random = new Random(tim);
							
			track_number = random.nextInt(8) + 1;
							
			switch(track_number) {												
			
				case 1:					
				    _soundPool.play(_w1, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 2:					
					_soundPool.play(_w2, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 3:					
					_soundPool.play(_w3, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 4:					
					_soundPool.play(_w4, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 5:					
					_soundPool.play(_w5, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 6:					
					_soundPool.play(_w6, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 7:					
					_soundPool.play(_w7, 1, 1, 0, 0, 1.0f);				        
					break;
					
				case 8:					
					_soundPool.play(_w8, 1, 1, 0, 0, 1.0f);				        
					break;																																					
			}						
		}
		
	}		
	
	// ****************************************************************************************
	// * RND -> TEN_TO_ONE.
	// * Roll random symbols for the spinning reels.
	// ****************************************************************************************
	public void RND() {
		// Fills wheelm[1] to wheelm[15] with symbols 1 to 9. Each roll of 1 to 78 goes through
		// TEN_TO_ONE, whose ranges set the odds of each symbol. Each call creates a new Random
		// seeded with the current millisecond.
		long tim = System.currentTimeMillis();
		Random random = new Random(tim);
		
		for (int rr = 1; rr <= 15; rr++) {
			wheelm[rr] = random.nextInt(78) + 1;
			TEN_TO_ONE(wheelm[rr]);
			wheelm[rr] = new_number_select;		
		}					
    }	
	
	// ****************************************************************************************
	// * RND_WHEEL -> TEN_TO_ONE.
	// * Roll the final symbols of the reels.
	// ****************************************************************************************
	public void RND_WHEEL() {
		// Makes the same kind of rolls as RND, but into wheels, the symbols that stay on screen
		// and get scored. It is called from the constructor and once per spin from BUTTON_ACTIONS.
		long tim = System.currentTimeMillis();
		Random random = new Random(tim);
		
		for (int rr = 1; rr <= 15; rr++) {
			wheels[rr] = random.nextInt(78) + 1;
			TEN_TO_ONE(wheels[rr]);
			wheels[rr] = new_number_select;		
		}					
    }	
	
	// ********************************************************************
	// * MOVE.
	// * Only updates the offset; nothing is drawn.
	// ********************************************************************
	
	public void MOVE(Canvas canvas, Bitmap any_bitmap, double any_x, double any_y, float extra_percent, boolean any_condition) {
		
		// With any_condition true, it sets even = ((height - width) / height) * (height / 100) *
		// extra_percent, the mirror of SCREEN2's formula. On a 480 by 800 surface with
		// extra_percent 10, that is (320 / 800) * 8 * 10 = 32.
		if (true == any_condition) {		
		
			even = (((mHeight - mWidth) / mHeight) * (mHeight / 100)) * extra_percent;									
			
		}		
		
	}
	
	
	// ********************************************************************
	// * TEXT.
	// * Write any string to text.
	// ********************************************************************	
	
	public void TEXT(Canvas canvas, String any_string, float any_x, float any_y,
			        float any_size, int any_color) {
		
		//0 Default
		//1 Black
		//2 Blue
		//3 Cyan
		//4 dkgray
		//5 Gray
		//6 Green
		//7 LtGray
		//8 Magenta
		//9 Red
		//10 Yellow
		//11 White		
		
		put_x = (mWidth / 100) * any_x;
		// The position is the text's centred baseline in screen percent, but any_size is a text
		// size in pixels and does not scale with the screen. Color 0, or any number outside 1 to
		// 11, keeps whatever color the shared paint last had, which may come from BOX or
		// SET_UP_LINES.
		put_y = (mHeight / 100) * any_y;
		paint.setTextAlign(Paint.Align.CENTER); 
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(3);
		paint.setTextSize(any_size);		
		
		//0 = Default
		if (any_color == 1) {	paint.setColor(Color.BLACK);  }		
		if (any_color == 2) {	paint.setColor(Color.BLUE);    }			
		if (any_color == 3) {	paint.setColor(Color.CYAN);    }	
		if (any_color == 4) {	paint.setColor(Color.DKGRAY);    }
		if (any_color == 5) {	paint.setColor(Color.GRAY);    }
		if (any_color == 6) {	paint.setColor(Color.GREEN);    }
		if (any_color == 7) {	paint.setColor(Color.LTGRAY);    }
		if (any_color == 8) {	paint.setColor(Color.MAGENTA);    }
		if (any_color == 9) {	paint.setColor(Color.RED);    }
		if (any_color == 10) {	paint.setColor(Color.YELLOW);    }
		if (any_color == 11) {	paint.setColor(Color.WHITE);    }				
		
		canvas.drawText(any_string, put_x, put_y, paint);
		
	}
		
	// ********************************************************************
	// * NUMBER.
	// * Write any number as text.
	// ********************************************************************	
	
	public void NUMBER(Canvas canvas, int any_number, float any_x, float any_y) {
		
		// Draws green 40-pixel text centred at a percent position. It changes the shared paint the
		// same way TEXT does.
		put_x = (mWidth / 100) * any_x;
		put_y = (mHeight / 100) * any_y;
		paint.setTextAlign(Paint.Align.CENTER); 
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		paint.setStrokeWidth(3);
		paint.setTextSize(40);
		
		paint.setColor(Color.GREEN);
		
		canvas.drawText(String.valueOf(any_number), put_x, put_y, paint);
	}
	
	// ********************************************************************
	// * BOX.
	// * Write a box to screen.
	// ********************************************************************	
	
	public void BOX(Canvas canvas, float any_x1, float  any_y1, float any_x2, float any_y2) {
		
		// Corners are given in screen percent. For example, (1, 62, 40, 74) on a 480 by 800
		// surface becomes pixels 4.8, 496, 192 and 592. The shared paint is left in STROKE style,
		// which is why TEXT and NUMBER set their own style.
		db_x1 = (mWidth / 100) * any_x1;
		db_y1 = (mHeight / 100) * any_y1;
		db_x2 = (mWidth / 100) * any_x2;
		db_y2 = (mHeight / 100) * any_y2;
		
		//Always stroke for boxes
		paint.setStyle(Paint.Style.STROKE);			
		paint.setStrokeWidth(6);
		paint.setTextSize(20);
		paint.setColor(Color.DKGRAY);
		
		canvas.drawRect(db_x1, db_y1, db_x2, db_y2, paint);	
	}	
	
	/**
	 * Draws the title while show_title is set. Any tap then switches to the game for good; the
	 * title never returns, because nothing sets show_title again.
	 */
	public void TITLE(Canvas canvas) {
		
		if (show_title == true) { 
			
			GAME_NAME(canvas);
			
		}
		
		if (touch == true) {						
			show_title = false;		
			game_start = true;
		}		
	}
	
	// ********************************************************************
	// * TOUCH_BUTTONS.
	// * Touch Controls for buttons on or off.
	// ********************************************************************
	
	public void TOUCH_BUTTONS() {
				
		// Tests each control in turn with A2B against the tap in screen percent. A2B truncates, so
		// a radius of 10 accepts true distances under 11. The tests are separate ifs, so a tap
		// within reach of two buttons triggers both and the later one wins. For example, a tap at
		// (20, 30) is exactly 10 from bet buttons 1 and 2 and leaves a bet of 50 chosen.
		if (touch == true) {		
					
			if (button_on[9] == true) {			
			
			//Bet 25 ********************************************************************
			A2B(markx, marky, button_x[1], button_y[1]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[1] = true;
				button_on[2] = false;				
				button_on[3] = false;				
				button_on[4] = false;		
				button_on[5] = false;
				// Each bet is 25 times its line_play multiplier, so a win pays its pay_table value
				// multiplied by 1 to 5.
				line_play = 1;		
				bets = 25;
				
				// Plays only if an earlier caller left play_sound_once set, since the flag is not
				// raised here.
				PLAY_RND_TRACK();				
			}
			
			//Bet 50 ********************************************************************						
			A2B(markx, marky, button_x[2], button_y[2]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[2] = true;
				button_on[1] = false;				
				button_on[3] = false;				
				button_on[4] = false;		
				button_on[5] = false;
				line_play = 2;		
				bets = 50;
				
				PLAY_RND_TRACK();
			}
			
			//Bet 75 ********************************************************************						
			A2B(markx, marky, button_x[3], button_y[3]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[3] = true;
				button_on[1] = false;				
				button_on[2] = false;				
				button_on[4] = false;		
				button_on[5] = false;
				line_play = 3;		
				bets = 75;
				
				PLAY_RND_TRACK();
			}
			
			//Bet 100 ********************************************************************						
			A2B(markx, marky, button_x[4], button_y[4]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[4] = true;
				button_on[1] = false;				
				button_on[2] = false;				
				button_on[3] = false;		
				button_on[5] = false;
				line_play = 4;		
				bets = 100;
				
				PLAY_RND_TRACK();
			}
			
			//Bet 125 ********************************************************************						
			A2B(markx, marky, button_x[5], button_y[5]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[5] = true;
				button_on[1] = false;				
				button_on[2] = false;				
				button_on[3] = false;		
				button_on[4] = false;
				line_play = 5;		
				bets = 125;
				
				PLAY_RND_TRACK();
			}
			
			//Speak on ********************************************************************						
			A2B(markx, marky, button_x[6], button_y[6]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[6] = true;
				// Speaker on and speaker off exclude each other. The PLAY_ methods test only
				// button_on[6].
				button_on[7] = false;	
								
				PLAY_RND_TRACK();
			}
			
			//Speak off ********************************************************************						
			A2B(markx, marky, button_x[7], button_y[7]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[7] = true;
				button_on[6] = false;				
								
				PLAY_RND_TRACK();
			}					
			
			//hold ********************************************************************						
			A2B(markx, marky, button_x[8], button_y[8]);
			//Touch radius 10
			if (dist <= 10) {		
				button_on[8] = true;
				// Closing the panel shows the reels again. The panel-open test below is outside
				// this block, but button 9 is 25 away from button 8, so the same tap cannot reopen
				// the panel.
				button_on[9] = false;										
								
				PLAY_RND_TRACK();
			}			
			
			}			
						
			//Spin ********************************************************************			
			A2B(markx, marky, button_x[9], button_y[9]);
			//Touch radius 10
			if (dist <= 10) {
				// Opening the panel is refused during a spin, which keeps the reels visible until
				// they stop.
				if (spinning == false) {
					button_on[9] = true;
				
					PLAY_RND_TRACK();
				}
				
			}
			
			// Button 10 is tested on every tap, whether the panel is open or not. Its flag tells
			// BUTTON_ACTIONS whether this tap asked for a spin.
			A2B(markx, marky, button_x[10], button_y[10]);
			//Touch radius 15
			if (dist <= 15) {		
				button_on[10] = true;
			}
			
			// Any tap outside the radius clears an earlier spin tap.
			if (dist > 15) {
				button_on[10] = false;
			}
			
		}
								
	}
	
	// ********************************************************************
	// * PERCENT.
	// * Convert pixel to percent [0-100].
	// ********************************************************************
	
	public void PERCENT(float any_x, float any_y) {
		
		// The same conversion as P2SQ, but stored in percent_x and percent_y.
		percent_x = (any_x / mWidth) * 100;
		percent_y = (any_y / mHeight) * 100;
		
	}
    
	// ********************************************************************
	// * LOOK_UP_BITMAP.
	// * Set x, y variables
	// ********************************************************************
	
	public void LOOK_UP_BITMAP(Bitmap any_bitmap) {	
		
		// Stores the width in look_up_x1 and the height in look_up_y1, in pixels.
		look_up_x1 = any_bitmap.getWidth();
		look_up_y1 = any_bitmap.getHeight();	
	}
	
	public void ALL_2_PERCENT() {
		
    }
	
    // ********************************************************************
	// * A2B.
	// * Distance between two points, truncated to a whole number.
	// ********************************************************************
	
	public void A2B(float pass_x1, float pass_y1, float pass_x2, float pass_y2) {
	      	
    	  // The int cast truncates toward zero before the value is stored in the float dist. A
    	  // distance of 10.9 becomes 10, so a caller's radius test accepts anything under the
    	  // radius plus one.
    	  dist = (int) Math.sqrt((pass_x1 - pass_x2)
  	                     * (pass_x1 - pass_x2) + (pass_y1 - pass_y2)
  	                     * (pass_y1 - pass_y2));
			
	}	
	
	// ********************************************************************
	// * Main Timer.
	// * Timer display time to spin wheels.
	// ********************************************************************
	
	public void TIMER_10() {
		
		// spin_timer is show_time minus 20. It is about 0 right after RESET_TIMER and falls by one
		// every 200 ms; with no bet chosen, it keeps its old value.
		if (bets > 0) {		
			spin_timer = show_time - 20L;
		}
	}
	
	/**
	 * Scores all 25 paylines of the final symbols, once per spin. Each line lists one cell per
	 * column from left to right: column one holds cells 1, 6 and 11, and column five holds 5, 10
	 * and 15. The same 25 lists appear in SET_UP_WINNING_LINES and HIGH_LIGHT_ICONS, so any change
	 * to a line must be made in all three places.
	 */
	public void CHECK_NUMBER(Canvas canvas) {
		
		if (go_check_number == true && spinning == false) {
		
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[2], wheels[3], wheels[4], wheels[5], 1);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[7], wheels[8], wheels[9], wheels[10], 2);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[12], wheels[13], wheels[14], wheels[15], 3);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[7], wheels[13], wheels[9], wheels[5], 4);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[7], wheels[3], wheels[9], wheels[15], 5);															
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[2], wheels[3], wheels[4], wheels[10], 6);						
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[12], wheels[13], wheels[14], wheels[10], 7);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[2], wheels[8], wheels[14], wheels[15], 8);            
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[12], wheels[8], wheels[4], wheels[5], 9);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[2], wheels[8], wheels[4], wheels[10], 10);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[12], wheels[8], wheels[14], wheels[10], 11);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[7], wheels[8], wheels[9], wheels[15], 12);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[7], wheels[8], wheels[9], wheels[5],13);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[7], wheels[3], wheels[9], wheels[15], 14);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[7], wheels[13], wheels[9], wheels[5], 15);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[7], wheels[3], wheels[9], wheels[5], 16);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[7], wheels[13], wheels[9], wheels[15], 17);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[2], wheels[13], wheels[4], wheels[5], 18);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[12], wheels[3], wheels[14], wheels[15], 19);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[2], wheels[13], wheels[4], wheels[10], 20);
			DO_CHECK_NUMBER(canvas, wheels[6], wheels[12], wheels[3], wheels[14], wheels[10], 21);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[12], wheels[3], wheels[14], wheels[5], 22);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[2], wheels[13], wheels[4], wheels[15], 23);
			DO_CHECK_NUMBER(canvas, wheels[1], wheels[12], wheels[13], wheels[14], wheels[5], 24);
			DO_CHECK_NUMBER(canvas, wheels[11], wheels[2], wheels[3], wheels[4], wheels[15], 25);
			
			// Cleared here so the payout is not repeated on later frames. BUTTON_ACTIONS sets it
			// again when the next spin starts.
			go_check_number = false;
		
		}
	}
	
	/**
	 * Counts matches from the leftmost cell only. Symbols 4, 4, 4, 2, 4 score 3, while 2, 4, 4, 4,
	 * 4 score nothing. Each later test includes the earlier ones, so win_number ends at the
	 * longest leading run, from 3 to 5.
	 */
	public void DO_CHECK_NUMBER(Canvas canvas,int any_1, int any_2, int any_3, int any_4, int any_5, int any_line) {
		
		win_number = 0;
		
		if (any_1 == any_2 && any_2 == any_3) {
			win_number = 3;
		}
		
		if (any_1 == any_2 && any_2 == any_3 && any_3 == any_4) {
			win_number = 4;
		}
		
		if (any_1 == any_2 && any_2 == any_3 && any_3 == any_4 && any_4 == any_5) {
			win_number = 5;
		}
				
		if (win_number > 0) {
			
			PLAY_RND_WINS();
			
			// These per-line records drive the highlights that HIGH_LIGHT_WINNER draws every frame
			// until the next spin.
			save_check_number[any_line] = any_1;
			win_lines[any_line] = win_number;						

			spin_won = true;			
			
			// Example: four of symbol 3 with line_play 2 pays pay_table[3][4] * 2 = 300 * 2 = 600.
			paid = (pay_table[any_1][win_number] * line_play);			
			sub_total += paid;		
			
			hold_f[any_line] = win_number;
						
			// Credit gains each line's pay as the line is scored, and sub_total is not capped. For
			// example, at 99,800 credit a line of five symbol 9 at line_play 1 pays 6000: the
			// credit is capped at 100,000 while Win still shows 6000.
			total_credit += paid;
			
			//Cap the credit
			if (total_credit >= 100000) {
				total_credit = 100000;
			}
			

		}
		
		paid = 0;
	}
	
	public void DRAW_SPIN_BUTTONS(Canvas canvas) {
		
	}
	
	// ********************************************************************
	// * BUTTON_ACTIONS.
	// * events. The big spin button.
	// ********************************************************************
	
	public void BUTTON_ACTIONS() {
		
		// Starts a spin when the spin button is under the finger, a bet is chosen that the credit
		// covers and no spin is running. It relies on TOUCH_BUTTONS having already run this frame.
		if (touch == true) {
			
			if (button_on[9] == true && spinning == false) {
				
				button_on[9] = true;				
																	
			}
						
			if (touch == true) {
				
				// TOUCH_BUTTONS set or cleared button_on[10] from this same tap. The flag stays
				// set after the spin starts, but touch is false on later frames, so one tap starts
				// at most one spin.
				if (button_on[10] == true) {
					
					// For example, with 5000 credit and a bet of 125 the spin leaves 4875; with
					// 100 credit and a bet of 125 the tap is ignored.
					if (bets > 0 && total_credit >= bets) {					
						if (spinning == false) {						
							
							play_sound_once = true;
							
							PLAY_RND_TRACK();
							
							//Buttons action
							total_credit -= bets;
														
							// spinning must be set before CHECK_NUMBER runs later this frame, so
							// the new spin is not scored before its reels stop.
							spinning = true;							
																											
							// Both timers restart. The spin lasts about 4 s, and the next spin
							// track follows about 900 ms after the one just played.
							RESET_TIMER();
							COUNT_TIMER_RESET();
							
							// The final symbols are rolled now, at the start of the spin;
							// SPINNING_WHEEL only reveals them cell by cell.
							RND_WHEEL();
						    
							// Forces the reels into view, closing the bet panel if it was open.
							button_on[9] = false;
							
							//Showing results
							end_of_spin = false;
							
							total_add = 0;
							add_number = 0;
							
							spin_won = false;
							
							//Go on last line
							go_check_number = true;
							
							// Clears the previous spin's line records, Win total and highlight
							// data before the new result is scored.
							RESET_TO_ZERO();
							
						}
					}
									
				}
			}			
		}
	}
	
	// ********************************************************************
	// * TEST_TEXT.
	// * Debug text for testing.
	// ********************************************************************
	
	public void TEST_TEXT(Canvas canvas) {
		
		
	}
	
	// ********************************************************************
	// * DRAW_BOX.
	// * Drawing bets box to screen.
	// ********************************************************************
	
	public void DRAW_BOX(Canvas canvas) {
			
		// The board grid spans 0 to 60 percent of the height. The two column boxes and the one row
		// box inside it draw the dividers of a 5 by 3 grid, whose cell centres are the wheel_x and
		// wheel_y positions.
		BOX(canvas, 1, 62, 40, 74);
		BOX(canvas, 1, 62, 40, 88);
		
		// The lower boxes frame the credit and Win text on the left, the bet in the middle, and
		// the spin button on the right.
		BOX(canvas, 1, 88, 23, 99);
		BOX(canvas, 77, 62, 99, 99);
				
		BOX(canvas, 60, 62, 77, 88);
		BOX(canvas, 40, 62, 77, 88);
		
		//Display board
		BOX(canvas, 0, 0, 100, 60);		
		BOX(canvas, 20, 0, 40, 60);
		BOX(canvas, 60, 0, 80, 60);
		BOX(canvas, 0, 20, 100, 40);
	}
	
	// ********************************************************************
	// * DRAW_TEXT.
	// * Drawing text to screen.
	// ********************************************************************
	
	public void DRAW_TEXT(Canvas canvas) {		
		
		// Text sizes are in pixels, so on small screens the labels fill a larger share of their
		// boxes.
		TEXT(canvas, String.valueOf(bets), 69, 74, 60, 3); //Cyan		
		TEXT(canvas, "Bets", 69, 84, 40, 3); //Cyan
		TEXT(canvas, "$ " + total_credit, 20, 71, 40, 9); //Red
		TEXT(canvas, "Win " + sub_total, 20, 84, 45, 10); //Yellow
		TEXT(canvas, "Redfern Games Slot Machine", 50, 95, 25, 6); //Green
		TEXT(canvas, "Music Edition", 50, 99, 27, 6); //Green
		
	}
	
	// ********************************************************************
	// * RESET_TO_ZERO.
	// * Reset all memories when spinning.
	// ********************************************************************	
	
	public void RESET_TO_ZERO() {				
		
		for (int z = 1; z <= 25; z++) {
			
			win_lines[z] = 0;
			save_check_number[z] = 0;
			
			hold_a[z] = 0;
			hold_b[z] = 0;
			hold_c[z] = 0;
			hold_d[z] = 0;
			hold_e[z] = 0;
			hold_f[z] = 0;
		}		
		
		
		sub_total = 0;
		paid = 0;		
	}
	
	// ********************************************************************
	// * DRAW_HIGH_LIGHT_CIRCLE.
	// * Draw a high light circle around winners.
	// ********************************************************************
	
	public void DRAW_HIGH_LIGHT_CIRCLE(Canvas canvas, float any_x, float any_y, float any_percent) {
		
		// The diameter is any_percent of the height. 20 on an 800-pixel height gives a radius of
		// 80 pixels.
		put_x = (mWidth / 100) * any_x;
		// The circle is drawn with high_light, so it is half-transparent cyan.
		put_y = (mHeight / 100) * any_y;
		any_size = ((mHeight / 100) * any_percent) / 2;
		canvas.drawCircle(put_x, put_y, any_size, high_light);			
	}
	
	// ********************************************************************
	// * DRAW_WINNER_LINES.
	// * Draw Circles Around the winners.
	// ********************************************************************
	
	public void DRAW_WINNER_LINES(Canvas canvas, int any_1, int any_2, int any_3, int any_4, int any_5) {
		
		
		// Circles five cells, given by their 1 to 15 numbers, each circle 20 percent of the height
		// across.
		DRAW_HIGH_LIGHT_CIRCLE(canvas, wheel_x[any_1], wheel_y[any_1], 20);
		DRAW_HIGH_LIGHT_CIRCLE(canvas, wheel_x[any_2], wheel_y[any_2], 20);
		DRAW_HIGH_LIGHT_CIRCLE(canvas, wheel_x[any_3], wheel_y[any_3], 20);
		DRAW_HIGH_LIGHT_CIRCLE(canvas, wheel_x[any_4], wheel_y[any_4], 20);
		DRAW_HIGH_LIGHT_CIRCLE(canvas, wheel_x[any_5], wheel_y[any_5], 20);
	}
	
	// ********************************************************************
	// * SET_UP_WINNING_LINES.
	// * Define winning lines.
	// ********************************************************************
	
	public void SET_UP_WINNING_LINES(Canvas canvas, int any_line) {
		
		// Maps a line number from 1 to 25 to its five cells, using the same table as CHECK_NUMBER.
		// Any other number draws nothing.
		switch(any_line) {			
			case 1:
				
				DRAW_WINNER_LINES(canvas, 1, 2, 3, 4, 5);
				
				break;
			case 2:
				
				DRAW_WINNER_LINES(canvas, 6, 7, 8, 9, 10);
				
				break;
			case 3:
				
				DRAW_WINNER_LINES(canvas, 11, 12, 13, 14, 15);
				
				break;
			case 4:
				
				DRAW_WINNER_LINES(canvas, 1, 7, 13, 9, 5);
				
				break;
			case 5:
				
				DRAW_WINNER_LINES(canvas, 11, 7, 3, 9, 15);
				
				break;
			case 6:
				
				DRAW_WINNER_LINES(canvas, 6, 2, 3, 4, 10);
				
				break;
			case 7:
				
				DRAW_WINNER_LINES(canvas, 6, 12, 13, 14, 10);
				
				break;
			case 8:
				
				DRAW_WINNER_LINES(canvas, 1, 2, 8, 14, 15);
				
				break;
			case 9:
				
				DRAW_WINNER_LINES(canvas, 11, 12, 8, 4, 5);
				
				break;
			case 10:
				
				DRAW_WINNER_LINES(canvas, 6, 2, 8, 4, 10);
				
				break;
			case 11:
				
				DRAW_WINNER_LINES(canvas, 6, 12, 8, 14, 10);
				
				break;
			case 12:
				
				DRAW_WINNER_LINES(canvas, 1, 7, 8, 9, 15);
				
				break;
			case 13:
				
				DRAW_WINNER_LINES(canvas, 11, 7, 8, 9, 5);
				
				break;
			case 14:
				
				DRAW_WINNER_LINES(canvas, 6, 7, 3, 9, 15);
				
				break;
			case 15:
				
				DRAW_WINNER_LINES(canvas, 6, 7, 13, 9, 5);
				
				break;
			case 16:
				
				DRAW_WINNER_LINES(canvas, 1, 7, 3, 9, 5);
				
				break;
			case 17:
				
				DRAW_WINNER_LINES(canvas, 11, 7, 13, 9, 15);
				
				break;
			case 18:
				
				DRAW_WINNER_LINES(canvas, 1, 2, 13, 4, 5);
				
				break;
			case 19:
				
				DRAW_WINNER_LINES(canvas, 11, 12, 3, 14, 15);
				
				break;
			case 20:
				
				DRAW_WINNER_LINES(canvas, 6, 2, 13, 4, 10);
				
				break;
			case 21:
				
				DRAW_WINNER_LINES(canvas, 6, 12, 3, 14, 10);
				
				break;
			case 22:
				
				DRAW_WINNER_LINES(canvas, 1, 12, 3, 14, 5);
				
				break;
			case 23:
				
				DRAW_WINNER_LINES(canvas, 11, 2, 13, 4, 15);
				
				break;
			case 24:
				
				DRAW_WINNER_LINES(canvas, 1, 12, 13, 14, 5);
				
				break;
			case 25:
				
				DRAW_WINNER_LINES(canvas, 11, 2, 3, 4, 15);
				
				break;
		}
		
	}
	
	
	/**
	 * Uses the same line table as SET_UP_WINNING_LINES, and passes any_win on so that only the
	 * matching cells are highlighted.
	 */
	public void HIGH_LIGHT_ICONS(Canvas canvas, int any_line, int any_win) {
		
		switch(any_line) {			
		case 1:
			
			SET_UP_LINES(canvas, 1, 2, 3, 4, 5, any_win);
			
			break;
		case 2:
			
			SET_UP_LINES(canvas, 6, 7, 8, 9, 10, any_win);
			
			break;
		case 3:
			
			SET_UP_LINES(canvas, 11, 12, 13, 14, 15, any_win);
			
			break;
		case 4:
			
			SET_UP_LINES(canvas, 1, 7, 13, 9, 5, any_win);
			
			break;
		case 5:
			
			SET_UP_LINES(canvas, 11, 7, 3, 9, 15, any_win);
			
			break;
		case 6:
			
			SET_UP_LINES(canvas, 6, 2, 3, 4, 10, any_win);
			
			break;
		case 7:
			
			SET_UP_LINES(canvas, 6, 12, 13, 14, 10, any_win);
			
			break;
		case 8:
			
			SET_UP_LINES(canvas, 1, 2, 8, 14, 15, any_win);
			
			break;
		case 9:
			
			SET_UP_LINES(canvas, 11, 12, 8, 4, 5, any_win);
			
			break;
		case 10:
			
			SET_UP_LINES(canvas, 6, 2, 8, 4, 10, any_win);
			
			break;
		case 11:
			
			SET_UP_LINES(canvas, 6, 12, 8, 14, 10, any_win);
			
			break;
		case 12:
			
			SET_UP_LINES(canvas, 1, 7, 8, 9, 15, any_win);
			
			break;
		case 13:
			
			SET_UP_LINES(canvas, 11, 7, 8, 9, 5, any_win);
			
			break;
		case 14:
			
			SET_UP_LINES(canvas, 6, 7, 3, 9, 15, any_win);
			
			break;
		case 15:
			
			SET_UP_LINES(canvas, 6, 7, 13, 9, 5, any_win);
			
			break;
		case 16:
			
			SET_UP_LINES(canvas, 1, 7, 3, 9, 5, any_win);
			
			break;
		case 17:
			
			SET_UP_LINES(canvas, 11, 7, 13, 9, 15, any_win);
			
			break;
		case 18:
			
			SET_UP_LINES(canvas, 1, 2, 13, 4, 5, any_win);
			
			break;
		case 19:
			
			SET_UP_LINES(canvas, 11, 12, 3, 14, 15, any_win);
			
			break;
		case 20:
			
			SET_UP_LINES(canvas, 6, 2, 13, 4, 10, any_win);
			
			break;
		case 21:
			
			SET_UP_LINES(canvas, 6, 12, 3, 14, 10, any_win);
			
			break;
		case 22:
			
			SET_UP_LINES(canvas, 1, 12, 3, 14, 5, any_win);
			
			break;
		case 23:
			
			SET_UP_LINES(canvas, 11, 2, 13, 4, 15, any_win);
			
			break;
		case 24:
			
			SET_UP_LINES(canvas, 1, 12, 13, 14, 5, any_win);
			
			break;
		case 25:
			
			SET_UP_LINES(canvas, 11, 2, 3, 4, 15, any_win);
			
			break;
		}
		
	}	
		
	// ********************************************************************
	// * HIGH_LIGHT_WINNER.
	// * Go through hold memory and high light every winning line.
	// ********************************************************************
	
	public void HIGH_LIGHT_WINNER(Canvas canvas) {
		
		// spin_won is true once any line of the current spin has won. Lines with hold_f of 0 are
		// skipped.
		if (spin_won) {		
				
			// Runs every frame, so the highlights stay on screen until the next spin clears hold_f
			// and spin_won.
			for (int zz = 1; zz <= 25; zz++) {
				
				if (hold_f[zz] > 0) {							
							
					HIGH_LIGHT_ICONS(canvas, zz, hold_f[zz]);
				}
			}					
		}
			
	}
	
	// ********************************************************************
	// * SET_UP_LINES.
	// * Defind Lines
	// ********************************************************************
		
	public void SET_UP_LINES(Canvas canvas, int any_1, int any_2, int any_3, int any_4, int any_5, int any_win) {
		
	    // Highlights the first any_win cells of a line, the run that DO_CHECK_NUMBER counted, and
	    // then joins all five cells with a line whatever the count. A new random color is picked
	    // on every call, so a line's color changes from frame to frame. Lines drawn within the
	    // same millisecond share a color, because they use the same seed.
	    int rnd_color = 0;
	    long tim = System.currentTimeMillis();
		Random random = new Random(tim);		
			
					
		// Nothing is drawn while the bet panel covers the reels.
		if (button_on[9] == false) {
		
			if (any_win == 3) {
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_1], wheel_y[any_1]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_2], wheel_y[any_2]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_3], wheel_y[any_3]);		
			}
			
			if (any_win == 4) {
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_1], wheel_y[any_1]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_2], wheel_y[any_2]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_3], wheel_y[any_3]);		
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_4], wheel_y[any_4]);
			}				
			
			if (any_win == 5) {
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_1], wheel_y[any_1]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_2], wheel_y[any_2]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_3], wheel_y[any_3]);		
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_4], wheel_y[any_4]);
				SCREEN_HIGH_LIGHT(canvas, high1, wheel_x[any_5], wheel_y[any_5]);
			}		
				
			rnd_color = random.nextInt(6) + 1;
			
			if (rnd_color == 1) {
				paint.setColor(Color.GREEN);
			}
			
			if (rnd_color == 2) {
				paint.setColor(Color.YELLOW);
			}
			
			if (rnd_color == 3) {
				paint.setColor(Color.BLUE);
			}
			
			if (rnd_color == 4) {
				paint.setColor(Color.CYAN);
			}
			
			if (rnd_color == 5) {
				paint.setColor(Color.MAGENTA);
			}
			
			if (rnd_color == 6) {
				paint.setColor(Color.RED);
			}

			//Stroke
			paint.setStyle(Paint.Style.STROKE);		
			paint.setStrokeWidth(6);			

			// DRAW_LINE uses the shared paint with the color and stroke just set. A draw helper
			// called in between would overwrite them.
			DRAW_LINE(canvas, wheel_x[any_1], wheel_y[any_1], wheel_x[any_2],wheel_y[any_2]);
			DRAW_LINE(canvas, wheel_x[any_2], wheel_y[any_2], wheel_x[any_3],wheel_y[any_3]);
			DRAW_LINE(canvas, wheel_x[any_3], wheel_y[any_3], wheel_x[any_4], wheel_y[any_4]);
			DRAW_LINE(canvas, wheel_x[any_4], wheel_y[any_4], wheel_x[any_5],wheel_y[any_5]);
		
			
		}		
	}
	
	// ********************************************************************
	// * DRAW_LINE.
	// * Draw an actual real line on screen position.
	// ********************************************************************
	
	public void DRAW_LINE(Canvas canvas, float any_x1, float any_y1, float any_x2, float any_y2) {
		
		// Converts both ends from percent to whole pixels and draws with the shared paint as its
		// caller left it.
		if (button_on[9] == false) {
			
			line_x1 = (int) ((mWidth / 100) * any_x1);
			line_y1 = (int) ((mHeight / 100) * any_y1);			
			line_x2 = (int) ((mWidth / 100) * any_x2);
			line_y2 = (int) ((mHeight / 100) * any_y2);
			
			canvas.drawLine(line_x1, line_y1, line_x2, line_y2, paint);
			
			
		}
		
	}
	
	// ********************************************************************
	// * GAME_NAME.
	// * Write Title On Screen.
	// ********************************************************************	

	public void GAME_NAME(Canvas canvas) {
		
		// Title text in screen percent, one line every 10 percent from 20 to 80.
		if (show_title == true) {
			TEXT(canvas, "Redfern Games", 50, 20, 50, 6); //Green			
			TEXT(canvas, "Slot Machine", 50, 30, 40, 11); //White
			TEXT(canvas, "Music Edition", 50, 40, 50, 9); //Red	
			
			TEXT(canvas, "Written By", 50, 50, 40, 6); //Green									
			TEXT(canvas, "Alex Morgan & Sam Taylor", 50, 60, 40, 6); //Green												
			TEXT(canvas, "\u00A9opy \u00AEight, 2011", 50, 70, 40, 6); //Green		
			
			TEXT(canvas, "Version " + version, 50, 80, 40, 5); //Gray		
		}
		
	}		

	
	// ********************************************************************
	// * CLICK_CHECK.
	// * CLICK TRUE OR FALSE.
	// ********************************************************************	
	public void CLICK_CHECK(Canvas canvas) {
		
		// Compares the release point (upx, upy) with the fifteen a_click positions, using a radius
		// of icon_size / 2, which is 9.5. Since A2B truncates, this accepts distances under 10.
		// Most hit branches clear all flags through CLICK_FALSE before setting their own.
		if (touch == true) {
			
									
			A2B(upx, upy, a_click_x[1], a_click_y[1]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[1] = true;	}
									
			A2B(upx, upy, a_click_x[2], a_click_y[2]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[2] = true;	}
									
			A2B(upx, upy, a_click_x[3], a_click_y[3]);
			if (dist <= icon_size / 2) { a_click_check[3] = true;	}
										
			A2B(upx, upy, a_click_x[4], a_click_y[4]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[4] = true;	}
								
			A2B(upx, upy, a_click_x[5], a_click_y[5]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[5] = true;	}
								
			A2B(upx, upy, a_click_x[6], a_click_y[6]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[6] = true;	}
						
			A2B(upx, upy, a_click_x[7], a_click_y[7]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[7] = true;	}
						
			A2B(upx, upy, a_click_x[8], a_click_y[8]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[8] = true;	}
									
			A2B(upx, upy, a_click_x[9], a_click_y[9]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[9] = true;	}
									
			A2B(upx, upy, a_click_x[10], a_click_y[10]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[10] = true;	}
									
			A2B(upx, upy, a_click_x[11], a_click_y[11]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[11] = true;	}
									
			A2B(upx, upy, a_click_x[12], a_click_y[12]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[12] = true;	}
									
			A2B(upx, upy, a_click_x[13], a_click_y[13]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[13] = true;	}
									
			A2B(upx, upy, a_click_x[14], a_click_y[14]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[14] = true;	}
									
			A2B(upx, upy, a_click_x[15], a_click_y[15]);
			if (dist <= icon_size / 2) { CLICK_FALSE(); a_click_check[15] = true;	}				
			
		}					
	}
	
	// ********************************************************************
	// * CLICK_FALSE.
	// * Reset position to all false.
	// ********************************************************************	
	
	public void CLICK_FALSE() {		
		
		// Clears flags 1 to 15, the range CLICK_CHECK sets.
		for (int cc = 1; cc <= 15; cc++) {		
			a_click_check[cc] = false;
		}		
		
	}	
  		
	
	// ********************************************************************
	// * COUNT_TIMER_RESET.
	// * Reset timer and actions for that timer.
	// ********************************************************************	

	public void COUNT_TIMER_RESET(){
		
		// The count timer ends 1000 ms from now.
		a_time = System.currentTimeMillis();				
		a_end = System.currentTimeMillis() + 1000;
		
	}	
	
	// ********************************************************************
	// * COUNT_TIMER.
	// * Timer display from second to zero.
	// ********************************************************************	
	
	public void COUNT_TIMER() {
		
		//Which last until it hit the time.
		a_pass = System.currentTimeMillis() - a_add;
		// a_add + (now - a_add) is just now, so a_show_time is the time left until a_end in whole
		// 100 ms units. It is 10 right after COUNT_TIMER_RESET, 0 from 99 ms before the end until
		// 99 ms after it, and negative later.
		a_add = a_add + a_pass;		
		a_show_time = (a_end - a_add) / 100;
					
	}
	
	
	
	// ********************************************************************
	// * TIMER_RESET.
	// * Reset timer and actions for that timer.
	// ********************************************************************
	
	public void RESET_TIMER(){
		
		// A spin lasts 4000 ms, and MY_TIMER turns the time left into show_time.
		startTime = System.currentTimeMillis();				
		endTime = System.currentTimeMillis() + 4000;
		
	}
	
	
	// ********************************************************************
	// * TIMER.
	// * Timer display from second to zero.
	// ********************************************************************
	
	public void MY_TIMER() {
			
		//Which last until it hit the time.
		passedTime = System.currentTimeMillis() - addTime;
		// As in COUNT_TIMER, addTime ends up equal to now, so show_time is (endTime - now) / 200
		// in integer division. It is 20 at the start, 5 with 1000 ms left, 0 from 199 ms before
		// the end until 199 ms after it, and negative afterwards.
		addTime = addTime + passedTime;		
		show_time = (endTime - addTime) / 200;		
					
	}
	
	// ********************************************************************
	// * onTouchEvent.
	// * View Touch Screen Events.
	// ********************************************************************
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {		    

 		
    	// Runs on the UI thread. Returning true for every action, including ACTION_DOWN, which no
    	// case handles, keeps the view receiving the rest of the gesture, so releases arrive.
    	switch (event.getAction()) {

	        case MotionEvent.ACTION_MOVE:
	        	
    	    	// Move positions are stored as whole pixels without taking the frame's lock.
    	    	downx = (int)event.getX();	
    	    	downy = (int)event.getY();
	           
	            break;

	            case MotionEvent.ACTION_UP:
	                           	            	
	            	// Taken under the frame's lock, so a frame never clears a tap that it has not seen.
	            	synchronized (getHolder()) {
	            	//Screen Size
	            	upx = (int)event.getX();	            	
	            	upy = (int)event.getY();
		           		           	 
		            // Uses the surface size from surfaceChanged. For example, a release at (240,
		            // 600) on a 480 by 800 surface gives markx 50 and marky 75, the centre of
		            // button 9.
		            markx = (event.getX() / mWidth) * 100;
		            marky = (event.getY() / mHeight) * 100;
		            
		            this.touch = true;
	            	}
		                         
	            break;

			}
		return true;
	}

	
	/* Callback invoked when the surface dimensions change. */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			
		// Every percent conversion and the bitmap scaling use these values. Taken under the
		// frame's lock, so the next frame scales the images to this size.
		synchronized (holder) {
		mWidth = width;
		mHeight = height;					
		once = true;
		}
	
	}
    
    // ********************************************************************
	// * sensormanager.
	// * Axis of the display from orientation changed.
	// ********************************************************************

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
    	
    }
	
	/**
	 * Reads the third orientation value into a local variable and keeps nothing, so the game state
	 * is unaffected.
	 */
	public void onSensorChanged(SensorEvent sensor) {		
		
		
		if (sensor.sensor.getType() == Sensor.TYPE_ORIENTATION) {					
		
			float any_qq = sensor.values[2];
					
		}				
		
		
	}
	
	//Called when the Window the view is attached to changes focus
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
         		
		 //it just lost focus! pause!
		 if(!hasWindowFocus){			 
	        	// Only a running game changes mode. Frames keep being drawn while paused, because
	        	// doDraw ignores the mode.
	        	thread.pause();
	        	
		 }		 
	}	 	
	
	//Fetches the animation thread of this view.
	
	public a8Thread getThread() {
		
		// surfaceCreated can replace the returned thread, so a caller that holds it across surface
		// changes may end up holding one that has already finished.
		return thread;
	}
	
	// **************************************************************************************
	// surfaceCreated() or surfaceDestroyed()
	// * Starts the animation thread, creating a new one if the old one has terminated.
	// **************************************************************************************	
    
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// A finished Thread cannot be started again, so a new one is built once the previous
		// thread has ended. It posts to the same status handler.
		if(thread.getState() == Thread.State.TERMINATED){
			// The new thread starts with mode 0, not the previous thread's mode.
			thread = new a8Thread(getHolder(), mContext, thread.mHandler);
			thread.setRunning(true);
			thread.start();
			
		} else{
			
			// On the first surface, this starts the thread built in the constructor.
			thread.setRunning(true);
            thread.start();				         
		}	         
	
	}
	
	// stops the animation thread
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
			
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
		// Clearing mRun lets run finish its current frame and exit, and join then waits for that.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				Thread.sleep(5);
				retry = false;
			} catch (InterruptedException e) {}
		}
	
	}
	
	// releases the sounds when the view leaves its window
	
	@Override
	protected void onDetachedFromWindow() {
		// The surface goes first, and with it the thread, so no frame plays a sound after this.
		super.onDetachedFromWindow();
		// After release, the sample ids loaded in the constructor no longer play.
		_soundPool.release();
	}
	
	
	//set the textview & ad view
	public void setTextView(TextView textView, AdView adView){		
		// Must be called before the game thread first changes mode, because the handler uses both
		// views on every message.
		mStatusText = textView;
		mAd = adView;		
	}	
	
}
