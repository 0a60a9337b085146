/*
 * Stand-in for the device's screen: a Robolectric shadow of SurfaceView whose holder draws into one
 * screen Bitmap, made by the runner or a test, instead of a display surface.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ScreenShadow extends ShadowSurfaceView {

	/** What the screen shows; null leaves lockCanvas without a surface, as before it is created. */
	public static volatile Bitmap screen;

	/** How many frames have been drawn, so that a caller can wait for the next one. */
	public static volatile int frames;

	private final Screen holder = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/**
	 * Keeps the added callbacks (getCallbacks) and lends a Canvas on the screen, like a display at
	 * most once a 16 ms refresh.
	 */
	public static class Screen extends FakeSurfaceHolder {
		private long refresh;

		@Override
		public Canvas lockCanvas() {
			long wait = refresh + 16 - System.currentTimeMillis();
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			refresh = System.currentTimeMillis();
			Bitmap shown = screen;
			return shown == null ? null : new Canvas(shown);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	}
}
