/*
 * Draws one character sprite as a textured square with OpenGL ES 1.0, and on every draw call
 * chooses which bitmap to upload into its single texture. The constructor builds the vertex and
 * texture-coordinate buffers and registers the instance with ser1_ServiceGlobal. loadGLTexture
 * then loads the character's bitmaps and creates the texture; it must run with the GL context
 * current, before draw. draw dispatches on the shared ser1_ServiceGlobal.StatePoint to a state
 * method, which takes its roll ranges from saveGlobal.s_activity, advances MovePose, pose and
 * direction by random rolls, writes isThisMove or calls StopDelta on ser1_ServiceGlobal.m_TopView,
 * and uploads the chosen frame. MovePose, pose and direction are fields shared by all state
 * methods, so a value set in one state carries into whichever state draw picks next.
 */
package service1;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import saveData.saveGlobal;

import service.CharacterFactory;

public class ser1_Character 
{
	/**
	 * Direct float buffer over vertices, filled once in the constructor and handed to
	 * glVertexPointer on every draw.
	 */
	private FloatBuffer vertexBuffer = null;
	/**
	 * Four corners of a 2x2 square at z = 0, listed in triangle-strip order so that four vertices
	 * cover it with two triangles; the first triangle winds clockwise, the winding draw declares
	 * as front-facing.
	 */
	private float vertices[] = {
			-1.0f, -1.0f, 0.0f,		// 0. left-bottom-front
			-1.0f, 1.0f, 0.0f,		// 2. left-top-front
			1.0f, -1.0f, 0.0f,	// 1. right-bottom-front
			1.0f, 1.0f, 0.0f	    // 3. right-top-front
	};
	
	// Mapping coordinates for the vertices
	private float texture[] = {
		    0.0f, 1.0f,	
			0.0f, 0.0f,	
			1.0f, 1.0f,	
			1.0f, 0.0f	
	};

	/**
	 * Holds the one texture name from glGenTextures; it stays 0 until loadGLTexture runs, and draw
	 * binds it on every call.
	 */
	private int[] textures = new int[1];
	/**
	 * Native-order copy of texture; t = 1 goes with the bottom vertices and t = 0 with the top, so
	 * the bitmap's first row, which GLUtils uploads as t = 0, lands at the top of the square.
	 */
	private FloatBuffer textureBuffer;
	
	/**
	 * Sub-state of the current state method: 0 is idle and 1 is walking, while 2 and 3 differ by
	 * method (a pose animation in StateDown_AnimaPose, an in-place animation in
	 * StateDown_default_Mikasa, a second walking mode and a no-draw state in StateLeft and
	 * StateRight); public and shared by every state method.
	 */
	public int MovePose = 0;
	/**
	 * Idle pose: 1 shows the standing frame at index 2, and a value p above 1 shows frame p + 7
	 * (written (pose-1)+8); it persists across calls until a reset roll sets it back to 1.
	 */
	public int pose = 1;
	
	/**
	 * Last random roll; it is only tested right after the RandomNum call that sets it.
	 */
	private int random = 0;
	
	/**
	 * true selects frames from bitmap_n and false from bitmap_r; the side and diagonal states
	 * overwrite it on every call, while the down states keep it from frame to frame.
	 */
	private boolean direction = true;

	/**
	 * Set false when StateDown_AnimaPose starts a pose animation, and true once its frame counter
	 * reaches the last pose frame, after which that frame is held.
	 */
	private boolean isAnimationStop = true;
	
	/**
	 * Copied from saveGlobal.character_num once at construction, so a later change to the global
	 * does not affect this instance.
	 */
	private int character_Number;
	private CharacterFactory m_characterFactory = new CharacterFactory();
	
	/**
	 * Supplies the frame counters AnimationNum and AnimationNum_New used by every animated state;
	 * the constructor registers this instance with it.
	 */
	public ser1_ServiceGlobal m_serviceGlobal = new ser1_ServiceGlobal();
	
