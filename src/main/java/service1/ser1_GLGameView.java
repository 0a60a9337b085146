package service1;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class ser1_GLGameView extends GLSurfaceView {
	public static ser1_GLrenderer m_GLrenderer;

	public ser1_GLGameView(Context context) {
		super(context);
		// RGBA 8888 plus the translucent holder format lets the transparent clear colour show
		// through.
		this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

		m_GLrenderer = new ser1_GLrenderer(context);

		setRenderer(m_GLrenderer);

		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// Frames are drawn only when requestRender is called, which the game thread does every 10
		// ms.
		setRenderMode(RENDERMODE_WHEN_DIRTY);

		setFocusableInTouchMode(true);

		m_GameThread = new GameThread(context);
		m_GameThread.start();
	}


	@Override public boolean onKeyDown(int keyCode, KeyEvent msg) {return super.onKeyDown(keyCode, msg);}
	@Override public boolean onTouchEvent(MotionEvent event){return super.onTouchEvent(event);}
	///////////////////////////////////////쓰레드부분///////////////////////////////////////
	static public boolean isRun;
	static public boolean isWait;		//Pause인지 ..
	static public volatile GameThread m_GameThread;
	public class GameThread extends Thread { // 렌더 요청을 주기적으로 보내는 쓰레드
		public GameThread(Context context) {
			isRun = true;//그림의 여부를 위한 변수.
			isWait = false;//pause의 시작은 false
		}
		public void run() {
			// isRun is static, so clearing it from anywhere ends this loop after the current pass.
			// A newer view's thread takes m_GameThread, and this one ends too.
			while (isRun && m_GameThread == this) {
				// 화면 갱신
				try {
					requestRender();
					sleep(10);

				} catch(InterruptedException e) {
					e.printStackTrace();
				}
				synchronized(this) {//WAIT을 하는데 여기서 동기화 시킨다.
					// Checked under the same lock that pauseThread and resumeThread notify on, so
					// the thread blocks here until resumed.
					if(isWait) {
						try{wait();}catch(Exception e){}
					}
				}
			}
		}
		public void pauseThread() { // 쓰레드정지
			isWait = true;
			synchronized(this) {
				notify();
			}
		}

		public void resumeThread() { // 쓰레드 재개
			isWait = false;
			synchronized(this) {
				notify();
			}
		}
	}
}
