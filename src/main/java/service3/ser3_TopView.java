/*
 * Keeps a small GL view floating above other apps in a movable window, run from a foreground
 * service. Touches drag the window, and a quick fling gives it a velocity. A background thread
 * sleeps 10 ms per tick; each tick it stores in the static ser3_ServiceGlobal.StatePoint which
 * screen edge or corner the window touches, applies gravity and friction while the window is free,
 * and posts a message. The Handler applies the new layout on the thread that created it. The touch
 * listener, the thread and the handler all share m_Params, and SetMaxPoint must run before
 * CheckPointOut so clamping uses the current display size.
 */
package service3;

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

public class ser3_TopView extends Service{
	private WindowManager m_WindowManager;
	public WindowManager.LayoutParams m_Params;
	private ser3_GLGameView m_AOTView;
	private ServiceThread m_ServiceThread;
	private ser3_ServiceGlobal m_serviceGlobal;
	private saveGlobal m_saveGlobal;

	//Point
	private int Point_mx,Point_sx,Point_dx,Point_my,Point_sy,Point_dy;
	private float Point_tx,Point_ty;
	private long Timer,TimerT,TimerG;
	public int isThisMove;

	//MOVING
	private int gravityOp1,gravityOp2,gravityOp3;
	
	// MOVING
	public int Size;
	private float Ratio;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		//foreground
		Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        
        Notification notification = new Notification(R.drawable.ic_launcher, "Service Start",System.currentTimeMillis());
        notification.setLatestEventInfo(this, "nPone's Game", "Ani Pet", pendingIntent);
        // Running in the foreground with a notification that opens MainActivity makes the system
        // less likely to stop the service.
        startForeground(2348, notification);

		
		
		m_saveGlobal = new saveGlobal();
		m_serviceGlobal  = new ser3_ServiceGlobal();
		m_AOTView = new ser3_GLGameView(this);

		m_AOTView.setOnTouchListener(m_TouchListener);

		//Service
		m_WindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int display_x = m_WindowManager.getDefaultDisplay().getWidth();
		int display_y = m_WindowManager.getDefaultDisplay().getHeight();
		
		//MOVING
		Ratio = (float)display_x / 480;
		// Ratio is the larger of width/480 and height/800, capped at 1, so only small displays
		// shrink the view. For example, 320x480 gives 0.667 and 0.6, so the ratio is 0.667, and a
		// saved size of 128 becomes 85.
		if(Ratio < (float)display_y / 800) Ratio = (float)display_y / 800;
		if(Ratio > 1f) Ratio = 1f;
		
		Size = m_saveGlobal.SetSize();
		Size = (int)(Size * Ratio);
		
		
		//세이브 데이터 가져옵니다.
		gravityOp1 = m_saveGlobal.SetGravity(1);
		gravityOp2 = m_saveGlobal.SetGravity(2);
		gravityOp3 = m_saveGlobal.SetGravity(3);

		m_Params = new WindowManager.LayoutParams(
			Size,
			Size, 
			WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 
			PixelFormat.TRANSLUCENT
			);
		m_Params.gravity = Gravity.TOP | Gravity.LEFT;
		m_Params.x = display_x / 2 - (int)(64 * Ratio); 
		m_Params.y = 100;	
		// TYPE_PHONE draws the window above other apps. FLAG_NOT_FOCUSABLE leaves key input to the
		// app underneath.
		m_WindowManager.addView(m_AOTView, m_Params);
		
		Point_mx = 0;
		Point_my = 0;
		StopDelta();
		Point_sx = 0;
		Point_sy = 0;
		Point_tx = 0;
		Point_tx = 0;
		Timer = 0;
		TimerT = 0;
		TimerG = 0;
		isThisMove = 0;

		// This needs Size, so it must come after the scaling above and before the thread starts
		// clamping.
		SetMaxPoint();