	public ser1_Character()
    {
		
		// Read here rather than in loadGLTexture, so the character loaded later is the one
		// selected when this object was built.
		character_Number = saveGlobal.character_num;
		
		m_serviceGlobal.initCharacter(this); // 서비스 펑션 넣어주기
		
		// 버퍼 설정 : 꼭지점이랑 텍스쳐
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
		// Four bytes per float; Android's GL pointer calls require a direct buffer in native byte
		// order, because GL reads its raw memory.
		byteBuffer.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(vertices);
		// put leaves the position at the end; rewinding to 0 makes glVertexPointer start at the
		// first vertex.
		vertexBuffer.position(0);
		
		// Same layout for the eight texture coordinates: 8 floats, 32 bytes.
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
        }
	
	// 텍스쳐를 만들어 주는 함수
	public void loadGLTexture(GL10 gl, Context context) 
	{
		
		// Runs before the upload below, which reads the factory's bitmap_n array.
		m_characterFactory.loadCharacter(character_Number, context);
		
		// generate one texture pointer
		gl.glGenTextures(1, textures, 0);
		// ...and bind it to our array
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		
		// create nearest filtered texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		// GL_NEAREST minification needs no mipmaps; with the default mipmap minification filter, a
		// texture given only level 0 would be incomplete and would not sample.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			
		// Use Android GLUtils to specify a two-dimensional texture image from our bitmap

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
	}
	
	// 매 순간 이미지를 교체하며 움직여주는 부분
	public void draw(GL10 gl)
	{
		//-----------------------------------------------
	      // 우선 Bitmap Position을 조정함
	      // 이미지 바꾸기는 현재 인스턴스에 실시
	      // 이동을 담당하는 TopView에서는 좌표이동 담담
	      //-----------------------------------------------
		
		switch(ser1_ServiceGlobal.StatePoint)
		{
		// StatePoint 0 and 5 show fixed frames 0 and 1 with no roll and no m_TopView update;
		// values outside 0 to 9 match no case, so nothing is uploaded and the previous image is
		// drawn again.
		case 0:
			if(direction == true)
			{
				// texImage2D replaces the image of whatever texture is bound to GL_TEXTURE_2D at
				// this moment, which is the one left bound by loadGLTexture or the previous draw
				// unless other code binds another in between; the glBindTexture after the switch
				// only affects the draw call.
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[0], 0);
			}
			else
			{
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[0], 0);
			}
			break;
			
