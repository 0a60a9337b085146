/*
 * Stand-in for the GL thread and driver: a Robolectric shadow of GLSurfaceView that runs its
 * renderer on requestRender, one frame at a time, with a GL10 that does nothing.
 */
package stubs;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class GLSurfaceShadow extends ScreenShadow {

	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);

	private static final Object FRAME = new Object();

	/** The view whose frame is being drawn, so that GLUtilsShadow knows whose texture it gets. */
	static GLSurfaceShadow drawing;

	private GLSurfaceView.Renderer renderer;
	private boolean surfaceCreated;
	private volatile Bitmap frame;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	/** There is no GL thread to tell: requestRender draws at once. */
	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	/** Draws a frame now, as the GL thread would, while the view is in a window. */
	@Implementation
	protected void requestRender() {
		synchronized (FRAME) {
			if (renderer == null || !realView.isAttachedToWindow())
				return;
			drawing = this;
			try {
				if (!surfaceCreated) {
					surfaceCreated = true;
					renderer.onSurfaceCreated(GL, null);
					renderer.onSurfaceChanged(GL, realView.getWidth(), realView.getHeight());
				}
				renderer.onDrawFrame(GL);
			} finally {
				drawing = null;
			}
		}
	}

	/** The bitmap last uploaded as this view's texture. */
	public Bitmap getFrame() {
		return frame;
	}

	void setFrame(Bitmap bitmap) {
		frame = bitmap;
	}
}
