package service2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import baseClass.Global;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import saveData.saveGlobal;

public class ser2_GLrenderer implements GLSurfaceView.Renderer {
	public ser2_Character m_char = null;
	private saveGlobal m_saveGlobal = null;
	private static Context m_context;
	public static boolean isRecycle = false;	
	public static boolean isRecycleEnd = false;

	public ser2_GLrenderer(Context context) {
		// The flags are static, so each new renderer clears a previous teardown.
		isRecycle = false;
		isRecycleEnd = false;
		m_context = context;
		m_char = new ser2_Character();
		m_saveGlobal = new saveGlobal();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Teardown spans frames. One frame frees the bitmaps, then the next asks the activity to
		// stop the view.
		if(isRecycleEnd)
			Global.m_acti.StopServiceViewRE2();
		else if(isRecycle){
			m_char.recycleBitmap();
			isRecycleEnd = true;
		}
		else{
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glLoadIdentity();
			gl.glTranslatef(0.0f, 0.0f, -0.0f);
			m_char.draw(gl);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		int Size = m_saveGlobal.SetSize();
		// The surface's size, which the screen's ratio may have made smaller than SetSize.
		gl.glViewport(0, 0, width, height);
		// This lands on the modelview matrix that each frame resets, so the character's unit
		// square fills the viewport.
		gl.glOrthof(0, Size, Size, 0, 1, -1);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		m_char.loadGLTexture(gl, m_context);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0, 0, 0, 0);
	}
}
