/*
 * Surface view that owns the render loop and routes touches. A worker thread locks the canvas each
 * iteration. The first frame draws the logo, later frames run LoadGame, which builds MainDirector
 * once and fades the logo, and once the fade completes every frame goes to the director. Touches
 * reach scene sprites only after loading completes, and the surface callbacks start the thread and
 * stop it with a join.
 */
package com.norviLin.AniPet;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import baseClass.Logo;
import baseClass.Scene;

import mainSrc.MainDirector;

public class GameView extends SurfaceView implements SurfaceHolder.Callback{
	
	GameThread m_thread;
	MainDirector m_director;
	Context m_context;
	Logo m_logo;
	
    class GameThread extends Thread {
    	
    	SurfaceHolder m_holder;
    	/**
    	 * Volatile so the loop sees SetLoop(false) called from the UI thread in surfaceDestroyed.
    	 */
    	private volatile boolean Is_Run;
    	
    	public void SetLoop(boolean Is)
    	{
    		Is_Run = Is;
    	}
    	
    	public GameThread(Context context, SurfaceHolder holder) {
    		m_holder = holder;
    		Is_Run = true;    		
    	}
    	
    	public void run() {

			while (Is_Run) 
			{
				Canvas MyCanvas = null;
				
				try {
					synchronized (m_holder) {
						MyCanvas = m_holder.lockCanvas();
						
						if (m_logo.isDrawLogo == false)
						{
							m_logo.DrawLogo(MyCanvas);	
						}
						else{
							if (m_logo.isCompleteLoad == false)
								LoadGame(MyCanvas);
							else
								m_director.ShowScene(MyCanvas);	
						}
					}					
				}
				
				catch(IllegalArgumentException e) {}
				catch (NullPointerException e) {}
				
				finally {
					// Exceptions during a frame are swallowed, and a locked canvas is still posted
					// so the surface is not left locked.
					if (MyCanvas != null)
						m_holder.unlockCanvasAndPost ( MyCanvas );
				}
				
			}

		}

    }
    
    public GameView(Context context, AttributeSet attrs, MainActivity act) {
    	super(context, attrs);
        
    	SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		m_thread = new GameThread(context, holder);
		
		m_logo = new Logo(context, R.drawable.logo, R.drawable.black, act);

		m_context = context;

    }
    
    public void LoadGame(Canvas canvas)
    {
    	if ( m_logo.isLoadfile == false)
    	{  		
    		// MainDirector is built on the render thread during the fade, after Logo's constructor
    		// has set the shared context and scale factors its sprites need.
    		m_director = new MainDirector();    		

    		m_logo.isLoadfile = true;
    	}
		m_logo.fadeout_logo(canvas);
    }
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if(m_logo.isCompleteLoad == true)
		{
			switch ( event.getAction() )
			{
				case MotionEvent.ACTION_DOWN:
					if(m_director.Current_scene.getSubnum() != 0)
						onTouch( 0, event.getX(), event.getY() );
					break;
				case MotionEvent.ACTION_UP:
					if(m_director.Current_scene.getSubnum() != 0)
						onTouch( 2, event.getX(), event.getY() );
					break;
				case MotionEvent.ACTION_MOVE:
					if(m_director.Current_scene.getSubnum() != 0)
						onTouch( 1, event.getX(), event.getY() );
					break;
			}
		}

		
		// Returning true consumes the event, so the view keeps receiving the gesture's move and up
		// events.
		return true;
	}

	public void onTouch( int  Want, float x, float y )
    {
    	Scene Temp = m_director.Current_scene;  	  	
    	
    	// Every touchable, visible sprite in a visible layer whose bounds contain the point gets
    	// the event, so overlapping sprites all respond, in layer then insertion order. Want is 0
    	// for down, 1 for move and 2 for up.
    	for ( int i = 0; i < Temp.getSubnum(); i++ )
    		for ( int j = 0; j < Temp.SubLayer.get(i).getSubnum(); j++ )
    			if(Temp.SubLayer.get(i).SubSprite.get(j).state == 2)
    				if(Temp.SubLayer.get(i).visible == true)
    					if(Temp.SubLayer.get(i).SubSprite.get(j).visible == true)
    						if ( Temp.SubLayer.get(i).SubSprite.get(j).Touch_Check( x, y ) )
    							switch( Want )
    							{
    							case 0:
    								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Down( x, y, m_director);
    								break;
    							case 1:
    								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Move( x, y, m_director);
    								break;
    							case 2:
    								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Up( x, y, m_director);
    								break;
    							}
    	
    }
	

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// A Thread can be started only once, so a finished loop is replaced before restarting.
		if (m_thread.getState() == Thread.State.TERMINATED )
			m_thread = new GameThread(m_context, holder);
		
		m_thread.SetLoop(true);
		m_thread.start();
		
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		boolean Is_Entry= true;
		
		m_thread.SetLoop(false);
		
		// Retries the join after interruption, so the callback returns only after the loop has
		// exited.
		while(Is_Entry)
		{
			try {
				m_thread.join();
				Is_Entry = false;
			} catch (InterruptedException e) {

			}
		}	
	}

}