		m_serviceGlobal.initTopView(1,this,Timer);
		m_ServiceThread = new ServiceThread();
		m_ServiceThread.start();
	}

	@Override
	public void onDestroy() {
		boolean retry = true;
		// The flag is cleared first, and the join retries after interrupts, so the thread has
		// stopped changing m_Params before the view is removed.
		m_ServiceThread.loop = false;
		while (retry) {
			try {
				m_ServiceThread.join();
				retry = false;
			} catch (InterruptedException e) {}
		}
		if (m_WindowManager != null) {
			if (m_AOTView != null) m_WindowManager.removeView(m_AOTView);
		}
		super.onDestroy();
	}
	
	/**
	 * Returns 0 while a finger holds the window. Otherwise it returns a keypad-style code: 7, 8
	 * and 9 on the top edge, 4, 5 and 6 in the middle, and 1, 2 and 3 on the bottom edge, left to
	 * right. The code 5 means no edge is touched. The exact equality tests rely on CheckPointOut
	 * snapping positions to 0 or the maximum.
	 */
	int CheckPointWhere(){
		if(ser3_ServiceGlobal.StatePoint == 0) return 0;
		if(m_Params.y == 0){
			if(m_Params.x == Point_mx) return 9;
			else if(m_Params.x == 0) return 7;
			else return 8;
		}else if(m_Params.x == Point_mx){
			if(m_Params.y == Point_my) return 3;
			else return 6;
		}else if(m_Params.x == 0){
			if(m_Params.y == Point_my) return 1;
			else return 4;
		}else if(m_Params.y == Point_my) return 2;
		else return 5;
	}

	public void onConfigurationChanged(Configuration newConfig) 
	{
		SetMaxPoint();
		CheckPointOut();
	};

	public void SetMaxPoint(){
		// This is the largest top-left corner that keeps the whole window on screen.
		Point_mx = m_WindowManager.getDefaultDisplay().getWidth()-Size;
		Point_my = m_WindowManager.getDefaultDisplay().getHeight()-Size;
	}

	/**
	 * Clamps x to [0, Point_mx] and y to [0, Point_my].
	 */
	public void CheckPointOut(){
		if( m_Params.x > Point_mx){
			m_Params.x = Point_mx;
		}
		if( m_Params.y > Point_my){
			m_Params.y = Point_my;
		}
		if( m_Params.x<0){
			m_Params.x = 0;
		}
		if( m_Params.y<0) {
			m_Params.y = 0;
		}
	}

	private View.OnTouchListener m_TouchListener = new View.OnTouchListener() 
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			switch (event.getAction()) 
			{
			case MotionEvent.ACTION_DOWN: 
				Point_tx = event.getX();
				Point_ty = event.getY();
				Point_sx = 0;
				Point_sy = 0;
				StopDelta();
				// State 0 makes the thread zero the velocity and leave the window alone while it
				// is dragged.
				ser3_ServiceGlobal.StatePoint = 0;
				ser3_ServiceGlobal.m_Character.MovePose = 0;
				TimerT = Timer;
				break;
			case MotionEvent.ACTION_UP:
				// A fling is more than 85 pixels of recent drag (7225 is 85 squared) within 20
				// ticks. For example, sx=60 and sy=-70 give 8500, so dx is capped to 23 and dy
				// becomes -7.
				if((Point_sx*Point_sx + Point_sy*Point_sy) > 7225 && (Timer - TimerT < 20)){
					if( Point_sx>=23) Point_dx = 23;
					else if(Point_sx <= -23) Point_dx = -23;
					else Point_dx = Point_sx;
					Point_dy = Point_sy / 10;
				}
				// The thread reclassifies the position on its next tick, starting from the free
				// state.
				ser3_ServiceGlobal.StatePoint = 5;
				break;
			case MotionEvent.ACTION_MOVE: 
				// Restarting the sum every 50 ticks means only recent motion counts toward a
				// fling.
				if(Timer - TimerT > 50){
					Point_sx = 0;
					Point_sy = 0;
					TimerT = Timer;
				}
				// The event coordinates are relative to the view, which follows the finger, so the
				// offset from the down point is the step since the last event.
				int x = (int) (event.getX() - Point_tx);
				int y = (int) (event.getY() - Point_ty);
				Point_sx += x;
				Point_sy += y;
				m_Params.x += x;
				m_Params.y += y;	
				CheckPointOut();
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
				break;
			}
			return true;
		}
	};

	/**
	 * Applies a one-shot velocity that isThisMove requests, then clears the request so it fires
	 * only once.
	 */
	public void Moving(){
		switch(isThisMove){
		case 1:{
			Point_dx = 20;
			Point_dy = -10;
			break;
		}
		case 2:{
			Point_dx = -20;
			Point_dy = -10;
			break;
		}
		case 3:{
			Point_dy = -2;
			break;
		}
		case 4:{
			Point_dy = 2;
			break;
		}
		case 5:{
			Point_dx = 2;
			break;
		}
		case 6:{
			Point_dx = -2;
			break;
		}
		case 7:{
			Point_dy = 1;
			break;
		}
		}
		isThisMove = 0;
	}

	public void StopDelta(){
		Point_dx = 0;
		Point_dy = 0;
	}

	class ServiceThread extends Thread 
	{
		public volatile boolean loop = true;
		@Override
		public void run()
		{
			while (loop) 
			{
				try 
				{
					int temp = ser3_ServiceGlobal.StatePoint;
					CheckPointOut();
					ser3_ServiceGlobal.StatePoint = CheckPointWhere();
					if(temp != ser3_ServiceGlobal.StatePoint){
						// MovePose is kept when leaving the bottom corners (1 or 3) and reset for
						// any other previous state.
						if(temp != 1&&temp!=3)
							ser3_ServiceGlobal.m_Character.MovePose = 0;
						ser3_ServiceGlobal.m_Character.pose = 1;
					}
					Moving();
					final Message msg = handler.obtainMessage();
					
					switch(ser3_ServiceGlobal.StatePoint){
					case 0:{
						StopDelta();
						break;
					}
					case 5:{
						// On every fifth tick, dy grows by gravityOp1 until it reaches gravityOp2.
						// Friction moves dx toward zero by gravityOp3 and snaps it to 0 once it is
						// within that step. For example, dx=23 with a step of 2 goes 21, 19, and
						// so on down to 1, then 0.
						if(TimerG%5 == 0 && Point_dy < gravityOp2){
							Point_dy += gravityOp1;
						}
						if(TimerG%5 == 0){
							if(Point_dx >= gravityOp3){
								Point_dx -= gravityOp3;
							}else if(Point_dx <= -gravityOp3){
								Point_dx += gravityOp3;
							}else Point_dx = 0;
						}
							m_Params.x += Point_dx;
							m_Params.y += Point_dy;
							// The layout itself is updated in handleMessage, not on this thread.
							handler.sendMessage(msg);
						break;
					}
					default:{
							m_Params.x += Point_dx;
							m_Params.y += Point_dy;
							handler.sendMessage(msg);
						}
					}
					// Clamping here lets the next tick's CheckPointWhere find exact edge values.
					CheckPointOut();

					sleep(10);
					Timer++;
					TimerG++;
					ser3_ServiceGlobal.Timer = Timer;
				} 
				catch (InterruptedException e) {}
			}
		}
	}

	//DRAW
	final Handler handler = new Handler() 
	{
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) 
		{
			try 
			{ 
				// updateViewLayout throws IllegalArgumentException when the view is no longer
				// attached, for example after removeView in onDestroy.
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
			} 
			catch (IllegalArgumentException e) {}
		};
	};
	
}
