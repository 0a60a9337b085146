/*
 * Hosts a translucent GL surface whose renderer draws only on request, and starts a GameThread
 * that calls requestRender about every 10 ms. The thread, the renderer and the run and wait flags
 * are static, so they are shared globally, and pauseThread and resumeThread toggle isWait to park
 * or wake that thread.
 */
package service3;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class ser3_GLGameView extends GLSurfaceView {
	
	public static volatile GameThread m_GameThread;
	public static ser3_GLrenderer m_GLrenderer;
	public static boolean isRun;
	public static boolean isWait;
	
	public ser3_GLGameView(Context context) {
        super(context);
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        m_GLrenderer = new ser3_GLrenderer(context);
        super.setRenderer(m_GLrenderer);
        super.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // With render-when-dirty, frames appear only when GameThread requests them.
        super.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        super.setFocusableInTouchMode(true);

        m_GameThread = new GameThread(context);
        m_GameThread.start();
    }

	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
	@Override
    public boolean onTouchEvent(final MotionEvent event) {
        return super.onTouchEvent(event);
    }
	
	
	/*----------------------- about GameThread -----------------------*/
	public class GameThread extends Thread {
        /**
         * Constructing a thread clears isWait and sets isRun, so a new view also lifts any pause.
         */
        public GameThread(Context context) {
            ser3_GLGameView.isRun = true;
            ser3_GLGameView.isWait = false;
        }
        @Override
        public void run() {
            // A newer view's thread takes m_GameThread, and this one ends.
            while (ser3_GLGameView.isRun && ser3_GLGameView.m_GameThread == this) {

                try {
                	ser3_GLGameView.this.requestRender();
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
                // When paused, the thread blocks on its own monitor after one more render;
                // resumeThread's notify wakes it.
                synchronized (this) {
                    if (ser3_GLGameView.isWait) {
                        try {
                            wait();
							
                        } catch (Exception e) { }
                    }
                }

            }
        }
        /**
         * The flag is set first, so the thread sees it at its next check; the notify only matters
         * if the thread is already waiting.
         */
        public void pauseThread() {
        	ser3_GLGameView.isWait = true;
            synchronized (this) {
                notify();
            }
        }
        public void resumeThread() {
        	ser3_GLGameView.isWait = false;
            synchronized (this) {
                notify();
            }
        }
    }
	/*----------------------- about GameThread -----------------------*/
	
}
