/*
 * Stand-in for the GL driver's texture upload: a Robolectric shadow of GLUtils that keeps the
 * uploaded bitmap as the current frame of the GLSurfaceView being drawn.
 */
package stubs;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class GLUtilsShadow {

	@Implementation
	protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
		if (GLSurfaceShadow.drawing != null)
			GLSurfaceShadow.drawing.setFrame(bitmap);
	}
}
