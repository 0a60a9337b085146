package service1;

import android.content.Context;
import android.opengl.GLSurfaceView;

import baseClass.Global;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import saveData.saveGlobal;

public class ser1_GLrenderer implements GLSurfaceView.Renderer {
	private static Context m_context;
	public ser1_Character m_char;
	private saveGlobal	m_saveGlobal;

	public ser1_GLrenderer(Context context) {
		isRecycle	 = false;
		isRecycleEnd = false;
		m_context = context;
		m_char = new ser1_Character();
		// The constructor does nothing if the save data was already loaded in this process.
		m_saveGlobal = new saveGlobal();		//최초에 설정해주고 한다.
	}

	public static boolean isRecycle   = false;	
	public static boolean isRecycleEnd = false;
	/**
	 * Shutdown spans two frames: this one frees the bitmaps, and the next stops the service.
	 */
	public void onDrawFrame(GL10 gl) {
		if(isRecycleEnd){
			Global.m_acti.StopServiceViewRE1();//바로 끄도록 한다.
		}else if(isRecycle){	//들어왔다면..
			//이때 리소스를 반환하도록 한다.
			m_char.recycleBitmap();
			isRecycleEnd = true;
		}
		else{
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glLoadIdentity();

			gl.glTranslatef(0.0f,  0.0f, -0.0f); 
			m_char.draw(gl);
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		int Size = m_saveGlobal.SetSize();

		// The viewport is the surface, which the screen's ratio may have made smaller than
		// SetSize. The ortho goes onto the modelview matrix that each frame resets, so the
		// character's unit square fills the viewport.
		gl.glViewport(0, 0, width, height);
		gl.glOrthof(0.0f, Size, Size, 0.0f, 1.0f, -1.0f);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		m_char.loadGLTexture(gl, m_context);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0, 0, 0, 0);//투명하게 하려면 이렇게..
	}

}