		case 1:
			StateDownLeft();
			break;
		// Action codes choose the idle behavior: 0 to 9 run StateDown_default with that many extra
		// poses, 10 to 19 run StateDown_AnimaPose with the code minus 10 (13 gives 3), and 100 and
		// 101 run the two fixed variants; any other code uploads nothing.
		case 2:
		{
			// 캐릭터별 하단 액션 번호에 따라 처리 분기
			int iAction = m_characterFactory.GetBottomAction(character_Number);
			if(iAction <= 9 && iAction >= 0)
			{
				StateDown_default(iAction);
			}
			else if(iAction <= 19 && iAction >= 10)
			{
				StateDown_AnimaPose(iAction - 10);
			}
			else if(iAction == 100)
			{
				StateDown_default_Tomoe();
			}
			else if(iAction == 101)
			{
				StateDown_default_Mikasa();
			}
			break;
		}
		case 3:
			StateDownRight();
			break;
		case 4:
			StateLeft();
			break;
		case 5:
			if(direction == true)
			{
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[1], 0);
			}
			else
			{
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[1], 0);
			}
			break;
		case 6:
			StateRight();
			break;
		case 7:
			StateUpLeft();
			break;
		case 8:
			StateUp();
			break;
		case 9:
			StateUpRight();
			break;
		
		}
		
	    // Enable the vertex and texture state
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	    
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    // The clockwise front face matches the strip order; both pointers read from position 0 of
	    // buffers that are never moved after the constructor.
	    gl.glFrontFace(GL10.GL_CW); gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer); gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	    // 12 floats / 3 per vertex = 4 vertices, which form two triangles.
	    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);

	    // Client states are switched off again so that later draw code does not read these array
	    // pointers.
	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}	
	
	/**
	 * Idle behavior for StatePoint 2 with pose_num extra idle poses; each call rolls once and
	 * uploads one frame. In the idle branch, roll 1 or 2 starts walking with direction false or
	 * true, 3 returns to the standing pose, and 4 to 3 + pose_num pick poses 2 to 1 + pose_num.
	 * More poses also lengthen the range.
	 */
	public void StateDown_default(int pose_num)
	{
		// Each extra pose adds 100 to the idle roll range; pose_num 2 with activity 3 gives 200 +
		// 400 = 600.
		int activity_add = pose_num * 100;
		
		int ActivityControl = saveGlobal.s_activity;
		int RandomRange = 0, RandomRangeWhileMove = 0;
		
		// Java still matches case 3 although it is written after default, so default covers
		// activity 2 and every unlisted value. Case 0 sets the 999 marker for standing still; the
		// other ranges are multiples of 100 and never equal 999.
		switch(ActivityControl)
		{
		// 액티비티 0. 바쁜 일상 
		case 0:
			RandomRange = 999;
			RandomRangeWhileMove = 999;
			break;
			
		// 액티비티 1. 즐거운 데이트
		case 1:
			RandomRange = activity_add + 1300;
			RandomRangeWhileMove = 80;
			break;
			
		// 액티비티 2. 힘든 아르바이트
		default:
			RandomRange = activity_add + 700;
			RandomRangeWhileMove = 100;
			break;
			
		// 액티비티 3. 소소한 일상
		case 3:
			RandomRange = activity_add + 400;
			RandomRangeWhileMove = 100;
			break;
		}
		
	    if(RandomRange == 999) // 그냥 움직이지 않는 경우
	    {
	    	if(direction == true)
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
			}
			else
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
			}
			// StopDelta runs on every call while activity 0 holds the character still.
			ser1_ServiceGlobal.m_TopView.StopDelta();
	    }
	    else if(MovePose == 1) // 움직이고 있을 경우
		{
	    	// The walking frame is the counter value plus 6, taken from the array that matches
	    	// direction; isThisMove becomes 6 for direction true and 5 for false.
	    	int temp = m_serviceGlobal.AnimationNum(2,30);
			if(direction == true)
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+6], 0);
			}
			else
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);
			}
			
			// Walking stops with chance 1/RandomRangeWhileMove per call, 1/80 in activity 1; the
			// call that stops it still shows a walking image.
			random = RandomNum(RandomRangeWhileMove);
			if(random == 1)
			{
				MovePose = 0;
			}
		}
		else // 그냥 가만히 있음
		{
			// With pose_num 2, roll 4 sets pose 2 (frame 9) and roll 5 sets pose 3 (frame 10), and
			// other rolls above 3 leave pose unchanged. A call that starts a walk still draws an
			// idle frame; walking frames begin on the next call.
			random = RandomNum(RandomRange);
			if(random == 1)
			{
				direction = false;
				MovePose = 1;
			}
			else if(random == 2)
			{
				direction = true;
				MovePose = 1;
			}
			else if(random == 3)
			{
				pose = 1;
			}
			else
			{
				for(int i = 1; i <= pose_num; i++){
					if(random == (3+i)){
						pose = 1+i;
					}// ex. pose_num = 2 일때, 
				}// i : 1 ~ 2, i+3 : 4 ~ 5 , 1+i : 2 ~ 3 
			}
			
			if(pose == 1){
				if(direction == true)
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
				}
				else
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
				}
				
			}else{
				if(direction == true){
					
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[(pose-1)+8], 0);					
					
				}else{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[(pose-1)+8], 0);
				}
				
			}
			
			// StopDelta runs on every idle call, including one that has just set MovePose to 1.
			ser1_ServiceGlobal.m_TopView.StopDelta();
		}
	}
	
	/**
	 * Idle behavior that plays a multi-frame pose animation instead of picking a still pose, with
	 * fixed ranges of 1500, 900 and 500 that do not grow with pose_num. From idle, roll 1 or 2
	 * starts walking, 3 resets pose to 1, and 4 restarts the frame counter with AnimationNum_New
	 * and enters MovePose 2.
	 */
	public void StateDown_AnimaPose(int pose_num)
	{
		int ActivityControl = saveGlobal.s_activity;
		int RandomRange = 0, RandomRangeWhileMove = 0;
		
		switch(ActivityControl)
		{
		// 액티비티 0. 바쁜 일상 
		case 0:
			RandomRange = 999;
			RandomRangeWhileMove = 999;
			break;
			
		// 액티비티 1. 즐거운 데이트
		case 1:
			RandomRange = 1500;
			RandomRangeWhileMove = 80;
			break;
			
		// 액티비티 2. 힘든 아르바이트
		default:
			RandomRange = 900;
			RandomRangeWhileMove = 100;
			break;
			
		// 액티비티 3. 소소한 일상
		case 3:
			RandomRange = 500;
			RandomRangeWhileMove = 100;
			break;
		}
		
	    if(RandomRange == 999) // 그냥 움직이지 않는 경우
	    {
	    	if(direction == true)
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
			}
			else
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
			}
			ser1_ServiceGlobal.m_TopView.StopDelta();
	    }
	    else if(MovePose == 1) // 움직이고 있을 경우
		{
	    	int temp = m_serviceGlobal.AnimationNum(2,30);
			if(direction == true)
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+6], 0);
			}
			else
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);
			}
			
			random = RandomNum(RandomRangeWhileMove);
			if(random == 1)
			{
				MovePose = 0;
			}
		}
	    else if(MovePose == 2) // 포즈 애니메이션 재생 중
	    {
	    	// The counter is asked for pose_num frames and its value plus 8 is the frame index;
	    	// once it equals pose_num, the last frame pose_num + 8 is held until a new animation
	    	// starts.
	    	int temp = m_serviceGlobal.AnimationNum(pose_num,15);
	    	if(temp == pose_num)
	    	{
	    		isAnimationStop = true;
	    	}
	    	
	    	if(isAnimationStop)
	    	{
	    		// 마지막 프레임에서 멈춤
	    		if(direction == true)
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[pose_num+8], 0);
	    		}
	    		else
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[pose_num+8], 0);
	    		}
	    		// Leaving the held pose is eight times rarer than ending a walk: 1/800 per call in
	    		// activity 3.
	    		random = RandomNum(RandomRangeWhileMove * 8);
	    		if(random == 1)
	    		{
	    			MovePose = 0;
	    		}
	    	}
	    	else
	    	{
	    		if(direction == true)
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+8], 0);
	    		}
	    		else
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[temp+8], 0);
	    		}
	    	}
	    }
		else // 그냥 가만히 있음
		{
			// Rolls above 4 change nothing here. An upload happens in this branch only when pose
			// is 1, so a call that enters MovePose 2 still shows the standing frame.
			random = RandomNum(RandomRange);
			if(random == 1)
			{
				direction = false;
				MovePose = 1;
			}
			else if(random == 2)
			{
				direction = true;
				MovePose = 1;
			}
			else if(random == 3)
			{
				pose = 1;
			}
			else if(random == 4)
			{
				isAnimationStop = false;
				MovePose = 2;
				m_serviceGlobal.AnimationNum_New();
			}
			
			if(pose == 1){
				if(direction == true)
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
				}
				else
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
				}
			}
			
			ser1_ServiceGlobal.m_TopView.StopDelta();
		}
	}
	
	/**
	 * Variant of StateDown_default fixed at three extra poses, giving ranges of 1600, 1000 and 700
	 * for activity 1, the default and activity 3. Its standing image alternates between frame 2
	 * (counter value 1) and frame 12 (any other value), both when activity 0 holds it still and
	 * when pose is 1.
	 */
	public void StateDown_default_Tomoe()
	{
		int pose_num = 3;
		int activity_add = pose_num * 100;
		
		int ActivityControl = saveGlobal.s_activity;
		int RandomRange = 0, RandomRangeWhileMove = 0;
		
		switch(ActivityControl)
		{
		// 액티비티 0. 바쁜 일상 
		case 0:
			RandomRange = 999;
			RandomRangeWhileMove = 999;
			break;
			
		// 액티비티 1. 즐거운 데이트
		case 1:
			RandomRange = activity_add + 1300;
			RandomRangeWhileMove = 80;
			break;
			
		// 액티비티 2. 힘든 아르바이트
		default:
			RandomRange = activity_add + 700;
			RandomRangeWhileMove = 100;
			break;
			
		// 액티비티 3. 소소한 일상
		case 3:
			RandomRange = activity_add + 400;
			RandomRangeWhileMove = 100;
			break;
		}
		
	    if(RandomRange == 999) // 그냥 움직이지 않는 경우
	    {
	    	// stand 와 12번 이미지를 번갈아 표시
	    	int temp = m_serviceGlobal.AnimationNum(2,50);
	    	if(temp == 1)
	    	{
	    		if(direction == true)
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
	    		}
	    		else
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
	    		}
	    	}
	    	else
	    	{
	    		if(direction == true)
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[12], 0);
	    		}
	    		else
	    		{
	    			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[12], 0);
	    		}
	    	}
			ser1_ServiceGlobal.m_TopView.StopDelta();
	    }
	    else if(MovePose == 1) // 움직이고 있을 경우
		{
	    	int temp = m_serviceGlobal.AnimationNum(2,30);
			if(direction == true)
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+6], 0);
			}
			else
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);
			}
			
			random = RandomNum(RandomRangeWhileMove);
			if(random == 1)
			{
				MovePose = 0;
			}
		}
		else // 그냥 가만히 있음
		{
			random = RandomNum(RandomRange);
			if(random == 1)
			{
				direction = false;
				MovePose = 1;
			}
			else if(random == 2)
			{
				direction = true;
				MovePose = 1;
			}
			else if(random == 3)
			{
				pose = 1;
			}
			else
			{
				// Rolls 4, 5 and 6 pick poses 2, 3 and 4, shown as frames 9, 10 and 11.
				for(int i = 1; i <= pose_num; i++){
					if(random == (3+i)){
						pose = 1+i;
					}
				}
			}
			
			if(pose == 1){
				int temp = m_serviceGlobal.AnimationNum(2,50);
				if(temp == 1)
				{
					if(direction == true)
					{
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
					}
					else
					{
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
					}
				}
				else
				{
					if(direction == true)
					{
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[12], 0);
					}
					else
					{
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[12], 0);
					}
				}
				
			}else{
				if(direction == true){
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[(pose-1)+8], 0);
				}else{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[(pose-1)+8], 0);
				}
			}
			
			ser1_ServiceGlobal.m_TopView.StopDelta();
		}
	}
	
	/**
	 * Variant fixed at two extra poses (ranges 1500, 900 and 600) with an added in-place
	 * animation. From idle, roll 3 enters MovePose 2, so the pose reset moves to roll 4 and poses
	 * 2 and 3 move to rolls 5 and 6.
	 */
	public void StateDown_default_Mikasa()
	{
		int pose_num = 2;
		int activity_add = pose_num * 100;
		
		int ActivityControl = saveGlobal.s_activity;
		int RandomRange = 0, RandomRangeWhileMove = 0;
		
		switch(ActivityControl)
		{
		// 액티비티 0. 바쁜 일상 
		case 0:
			RandomRange = 999;
			RandomRangeWhileMove = 999;
			break;
			
		// 액티비티 1. 즐거운 데이트
		case 1:
			RandomRange = activity_add + 1300;
			RandomRangeWhileMove = 80;
			break;
			
		// 액티비티 2. 힘든 아르바이트
		default:
			RandomRange = activity_add + 700;
			RandomRangeWhileMove = 100;
			break;
			
		// 액티비티 3. 소소한 일상
		case 3:
			RandomRange = activity_add + 400;
			RandomRangeWhileMove = 100;
			break;
		}
		
	    if(RandomRange == 999) // 그냥 움직이지 않는 경우
	    {
	    	if(direction == true)
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
			}
			else
			{
				// 0번 : 아무런 움직임 없을 때 - stand
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
			}
			ser1_ServiceGlobal.m_TopView.StopDelta();
	    }
	    else if(MovePose == 1) // 움직이고 있을 경우
		{
	    	int temp = m_serviceGlobal.AnimationNum(2,30);
			if(direction == true)
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+6], 0);
			}
			else
			{
				ser1_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);
			}
			
			random = RandomNum(RandomRangeWhileMove);
			if(random == 1)
			{
				MovePose = 0;
			}
		}
	    else if(MovePose == 2) // 제자리 애니메이션
	    {
	    	// Frames are the counter value plus 10, and the counter is not restarted on entry,
	    	// unlike in StateDown_AnimaPose. The animation ends with chance
	    	// 1/(RandomRangeWhileMove*4), 1/320 in activity 1.
	    	int temp = m_serviceGlobal.AnimationNum(2,30);
	    	if(direction == true)
	    	{
	    		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+10], 0);
	    	}
	    	else
	    	{
	    		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[temp+10], 0);
	    	}
	    	ser1_ServiceGlobal.m_TopView.StopDelta();
	    	
	    	random = RandomNum(RandomRangeWhileMove * 4);
	    	if(random == 1)
	    	{
	    		MovePose = 0;
	    	}
	    }
		else // 그냥 가만히 있음
		{
			random = RandomNum(RandomRange);
			if(random == 1)
			{
				direction = false;
				MovePose = 1;
			}
			else if(random == 2)
			{
				direction = true;
				MovePose = 1;
			}
			else if(random == 3)
			{
				MovePose = 2;
			}
			else if(random == 4)
			{
				pose = 1;
			}
			else
			{
				for(int i = 1; i <= pose_num; i++){
					if(random == (4+i)){
						pose = 1+i;
					}
				}
			}
			
			if(pose == 1){
				if(direction == true)
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+0], 0);
				}
				else
				{
					// 0번 : 아무런 움직임 없을 때 - stand
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+0], 0);
				}
				
			}else{
				if(direction == true){
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[(pose-1)+8], 0);
				}else{
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[(pose-1)+8], 0);
				}
			}
			
			ser1_ServiceGlobal.m_TopView.StopDelta();
		}
	}
	
