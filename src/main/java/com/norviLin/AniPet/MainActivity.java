/*
 * Activity hosting the full-screen GameView, with a back-key exit dialog, a message box, and
 * starting and stopping of three overlay services. Dialog text is English when
 * saveGlobal.s_version/100 is 2 and Korean otherwise. The Process exit stops all services, frees
 * scene bitmaps and kills the process, while the other exit only brings up the home screen.
 */
package com.norviLin.AniPet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import saveData.saveGlobal;

import service1.ser1_GLrenderer;
import service1.ser1_TopView;

import service2.ser2_GLrenderer;
import service2.ser2_TopView;

import service3.ser3_GLrenderer;
import service3.ser3_TopView;

public class MainActivity extends Activity {

	GameView MainGame;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Passing this makes Logo's Global constructor store the activity in Global.m_acti, which
		// other code uses for toasts.
		MainGame = new GameView(getBaseContext(), null, this);
		setContentView(MainGame);
	} 
	
	protected void onDestroy() {
			
			recycleObject();
			super.onDestroy();

		} 
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				QuitGame();
				// Consumes the back key so the activity is not finished; the dialog decides what
				// happens.
				return true;

		}

		return super.onKeyDown(keyCode, event);
	}

	public void StartServiceView() {

		// character_call picks the next service, so successive calls start service 1, 2, then 3.
		// Any value of 3 or more starts nothing until a Stop method resets it to 0.
		switch( saveGlobal.character_call ) {
		case 0 :
			startService(new Intent(this, ser1_TopView.class));
			saveGlobal.character_call++;
			break;

		case 1:
			startService(new Intent(this, ser2_TopView.class));
			saveGlobal.character_call++;
			break;

		case 2:
			startService(new Intent(this, ser3_TopView.class));
			saveGlobal.character_call++;
			break;

		}
	}
	
	public void StopServiceView() {

		saveGlobal.character_call = 0;
		
		// Only sets the renderers' isRecycle flags; the RE methods are what stop the services.
		ser1_GLrenderer.isRecycle = true;
		ser2_GLrenderer.isRecycle = true;
		ser3_GLrenderer.isRecycle = true;

	}
	
	public void StopServiceViewRE1() {

		saveGlobal.character_call = 0;
		
		stopService(new Intent(this,ser1_TopView.class));
	}
	
	public void StopServiceViewRE2() {

		saveGlobal.character_call = 0;
		
		stopService(new Intent(this,ser2_TopView.class));

	}
	
	public void StopServiceViewRE3() {

		saveGlobal.character_call = 0;
		
		stopService(new Intent(this,ser3_TopView.class));

	}

	public void QuitGame() {
		// Integer division: s_version 215 gives 2 and English labels, while 150 gives 1 and
		// Korean.
		if ( saveGlobal.s_version / 100 == 2 )
			new AlertDialog.Builder(this)
        	.setTitle( "Maplewood's Game" )
        	.setMessage("What do you want to exit?")
        	.setPositiveButton( "Activity", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			// Launching the home intent sends the game to the background without stopping
        			// services or the process.
        			Intent i = new Intent();
					i.setAction(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					startActivity(i);
        		}
        	})
        	.setNeutralButton("Process", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			
        			// Flags the renderers, stops all three services, resets the counter and frees
        			// bitmaps before killProcess, because killProcess ends the process at once.
        			StopServiceView();
        			StopServiceViewRE1();
        			StopServiceViewRE2();
        			StopServiceViewRE3();

        			recycleObject();
        			android.os.Process.killProcess( android.os.Process.myPid() );
        			
        		}
        	})
        	.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
        		// Cancel does nothing, and the dialog just closes.
        		public void onClick(DialogInterface dialog, int whichButton) {
        			
        		}
			}).show();
		else
			new AlertDialog.Builder(this)
        	.setTitle( "Maplewood's Game" )
        	.setMessage("게임을 종료하시겠습니까?")
        	.setPositiveButton( "종료", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {		
        			Intent i = new Intent();
					i.setAction(Intent.ACTION_MAIN);
					i.addCategory(Intent.CATEGORY_HOME);
					startActivity(i);
        		}
        	})
        	.setNeutralButton("프로세스", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			
        			StopServiceView();
        			StopServiceViewRE1();
        			StopServiceViewRE2();
        			StopServiceViewRE3();

        			recycleObject();
        			android.os.Process.killProcess( android.os.Process.myPid() );
        			
        		}
        	})
        	.setNegativeButton("취소", new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			
        		}
			}).show();
	}
	
	public void MessageBox( CharSequence m ) {
		// The same version test as QuitGame picks the OK label's language; the button only closes
		// the dialog.
		if ( saveGlobal.s_version / 100 == 2 )
			new AlertDialog.Builder(this)
			.setTitle( "Maplewood's Game" )
			.setMessage( m )
			.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
				}
			}).show();
		else
			new AlertDialog.Builder(this)
			.setTitle( "Maplewood's Game" )
			.setMessage( m )
			.setNeutralButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
				}
			}).show();
	}
	
	/**
	 * Does nothing before the first loading frame has built MainGame.m_director.
	 */
	public void recycleObject() {
		
		if (MainGame.m_director == null)
			return;
		// Frees every sprite bitmap in all four scenes; afterwards those sprites draw nothing
		// because bit_img is null.
		MainGame.m_director.scene1.recycleBitmap();
		MainGame.m_director.scene2.recycleBitmap();
		MainGame.m_director.scene3.recycleBitmap();
		MainGame.m_director.scene4.recycleBitmap();

		Log.v("test","Recycle Complete");
		
	}
}
