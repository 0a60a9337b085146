package service2;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

/**
 * GL view of the second pet, drawn only on request. GameThread asks for a frame every 10 ms.
 */
public class ser2_GLGameView extends GLSurfaceView {

	public static volatile GameThread m_GameThread;
	public static ser2_GLrenderer m_GLrenderer;
	public static boolean isRun;
	public static boolean isWait;

	public ser2_GLGameView(Context context) {
		super(context);
		// RGBA 8888 plus the translucent holder format lets the transparent clear colour show
		// through.
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);

		m_GLrenderer = new ser2_GLrenderer(context);
		setRenderer(m_GLrenderer);

		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		setFocusableInTouchMode(true);

		m_GameThread = new GameThread();
		m_GameThread.start();
	}

	public class GameThread extends Thread {
		public GameThread() {
			isRun = true;
			isWait = false;
		}

		@Override
		public void run() {
			// A newer view's thread takes m_GameThread, and this one ends.
			while (isRun && m_GameThread == this) {
				try {
					requestRender();
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				synchronized (this) {
					if (isWait) {
						try { wait(); } catch (Exception e) { }
					}
				}
			}
		}

		public void pauseThread() {
			isWait = true;
			synchronized (this) {
				notify();
			}
		}

		public void resumeThread() {
			isWait = false;
			synchronized (this) {
				notify();
			}
		}
	}
}