/**
 * Handles StatePoint 4, always with direction true and bitmap_n frames. MovePose 1 sets isThisMove
 * 3 and MovePose 2 sets 4; both show the counter value plus 4 and each ends with chance
 * 1/RandomRangeWhileMove. From idle, roll 1 or 2 picks one of these, roll 3 sets isThisMove 1 and
 * MovePose 3, and any other roll calls StopDelta and shows frame 4.
 */
public void StateLeft()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 1000;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 600;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = true;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+2], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 3;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
    else if(MovePose == 2)
    {
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 4;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
    }
	else if(MovePose != 3) // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random == 1){
			MovePose = 1;
		}else if(random == 2){
			MovePose = 2;
		}else if(random == 3){
			ser1_ServiceGlobal.m_TopView.isThisMove = 1;
			MovePose = 3;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+2], 0);
		}
	}
}

/**
 * Mirror of StateLeft for StatePoint 6: direction false and bitmap_r frames, with the same
 * isThisMove values except that roll 3 sets isThisMove 2 before entering MovePose 3.
 */
public void StateRight()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 1000;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 600;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = false;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+2], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 3;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
    else if(MovePose == 2)
    {
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 4;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
    }
	else if(MovePose != 3) // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random == 1){
			MovePose = 1;
		}else if(random == 2){
			MovePose = 2;
		}else if(random == 3){
			ser1_ServiceGlobal.m_TopView.isThisMove = 2;
			MovePose = 3;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+2], 0);
		}
	}
}

