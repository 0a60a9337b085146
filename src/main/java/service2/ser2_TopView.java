/*
 * Runs a foreground service that floats a translucent GL view over other apps as a pet you can
 * drag and flick. A background thread ticks about every 10 ms: it clamps the window to the screen
 * and sorts its position into a region code shared through ser2_ServiceGlobal. It then applies
 * velocity, with gravity and drag while in the middle, and posts a message so the main-thread
 * handler calls updateViewLayout. Touch sets state 0 to freeze the physics while dragging and
 * state 5 on release.
 */
package service2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norviLin.AniPet.MainActivity;
import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public class ser2_TopView extends Service {

	/**
	 * Point_mx/my are the largest allowed window x/y, Point_sx/sy the finger travel summed since
	 * the swipe window last reset, and Point_dx/dy the velocity per tick.
	 */
	private int Point_mx, Point_my, Point_sx, Point_sy, Point_dx, Point_dy;
	private float Ratio, Point_tx, Point_ty;
	/**
	 * Loop tick counters: Timer drives the swipe window and animations, TimerT marks when the
	 * swipe window began, and TimerG paces gravity to every fifth tick.
	 */
	private long Timer, TimerT, TimerG;
	private ser2_GLGameView m_AOTView;
	public WindowManager.LayoutParams m_Params;
	private ser2_ServiceGlobal m_serviceGlobal;
	private saveGlobal m_saveGlobal;
	private WindowManager m_WindowManager;
	private ServiceThread m_ServiceThread;
	private int gravityOp1, gravityOp2, gravityOp3;
	/**
	 * isThisMove is a one-shot move request that Moving consumes and clears; Size is the window
	 * side in pixels.
	 */
	public int isThisMove,Size;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Intent intent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
				0);
		Notification noti = new Notification(R.drawable.ic_launcher,
				"Service Start", System.currentTimeMillis());
		noti.setLatestEventInfo(this, "nPone's Game", "Ani Pet", contentIntent);
		startForeground(2348, noti);

		m_saveGlobal = new saveGlobal();
		m_serviceGlobal = new ser2_ServiceGlobal();
		m_AOTView = new ser2_GLGameView(this);
		m_AOTView.setOnTouchListener(m_TouchListener);
		m_WindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		
		int display_x = m_WindowManager.getDefaultDisplay().getWidth();
		int display_y = m_WindowManager.getDefaultDisplay().getHeight();
		// Ratio is the larger of the width and height scales against 480x800, capped at 1; for
		// 320x480, 0.667 beats 0.6, so a saved size of 192 becomes 128 after int truncation.
		Ratio=display_x / 480f;
		if(Ratio<display_y / 800f) Ratio=display_y / 800f;
		if(Ratio>1) Ratio=1f;
		Size = m_saveGlobal.SetSize();
		Size*=Ratio;
		
		gravityOp1 = m_saveGlobal.SetGravity(1);
		gravityOp2 = m_saveGlobal.SetGravity(2);
		gravityOp3 = m_saveGlobal.SetGravity(3);
		
		m_Params = new WindowManager.LayoutParams(Size, Size,
				WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);

		m_Params.gravity = Gravity.TOP | Gravity.LEFT;
		// Starts near the horizontal centre: on a 320-wide screen with Ratio 0.667, x = 160 - 42 =
		// 118.
		m_Params.x = display_x/2-(int)(64*Ratio);
		m_Params.y = 100;

		m_WindowManager.addView(m_AOTView, m_Params);

		Point_mx = 0;
		Point_my = 0;
		StopDelta();
		Point_sx = 0; Point_sy = 0; Point_tx = 0; Point_tx = 0; Timer = 0;
		TimerT = 0; TimerG = 0; isThisMove = 0;
		
		SetMaxPoint();

		m_serviceGlobal.initTopView(1, this, Timer);

		m_ServiceThread = new ServiceThread();
		m_ServiceThread.start();
	}

	@Override
	public void onDestroy() {

		// The thread is joined, retrying on interrupts, before the view is removed, so the loop no
		// longer moves it.
		m_ServiceThread.loop = false;
		boolean retry = true;
		while (retry) {
			try {
				m_ServiceThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// do nothing
			}
		}

		if (m_WindowManager != null && m_AOTView != null)
			m_WindowManager.removeView(m_AOTView);

		super.onDestroy();
	}

	/**
	 * Maps the clamped position to a region: 0 while held, corners 1, 3, 7, 9, edges 2, 4, 6, 8,
	 * middle 5; the top row is tested first, so top corners never read as sides.
	 */
	int CheckPointWhere() {
		if (ser2_ServiceGlobal.StatePoint == 0)
			return 0;
		if (m_Params.y == 0) {
			if (m_Params.x == Point_mx)
				return 9; // right top
			else if (m_Params.x == 0)
				return 7; // left top
			else
				return 8; // top
		}
		if (m_Params.x == Point_mx) {
			if (m_Params.y == Point_my)
				return 3; // right bottom
			else
				return 6; // right
		}
		if (m_Params.x == 0) {
			if (m_Params.y == Point_my)
				return 1; // left bottom
			else
				return 4; // left
		}
		if (m_Params.y == Point_my)
			return 2; // bottom
		else
			return 5; // middle
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SetMaxPoint();
		CheckPointOut();
	}

	/**
	 * Largest x and y that keep the Size-square window fully on the display; recomputed on
	 * rotation.
	 */
	public void SetMaxPoint() {
		Point_mx = m_WindowManager.getDefaultDisplay().getWidth()-Size;
		Point_my = m_WindowManager.getDefaultDisplay().getHeight()-Size;
	}

	/* check point x and y out*/
	public void CheckPointOut() {
		if (m_Params.x > Point_mx)
			m_Params.x = Point_mx;
		if (m_Params.y > Point_my)
			m_Params.y = Point_my;
		if (m_Params.x < 0)
			m_Params.x = 0;
		if (m_Params.y < 0)
			m_Params.y = 0;
	}

	/**
	 * Cases 1 and 2 jump up and sideways, while cases 3 to 7 set one axis and keep the other.
	 */
	public void Moving() {
		switch (isThisMove) {
		case 1:
			Point_dx = 20;
			Point_dy = -10;
			break;
		case 2:
			Point_dx = -20;
			Point_dy = -10;
			break;
		case 3:
			Point_dy = -2;
			break;
		case 4:
			Point_dy = 2;
			break;
		case 5:
			Point_dx = 2;
			break;
		case 6:
			Point_dx = -2;
			break;
		case 7:
			Point_dy = 1;
			break;
		}
		isThisMove = 0;
	}
	public void StopDelta() {
		Point_dx = 0;
		Point_dy = 0;
	}

	class ServiceThread extends Thread {
		public volatile boolean loop = true;

		@Override
		public void run() {
			while (loop) {
				try {
					Message msg;
					int temp = ser2_ServiceGlobal.StatePoint;
					CheckPointOut();
					ser2_ServiceGlobal.StatePoint = CheckPointWhere();
					
					// On a region change the pose resets, but MovePose survives when leaving a
					// bottom corner.
					if (temp != ser2_ServiceGlobal.StatePoint) {
						if (!(temp == 1 || temp == 3))
							ser2_ServiceGlobal.m_Character.MovePose = 0;
						ser2_ServiceGlobal.m_Character.pose = 1;
					}
					Moving();
					
					msg = handler.obtainMessage();

					switch (ser2_ServiceGlobal.StatePoint) {
					case 0:
						StopDelta();
						break;
					// Free fall: every fifth tick dy grows by gravityOp1 until it reaches
					// gravityOp2, and dx shrinks toward 0 by gravityOp3, snapping to 0 inside that
					// band.
					case 5:
						if (TimerG%5==0
								&& Point_dy < gravityOp2)
							Point_dy += gravityOp1;
						if (TimerG%5==0) {
							if (Point_dx >= gravityOp3) {
								Point_dx -= gravityOp3;
							} else if (Point_dx <= -gravityOp3) {
								Point_dx += gravityOp3;
							} else
								Point_dx = 0;
						}
					   m_Params.x += Point_dx;
					   m_Params.y += Point_dy;
					   handler.sendMessage(msg);
					   break;
					default:
					   m_Params.x += Point_dx;
					   m_Params.y += Point_dy;
					   handler.sendMessage(msg);
						break;
					}
					
					
					CheckPointOut();
					sleep(10);
					Timer++;
					TimerG++;
					ser2_ServiceGlobal.Timer = Timer;
				} catch (InterruptedException e) {
					// do nothing
				}
			}
		}
	}

	/**
	 * Built on the service's main thread, so the layout update runs there; the exception thrown
	 * for a detached view is ignored.
	 */
	final Handler handler = new Handler()
	{		@SuppressLint("HandlerLeak")
			// for updateViewLayout in thread
			@Override
            public void handleMessage(Message msg) {
				try{
					m_WindowManager.updateViewLayout(m_AOTView, m_Params);
				}catch(IllegalArgumentException e){
				}
	        }
	};

	private View.OnTouchListener m_TouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int x,y;
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				Point_tx = event.getX();
				Point_ty = event.getY();
				Point_sx = 0; Point_sy = 0;
				StopDelta();
				ser2_ServiceGlobal.StatePoint = 0;
				ser2_ServiceGlobal.m_Character.MovePose = 0;
				TimerT = Timer;
				break;
			case MotionEvent.ACTION_MOVE:
				// Travel older than 50 ticks (about 0.5 s) is dropped, so only the recent stroke
				// counts as a flick.
				if (Timer-TimerT > 50) {
					Point_sx = 0; Point_sy = 0; TimerT = Timer;
				}
				x = (int) (event.getX() - Point_tx);
				y = (int) (event.getY() - Point_ty);
				
				Point_sx+=x; Point_sy+=y;
				m_Params.x += x; m_Params.y += y;
				CheckPointOut();
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
				break;
			case MotionEvent.ACTION_UP:
				// A flick needs more than 85 px of recent travel within 20 ticks: sx 90, sy -40
				// gives 9700, so dx = 23 and dy = -4.
				if (Point_sx*Point_sx+Point_sy*Point_sy > 7225 && Timer-TimerT < 20) {
					if (Point_sx >= 23) Point_dx = 23;
					else if (Point_sx <= -23) Point_dx = -23;
					else Point_dx = Point_sx;
					Point_dy = Point_sy/10;
				}
				// Releasing hands control back to the loop, which recomputes the real region on
				// its next tick.
				ser2_ServiceGlobal.StatePoint = 5;
				break;
			default:
				break;
			}
			return true;
		}
	};

}
