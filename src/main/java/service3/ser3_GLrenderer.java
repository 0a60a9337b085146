package service3;

import android.content.Context;
import android.opengl.GLSurfaceView;

import baseClass.Global;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import saveData.saveGlobal;

public class ser3_GLrenderer implements GLSurfaceView.Renderer {

	private saveGlobal m_saveGlobal;
	public static boolean isRecycle = false;
	public static boolean isRecycleEnd = false;
	
	private static Context m_context;
	public ser3_Character m_char;
	
	public ser3_GLrenderer(Context context) 
	{
		isRecycle = false;
		isRecycleEnd = false;
		
		m_context = context;
		m_char = new ser3_Character();
		m_saveGlobal = new saveGlobal();
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		
		// Teardown takes two frames. First the bitmaps are recycled on the GL thread, then the
		// next frame stops the service.
		if (isRecycleEnd) {
			Global.m_acti.StopServiceViewRE3();
		} else if(isRecycle) {
			m_char.recycleBitmap();
			isRecycleEnd = true;
		} else {
			
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glLoadIdentity();
			gl.glTranslatef(0.0f, 0.0f, -0.0f);
	
			m_char.draw(gl);
		}
	}


	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The viewport is the surface, which the screen's ratio may have made smaller than
		// SetSize. The ortho lands on the modelview matrix that each frame resets, so the
		// character's unit square fills the viewport.
		int Size = m_saveGlobal.SetSize();
		gl.glViewport(0, 0, width, height);
		gl.glOrthof(0, Size, Size, 0, 1f, -1f);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		m_char.loadGLTexture(gl, m_context);
			
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
	}

	
}