/**
 * Handles StatePoint 8 with bitmap_u frames at the counter value minus 1. It sets direction false
 * on entry, but its standing frame is bitmap_n[3]. MovePose 1 sets isThisMove 5 and MovePose 2
 * sets 6; from idle, roll 3 sets isThisMove 7 without changing MovePose, and that call neither
 * uploads nor calls StopDelta.
 */
public void StateUp()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 1000;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 600;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = false;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 5;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_u[temp-1], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
    else if(MovePose == 2)
    {
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 6;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_u[temp-1], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
    }
	else // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random == 1){
			MovePose = 1;
		}else if(random == 2){
			MovePose = 2;
		}else if(random == 3){
			ser1_ServiceGlobal.m_TopView.isThisMove = 7;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
		}
	}
}

/**
 * Handles StatePoint 7 with one walking mode (isThisMove 5, bitmap_u frames). Idle rolls 0, 1 and
 * 2 all start walking, a chance of 3/RandomRange (3/800 in activity 1), and a MovePose of 2 or 3
 * left by another state counts as idle here.
 */
public void StateUpLeft()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 800;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 500;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = true;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 5;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_u[temp-1], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
	else // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random <= 2){
			MovePose = 1;
		}else if(random == 3){
			// The top of the next call sets direction true again, so this false only carries into
			// a state draw selects afterwards.
			direction = false;
			ser1_ServiceGlobal.m_TopView.isThisMove = 7;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
		}
	}
}

