/*
 * Runs a foreground service that floats a character view over other apps as its own window and
 * moves that window around the screen. Touch events on the view drag the window, and a fast, long
 * swipe on release sets a throw velocity. A worker thread ticks about every 10 ms: it classifies
 * where the window sits against the screen edges, applies gravity and drag to the velocity, clamps
 * the position, and asks the main-thread handler to push the new layout. State is shared with
 * other code through static fields of ser1_ServiceGlobal: StatePoint, Timer and the character's
 * pose fields.
 */
package service1;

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
import android.view.View.OnTouchListener;
import android.view.WindowManager;

import com.norviLin.AniPet.MainActivity;
import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public class ser1_TopView extends Service {
	/* Ani Characters Image Size */
	public int Size;
	/**
	 * One-shot move request from 1 to 7, turned into a velocity by Moving on the next tick and
	 * then reset to 0.
	 */
	public int isThisMove;

	private saveGlobal m_saveGlobal = null;
	/**
	 * Read from saveGlobal and used in the falling case: option 1 is the downward step, option 2
	 * caps the fall speed, and option 3 is the horizontal drag per step.
	 */
	private int gravityOp1, gravityOp2, gravityOp3;
	/**
	 * The larger of width/480 and height/800, capped at 1, so the character only ever shrinks on
	 * small screens.
	 */
	private float Ratio;

	/* Point Cordi */
	private float Point_tx, Point_ty;// Touch Point Save Value
	/**
	 * Distance dragged since the last reset of the drag window, used on release to detect a flick.
	 */
	private int Point_sx, Point_sy; // Save dx,dy when Point UP
	/**
	 * Velocity in pixels per tick, added to the window position by the thread.
	 */
	private int Point_dx, Point_dy; // Button Moving Delta
	/**
	 * Largest x and y the window's top-left corner may take so the view stays on screen; set by
	 * SetMaxPoint.
	 */
	private int Point_mx, Point_my; // MAX Cordi
	// ------------------------------------------------------------------------------------/

	private WindowManager m_WindowManager;
	public WindowManager.LayoutParams m_Params;
	private ser1_GLGameView m_AOTView;

	private ser1_ServiceGlobal m_serviceGlobal = null;
	/**
	 * Timer counts thread ticks, TimerT marks the start of the current drag window, and TimerG
	 * paces gravity to every fifth tick.
	 */
	private long Timer, TimerG, TimerT;
	private ServiceThread m_ServiceThread;

	/**
	 * Runs on the thread that created the service, because the worker thread must not touch the
	 * view; an IllegalArgumentException from updateViewLayout is ignored.
	 */
	final Handler handler = new Handler() {

		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			try {
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
			} catch (IllegalArgumentException e) {
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, MainActivity.class), 0);
		Notification notification = new Notification(R.drawable.ic_launcher,
				"Service Start", System.currentTimeMillis());
		notification.setLatestEventInfo(this, "nPone's Game", "Ani Pet",
				contentIntent);
		// Makes the service foreground, with a notification that opens MainActivity.
		startForeground(2348, notification);

		m_saveGlobal = new saveGlobal();
		m_serviceGlobal = new ser1_ServiceGlobal();
		m_AOTView = new ser1_GLGameView(this); // AOT SET
		m_AOTView.setOnTouchListener(m_TouchListener);

		m_WindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int display_x = m_WindowManager.getDefaultDisplay().getWidth();
		int display_y = m_WindowManager.getDefaultDisplay().getHeight();

		/* General Setting */
		Ratio = display_x / 480.0F;
		if (Ratio < display_y / 800.0F)
			Ratio = display_y / 800.0F;
		if (Ratio > 1)
			Ratio = 1.0f;
		// Scales the saved size, for example 128 at a ratio of 0.667 (a 320x480 display) gives 85.
		Size = m_saveGlobal.SetSize();
		Size = (int) (Size * Ratio);
		gravityOp1 = m_saveGlobal.SetGravity(1);
		gravityOp2 = m_saveGlobal.SetGravity(2);
		gravityOp3 = m_saveGlobal.SetGravity(3);

		// TYPE_PHONE draws over other apps, and FLAG_NOT_FOCUSABLE leaves key input to the app
		// underneath.
		m_Params = new WindowManager.LayoutParams(Size, Size,
				WindowManager.LayoutParams.TYPE_PHONE, // over apps
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // this
																// application's
																// key event not
																// go
				PixelFormat.TRANSLUCENT);
		m_Params.gravity = Gravity.LEFT | Gravity.TOP;
		// Starts near the horizontal center, offset left by 64 scaled.
		m_Params.x = display_x / 2 - (int) (64 * Ratio); // center
		m_Params.y = 100; // top
		m_WindowManager.addView(m_AOTView, m_Params);

		// ---------------------------------------------------------------------------------/
		// Moving Var
		Point_mx = 0;
		Point_my = 0;
		StopDelta();
		Point_sx = 0;
		Point_sy = 0;
		Point_tx = 0;
		Point_tx = 0;
		// Timer
		Timer = 0;
		TimerT = 0;
		TimerG = 0;
		isThisMove = 0;
		// Must run after Size is set, because the bounds subtract it.
		SetMaxPoint();

		// Publishes this service and state 1 before the thread starts, so the first tick
		// classifies the position instead of treating it as a drag.
		m_serviceGlobal.initTopView(1, ser1_TopView.this, Timer);

		// ---------------------------------------------------------------------------------/
		m_ServiceThread = new ServiceThread();
		m_ServiceThread.start();
	}

	@Override
	public void onDestroy() {
		// Clears the loop flag and joins until the thread ends, retrying on interrupt, so the
		// window is no longer moved once the view is removed.
		boolean retry = true;
		m_ServiceThread.loop = false;
		while (retry) {
			try {
				m_ServiceThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		if (m_WindowManager != null) {
			if (m_AOTView != null)
				m_WindowManager.removeView(m_AOTView);
		}
		super.onDestroy();
	}

	/**
	 * Compares for exact equality, which works because CheckPointOut snaps the position to 0 or
	 * the max. The top row is tested first, so the top corners win over the sides; for example, x
	 * == Point_mx and y == Point_my gives 3.
	 */
	int CheckPointWhere() { // 0:touched 1:bottom_left 2:bottom_center 3:bottom_right 4:left 5:free 6:right
				// 7:top_left 8:top_center 9:top_right
		/* Calculation Touch Point */
		if (ser1_ServiceGlobal.StatePoint == 0)
			return 0;
		if (m_Params.y == 0) {
			if (m_Params.x == Point_mx)
				return 9;
			else if (m_Params.x == 0)
				return 7;
			else
				return 8;
		} else if (m_Params.x == Point_mx) {
			if (m_Params.y == Point_my)
				return 3;
			else
				return 6;
		} else if (m_Params.x == 0) {
			if (m_Params.y == Point_my)
				return 1;
			else
				return 4;
		} else if (m_Params.y == Point_my)
			return 2;
		return 5;
	}

	private OnTouchListener m_TouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// Stores the finger's offset inside the view and zeroes the velocity; state 0 makes
			// the thread stop moving the window while the finger is down.
			case MotionEvent.ACTION_DOWN:// FirstTouch
				Point_tx = event.getX();
				Point_ty = event.getY();
				Point_sx = 0;
				Point_sy = 0;

				StopDelta();
				ser1_ServiceGlobal.StatePoint = 0;
				ser1_ServiceGlobal.m_Character.MovePose = 0;
				// Moving Var
				TimerT = Timer;
				break;
			case MotionEvent.ACTION_MOVE: {
				// Moving Var Set
				if (Timer - TimerT > 50) {
					Point_sx = 0;
					Point_sy = 0;
					TimerT = Timer;
				}
				// Event coordinates are relative to the view, which moves with the finger, so the
				// offset from the first touch point is the travel since the last layout.
				int tx = (int) (event.getX() - Point_tx);
				int ty = (int) (event.getY() - Point_ty);
				Point_sx += tx;
				Point_sy += ty;
				m_Params.x += tx;
				m_Params.y += ty;

				CheckPointOut();
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
				break;
			}
			case MotionEvent.ACTION_UP:
				// Example: sx=60 and sy=70 give 8500 > 7225, so if fewer than 20 ticks have
				// passed, dx becomes 60 capped to 23 and dy becomes 7.
				if (Point_sx * Point_sx + Point_sy * Point_sy > 85 * 85
						&& Timer - TimerT < 20) {
					if (Point_sx >= 23)
						Point_dx = 23;
					else if (Point_sx <= -23)
						Point_dx = -23;
					else
						Point_dx = Point_sx;
					Point_dy = Point_sy / 10;
				}
				// Releasing always hands control back to the thread, which reclassifies the
				// position on its next tick.
				ser1_ServiceGlobal.StatePoint = 5;
				break;
			}
			return true;
		}
	};

	class ServiceThread extends Thread {
		public volatile boolean loop = true;

		@Override
		public void run() {
			while (loop) {
				try {
					int temp = ser1_ServiceGlobal.StatePoint;
					CheckPointOut();
					ser1_ServiceGlobal.StatePoint = CheckPointWhere();
					if (temp != ser1_ServiceGlobal.StatePoint) {
						// On a state change the pose resets to 1, and MovePose is kept only when
						// leaving bottom corner 1 or 3.
						if (temp != 1 && temp != 3)
							ser1_ServiceGlobal.m_Character.MovePose = 0;
						ser1_ServiceGlobal.m_Character.pose = 1;
					}
					// Applied before the switch, so a request moves the window this tick; in state
					// 0 StopDelta wipes it.
					Moving();
					Message msg = handler.obtainMessage();
					switch (ser1_ServiceGlobal.StatePoint) {
					case 0: // Move
						StopDelta();
						break;
					case 5:// falling
						// On every fifth tick, dy grows by gravityOp1 while it is below
						// gravityOp2, and dx decays toward 0 by gravityOp3, becoming 0 once within
						// one step.
						if (TimerG % 5 == 0 && Point_dy < gravityOp2)
							Point_dy += gravityOp1;
						if (TimerG % 5 == 0) {
							if (Point_dx >= gravityOp3)
								Point_dx -= gravityOp3;
							else if (Point_dx <= -gravityOp3)
								Point_dx += gravityOp3;
							else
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
					// Clamps again after moving, so the next CheckPointWhere sees exact edge
					// values.
					CheckPointOut();
					// ---------------------------------------------------------------------------------/
					sleep(10);
					Timer++;
					TimerG++;
					ser1_ServiceGlobal.Timer = Timer;
				} catch (InterruptedException e) {
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// A rotation changes the display size, so the bounds are recomputed and the position is
		// clamped.
		SetMaxPoint();
		CheckPointOut();
	}

	/* Set, Check */
	public void SetMaxPoint() {
		Point_mx = m_WindowManager.getDefaultDisplay().getWidth() - Size;
		Point_my = m_WindowManager.getDefaultDisplay().getHeight() - Size;
	}

	public void CheckPointOut() { // Check Point is Out of Screen
		if (m_Params.x > Point_mx)
			m_Params.x = Point_mx;
		if (m_Params.y > Point_my)
			m_Params.y = Point_my;

		// Lower bounds are applied last, so if Size exceeds the screen the position ends at 0.
		if (m_Params.x < 0)
			m_Params.x = 0;
		if (m_Params.y < 0)
			m_Params.y = 0;
	}

	public void Moving() {
		// Cases 1 and 2 set both components, while cases 3 to 7 set one and leave the other
		// unchanged.
		switch (isThisMove) {
		case 1:// Right moving
			Point_dx = 20;
			Point_dy = -10;
			break;
		case 2:// Left moving
			Point_dx = -20;
			Point_dy = -10;
			break;
		case 3:// upper moving
			Point_dy = -2;
			break;
		case 4:// lower moving
			Point_dy = 2;
			break;
		case 5:// right moving
			Point_dx = 2;
			break;
		case 6:// left moving
			Point_dx = -2;
			break;
		case 7:// fallen moving
			Point_dy = 1;
			break;
		default:
			break;
		}
		isThisMove = 0;
	}

	public void StopDelta() {
		Point_dx = 0;
		Point_dy = 0;
	}
}