/**
 * Same as StateUpLeft, for StatePoint 9, except that walking sets isThisMove 6.
 */
public void StateUpRight()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 800;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 500;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = true;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 6;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_u[temp-1], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
	else // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random <= 2){
			MovePose = 1;
		}else if(random == 3){
			direction = false;
			ser1_ServiceGlobal.m_TopView.isThisMove = 7;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[3], 0);
		}
	}
}

/**
 * Handles StatePoint 1 like StateUpLeft, except that walking shows bitmap_n frames at the counter
 * value plus 4 with isThisMove 3, the standing frame is index 4, and roll 3 sets isThisMove 5.
 */
public void StateDownLeft()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 800;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 500;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = true;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+2], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 3;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
	else // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random <= 2){
			MovePose = 1;
		}else if(random == 3){
			direction = false;
			ser1_ServiceGlobal.m_TopView.isThisMove = 5;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_n[2+2], 0);
		}
	}
}

/**
 * Handles StatePoint 3 as the mirror of StateDownLeft: direction false and bitmap_r frames, and
 * roll 3 sets direction true and isThisMove 6.
 */
public void StateDownRight()
{
	int ActivityControl = saveGlobal.s_activity;
	int RandomRange = 0, RandomRangeWhileMove = 0;
	
	switch(ActivityControl)
	{
	// 액티비티 0. 바쁜 일상 
	case 0:
		RandomRange = 999;
		RandomRangeWhileMove = 999;
		break;
		
	// 액티비티 1. 즐거운 데이트
	case 1:
		RandomRange = 800;
		RandomRangeWhileMove = 80;
		break;
		
	// 액티비티 2. 힘든 아르바이트
	default:
		RandomRange = 500;
		RandomRangeWhileMove = 100;
		break;
		
	// 액티비티 3. 소소한 일상
	case 3:
		RandomRange = 300;
		RandomRangeWhileMove = 100;
		break;
	}
	
	direction = false;
	
    if(RandomRange == 999) // Do no move
    {
    	ser1_ServiceGlobal.m_TopView.StopDelta();
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+2], 0);
    }
    else if(MovePose == 1) // 움직이고 있을 경우
	{
    	int temp = m_serviceGlobal.AnimationNum(2,30);
    	ser1_ServiceGlobal.m_TopView.isThisMove = 3;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+4], 0);
		random = RandomNum(RandomRangeWhileMove);
		if(random == 1){
			MovePose = 0;
		}
	}
	else // 그냥 가만히 있음
	{
		random = RandomNum(RandomRange);
		if(random <= 2){
			MovePose = 1;
		}else if(random == 3){
			direction = true;
			ser1_ServiceGlobal.m_TopView.isThisMove = 6;
		}
		else{
			ser1_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,  m_characterFactory.bitmap_r[2+2], 0);
		}
	}
}

	// 비트맵 클리어 함수
	public void recycleBitmap()
	{
		// Every bitmap of each array is recycled before the arrays are dropped. A
		// NullPointerException, e.g. on a second call after the arrays are nulled, is swallowed
		// and skips the remaining steps.
		try{
			for (Bitmap frame : m_characterFactory.bitmap_n) frame.recycle();
			for (Bitmap frame : m_characterFactory.bitmap_r) frame.recycle();
			for (Bitmap frame : m_characterFactory.bitmap_u) frame.recycle();
			m_characterFactory.bitmap_n = null;
			m_characterFactory.bitmap_r = null;
			m_characterFactory.bitmap_u = null;
			Log.v("test", "Service1 Recycle Complete");
		}
		catch(java.lang.NullPointerException ret)
		{
		}
	}
	
	public int RandomNum(int maxnum){
		// A new Random is created on every call.
		// nextInt returns 0 to maxnum-1 and throws IllegalArgumentException when maxnum is 0 or
		// less, so every range passed here must stay positive. A roll hits one given value with
		// chance 1/maxnum, e.g. 1/80 per frame for RandomNum(80).
		return new Random().nextInt(maxnum);
	}
	
	
	
}
