/*
 * Drives one textured character sprite, drawn as a quad with OpenGL ES 1.0, and picks each frame's
 * image through a small random state machine. The constructor registers the instance with its
 * ser3_ServiceGlobal and fills native-order float buffers. loadGLTexture then loads the
 * character's bitmaps through CharacterFactory and creates the single texture, and it must run
 * before draw. On each draw call the shared static StatePoint is read, and most of its values hand
 * the frame to a State method. That method rolls RandomNum against ranges chosen by
 * saveGlobal.s_activity, updates MovePose, pose and direction, and writes isThisMove or calls
 * StopDelta on the shared m_TopView; draw then renders the quad with the uploaded image.
 */
package service3;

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

/**
 * MovePose, pose, direction and isAnimationStop carry over between draw calls, and each State
 * method reads and updates them once per call.
 */
public class ser3_Character {

	/**
	 * The four corners of a square spanning -1 to 1 in x and y at z 0, listed in triangle strip
	 * order, so draw renders two triangles from vertices.length / 3 = 4 vertices.
	 */
	private float vertices[] = { -1.0f, -1.0f, 0.0f, 
								 -1.0f,  1.0f, 0.0f, 
								  1.0f, -1.0f, 0.0f,
								  1.0f,  1.0f, 0.0f };
	
	/** The initial texture coordinates (u, v) */	
	private float texture[] = {
			
	
			0.0f, 1.0f,
			0.0f, 0.0f,
			1.0f, 1.0f,
			1.0f, 0.0f,

	};

	private FloatBuffer vertexBuffer;	// buffer holding the vertices
	private FloatBuffer textureBuffer;	// buffer holding the texture coordinates
	/**
	 * Holds one texture name, filled by glGenTextures in loadGLTexture; every frame's image is
	 * uploaded into this one texture rather than into a texture per frame.
	 */
	private int[] textures = new int[1];

	
	/**
	 * Stage selector read by every State method: 1 is the moving stage everywhere, and 2 has its
	 * own branch only in StateDown_AnimaPose, StateDown_default_Mikasa, StateLeft, StateRight and
	 * StateUp. StateLeft and StateRight hold at 3, and elsewhere any value but 1 or an own branch
	 * runs the stop stage.
	 */
	public int MovePose = 0;
	/**
	 * Idle image selector for the bottom states: 1 shows front image index 2, and a value p above
	 * 1 shows index p + 7, so pose 3 shows index 10. All bottom methods share it, so a pose set by
	 * one remains when StatePoint or the bottom action changes.
	 */
	public int pose = 1; //Stand Pose
	/**
	 * The last roll from RandomNum; it is read only right after it is written, so its value means
	 * nothing between calls.
	 */
	private int random = 0; //Random Num value
	/**
	 * True selects bitmap_n and false selects bitmap_r. StateLeft, StateRight, StateUp and the
	 * four corner methods overwrite it at the start of every call, while the bottom methods change
	 * it only on a roll.
	 */
	private boolean direction = true;//True is Left, false is Right
	/**
	 * Starts true, latches true once StateDown_AnimaPose reaches its final frame, and is set back
	 * to false only when that method starts a new animation.
	 */
	private boolean isAnimationStop = true;
	
	/**
	 * Read once when the object is built, so a later change to saveGlobal.character_num does not
	 * affect this instance's loading or bottom action lookup.
	 */
	private int character_Number = saveGlobal.character_num;
	
	/**
	 * Supplies the bitmap_n, bitmap_r and bitmap_u arrays, which are filled by loadCharacter in
	 * loadGLTexture, and the bottom action id for each character.
	 */
	private CharacterFactory m_characterFactory = new CharacterFactory();
	/**
	 * AnimationNum on this object supplies frame offsets, and its static StatePoint and m_TopView
	 * are read and written by draw and the State methods.
	 */
	public ser3_ServiceGlobal m_serviceGlobal = new ser3_ServiceGlobal();
	
	
	public ser3_Character() {
		// Registration happens first, while vertexBuffer and textureBuffer are still null.
		m_serviceGlobal.initCharacter(this);

		
		// OpenGL reads client arrays from native memory, so each buffer is direct, sized at 4
		// bytes per float and set to the platform's byte order.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuffer.asFloatBuffer();
		vertexBuffer.put(vertices);
		// Rewinding to 0 after put makes glVertexPointer read from the first float; otherwise the
		// position would sit past the data.
		vertexBuffer.position(0);
		
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		// The texture coordinates get the same rewind; they pair one (u, v) with each vertex in
		// order, with v 1 at the two lower corners and v 0 at the upper ones.
		textureBuffer.position(0);

	}

	/**
	 * Loads the texture and sets up texturing.
	 * 
	 * @param gl - The GL Context
	 */
	public void loadGLTexture(GL10 gl, Context context) {
				
		// Loading must come before the upload below reads bitmap_n[2], and it also fills the
		// arrays that draw indexes on every frame.
		m_characterFactory.loadCharacter(character_Number, context);
		// Creates the single texture name that draw binds on every frame.
		gl.glGenTextures(1, textures, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		// Nearest filtering is used when shrinking and linear when enlarging; no mipmap levels are
		// uploaded, and GL_NEAREST as the minifying filter does not need them.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		// Level 0 starts with the front image; later draw calls replace the image of whichever
		// texture is bound, which is this one after loadGLTexture.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);//기본 정면 얼굴
	}

	/**
	 * The object own drawing function.
	 * Called from the renderer to redraw this instance
	 * with possible changes in values.
	 * 
	 * @param gl - The GL Context
	 */
	public void draw(GL10 gl)	
	
	{
		// StatePoint is static and set elsewhere; a value outside 0 to 9 matches no case, so
		// nothing new is uploaded and the last image is drawn again.
		switch(ser3_ServiceGlobal.StatePoint)
		{
			// State 0 shows fixed image 0 in the current direction, without rolling and without
			// touching m_TopView or MovePose.
			case 0:
				if(direction == true)//Left
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[0], 0);
				else//Right
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[0], 0);
				break;
			case 1://LeftBottom
				StateDownLeft();
				break;
			case 2://Bottom
			{
				// action id picks the bottom behaviour: 0~9 poses, 10~19 animated poses, 100/101 special
				int bottomAction = m_characterFactory.GetBottomAction(character_Number);
				// The ranges are checked in order, so action 13 runs StateDown_AnimaPose with 3.
				// Any id outside 0 to 19, 100 and 101 uploads nothing this frame.
				if (bottomAction <= 9 && bottomAction >= 0)
					StateDown_default(bottomAction);
				else if (bottomAction <= 19 && bottomAction >= 10)
					StateDown_AnimaPose(bottomAction - 10);
				else if (bottomAction == 100)
					StateDown_default_Tomoe();
				else if (bottomAction == 101)
					StateDown_default_Mikasa();
				break;
			}
			case 3://RightBottom
				StateDownRight();
				break;
			case 4://Left
				StateLeft();
				break;
			// State 5 does the same as state 0 but with image 1.
			case 5:
				if(direction == true)//Left
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[1], 0);
				else//Right
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[1], 0);
				break;
			case 6://Right
				StateRight();
				break;
			case 7://LeftTop
				StateUpLeft();
				break;
			case 8://TOP
				StateUp();
				break;
			case 9://RightTop
				StateUpRight();
				break;
		}
		
		//그리기 시작
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		// Enable the vertex and texture state
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// Point to our buffers
		gl.glFrontFace(GL10.GL_CW);
		// Three floats per vertex and two per texture coordinate, tightly packed with stride 0,
		// matching the vertices and texture arrays.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		// Draw the vertices as triangle strip
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);

		//Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Turning both client states off means later draws by other code read no vertex or texture
		// arrays unless they enable them again.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	
	}

	//-- Select Action
	
	public void StateDown_default(int pose_num)
	{
		// The base range grows by 100 per pose, so each outcome gets rarer as poses are added.
		// With pose_num 3 and s_activity 1, 300 + 1300 = 1600, so walk right, walk left, reset and
		// each pose are each 1 in 1600 per frame.
		int RandomRange = 100 * pose_num;//RandomPoint
		int temp = 0;
		int RandomRangeWhileMove = 999;
		
		// Only s_activity 0, 1 and 3 have their own ranges, and every other value takes the
		// default; the State methods below use the same split.
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange += 1300;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange += 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange += 400;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange += 700;
				break;
		}
		
		// 999 is the Mini marker: the character holds the front image and never rolls, so the
		// RandomRange offsets for case 0 are never used.
		if(RandomRangeWhileMove == 999)
		{
			if (direction == true)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_n[2], 0);// 기본 정면 얼굴
			else
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_r[2], 0);// 기본 정면 얼굴

			ser3_ServiceGlobal.m_TopView.StopDelta();
		}
		else
		{
			// Walking frames are image 6 plus the AnimationNum result, and isThisMove tells
			// m_TopView the walk direction; StopDelta is not called while walking.
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				if(direction == true)
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 6;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[6 + temp], 0);
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 5;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[6 + temp], 0);
				}
					
				// Each frame has a 1-in-RandomRangeWhileMove chance to stop walking.
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				// Rolls 1 and 2 start walking right and left, 3 restores the front pose, and 4 to
				// 3 + pose_num pick poses 2 to pose_num + 1; any other roll keeps the current
				// pose. The frame that starts a walk still draws the idle image, in the new
				// direction.
				random = RandomNum(RandomRange);
				if(random == 1)
				{
					direction = false;
					MovePose = 1;
				}
				else if (random == 2)
				{
					direction = true;
					MovePose = 1;
				}
				else if(random == 3)//Recovery Pose
					pose = 1;
				else {//Stage Pose
				
					// With pose_num 2, roll 4 gives pose 2 and roll 5 gives pose 3; each i matches
					// a different roll, so at most one assignment happens.
					for (int i = 1; i <= pose_num; i++) {
				
						if (random == (3 + i))
							pose = i + 1;
					}
				}
				
				if(pose == 1)
				{
					if(direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
				}
				else
				{	
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
				}
				// StopDelta runs on every stop-stage frame, including the frame on which a walk is
				// rolled.
				ser3_ServiceGlobal.m_TopView.StopDelta();
			}
		}	
	}
	
	public void StateDown_AnimaPose(int pose_num)//Pose_Num : ~9
	{
		// Here RandomRange is a fixed value per s_activity that does not depend on pose_num,
		// unlike in StateDown_default.
		int RandomRange = 0;
		// frame_speed 30 is passed to AnimationNum for walking, and half of it, 15, for the pose
		// animation.
		int frame_speed = 30;
		int temp = 0;
		int RandomRangeWhileMove = 999;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1500;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 500;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 900;
				break;
		}
		if(RandomRangeWhileMove == 999)
		{
			if (direction == true)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_n[2], 0);// 기본 정면 얼굴
			else
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_r[2], 0);// 기본 정면 얼굴

			ser3_ServiceGlobal.m_TopView.StopDelta();
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, frame_speed);
				if(direction == true)
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 6;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[6 + temp], 0);
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 5;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[6 + temp], 0);
				}
					
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else if(MovePose == 2)//Animation Stage
			{
				// Frames 8 + temp play until temp equals pose_num.
				temp = m_serviceGlobal.AnimationNum(pose_num, frame_speed / 2);
				// Once the last frame is reached, isAnimationStop latches true, and the final
				// frame 8+pose_num is held until a 1-in-(RandomRangeWhileMove*8) roll, for example 1 in
				// 800.
				if(temp == pose_num)
					isAnimationStop = true;
						
				if(isAnimationStop == true)//Animation End
				{
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
								m_characterFactory.bitmap_n[8 + pose_num], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
								m_characterFactory.bitmap_r[8 + pose_num], 0);
					// With RandomRangeWhileMove at 80, this is a 1-in-640 chance per frame to leave the
					// held final frame.
					random = RandomNum(RandomRangeWhileMove*8);
					if(random == 1)
						MovePose = 0;
				}
				else
				{
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[8 + temp], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[8 + temp], 0);
				}
			}
			else//Stop Stage
			{
				// Rolls 1 to 3 act as in StateDown_default, roll 4 starts the animation, and any
				// other roll changes nothing.
				random = RandomNum(RandomRange);
				if(random == 1)
				{
					direction = false;
					MovePose = 1;
				}
				else if (random == 2)
				{
					direction = true;
					MovePose = 1;
				}
				else if(random == 3)//Recovery Pose
					pose = 1;
				else if(random == 4)//Animation Pose
				{
					// The latch is cleared and AnimationNum_New is called on the roll itself, so
					// both are set before the Animation Stage first calls AnimationNum on the next
					// frame.
					isAnimationStop = false;
					MovePose = 2;
					m_serviceGlobal.AnimationNum_New();
				}
				
				// Only pose 1 has an image here, and this method only ever sets pose to 1; a
				// larger pose left by another bottom method uploads nothing.
				switch(pose)
				{
					case 1://Default Pose
						if(direction == true)
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
						else
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
						break;
				}
				ser3_ServiceGlobal.m_TopView.StopDelta();
			}
		}
		
	}
	
	/**
	 * Bottom behaviour for action 100: three stage poses, plus an idle that alternates the front
	 * image with image 12.
	 */
	public void StateDown_default_Tomoe()
	{
		int RandomRange = 0;
		int temp = 0;
		int RandomRangeWhileMove = 999;
		
		int pose_num = 3;
		int random_num_2 = 100 * pose_num;
		
		// Each range is the StateDown_default base plus 300 for three poses, so s_activity 3 gives
		// 400 + 300 = 700. The Mini total of 1998 is not read, because the Mini branch does not
		// roll.
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1300;
				RandomRange += 300;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				RandomRange += 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 400;
				RandomRange += 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 700;
				RandomRange += 300;
				break;
		}
		
		if(RandomRangeWhileMove == 999)
		{
			// Even in Mini the idle alternates: an AnimationNum result of 1 shows the front image,
			// and any other result shows image 12.
			temp = m_serviceGlobal.AnimationNum(2, 50);
			if (temp == 1) // Normal Pose
			{
				if (direction == true)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
							m_characterFactory.bitmap_n[2], 0);// 기본 정면 얼굴
				else
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
							m_characterFactory.bitmap_r[2], 0);// 기본 정면 얼굴
			}
			else//Diary Special Pose
			{
				if (direction == true)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
							m_characterFactory.bitmap_n[12], 0);
				else
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
							m_characterFactory.bitmap_r[12], 0);
			}
			ser3_ServiceGlobal.m_TopView.StopDelta();
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				if(direction == true)
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 6;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[6 + temp], 0);
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 5;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[6 + temp], 0);
				}
					
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				if(random == 1)
				{
					direction = false;
					MovePose = 1;
				}
				else if (random == 2)
				{
					direction = true;
					MovePose = 1;
				}
				else if(random == 3)//Recovery Pose
					pose = 1;
				else {//Stage Pose
				
					// Rolls 4, 5 and 6 give poses 2, 3 and 4, which show images 9, 10 and 11.
					for (int i = 1; i <= pose_num; i++) {
				
						if (random == (3 + i))
							pose = i + 1;
					}
				}
				
				if(pose == 1)
				{
					// The pose 1 idle alternates in the same way as the Mini branch above.
					temp = m_serviceGlobal.AnimationNum(2, 50);
					if (temp == 1) // Normal Pose
					{
						if (direction == true)
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
									m_characterFactory.bitmap_n[2], 0);// 기본 정면 얼굴
						else
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
									m_characterFactory.bitmap_r[2], 0);// 기본 정면 얼굴
					}
					else//Diary Special Pose
					{
						if (direction == true)
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
									m_characterFactory.bitmap_n[12], 0);
						else
							GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
									m_characterFactory.bitmap_r[12], 0);
					}
				}
				else
				{	
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
				}
				ser3_ServiceGlobal.m_TopView.StopDelta();
			}
		}	
	}
	
	/**
	 * Bottom behaviour for action 101: two stage poses plus a Drawing Stage entered on roll 3,
	 * which moves the reset and pose rolls up by one compared with StateDown_default.
	 */
	public void StateDown_default_Mikasa()
	{
		
		int RandomRange = 0;
		int temp = 0;
		int RandomRangeWhileMove = 999;
		
		int pose_num = 2;
		int random_num_2 = 100 * pose_num;
		
		// Each range adds 200 for the two poses, so the default case gives 700 + 200 = 900.
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1300;
				RandomRange += 200;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				RandomRange += 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 400;
				RandomRange += 200;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 700;
				RandomRange += 200;
				break;
		}
		
		if(RandomRangeWhileMove == 999)
		{
			if (direction == true)
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_n[2], 0);// 기본 정면 얼굴
			else
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_r[2], 0);// 기본 정면 얼굴

			ser3_ServiceGlobal.m_TopView.StopDelta();
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				if(direction == true)
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 6;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[6 + temp], 0);
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 5;
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[6 + temp], 0);
				}
					
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else if(MovePose == 2)//Drawing Stage
			{
				// Drawing frames are image 10 plus the AnimationNum result, so they share indices
				// with the stage poses, where pose 3 is image 10.
				temp = m_serviceGlobal.AnimationNum(2, 30);
				
				if (direction == true)
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[10+temp], 0);
				else
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,m_characterFactory.bitmap_r[10+temp], 0);
					
				// Unlike walking, drawing stops m_TopView on every frame.
				ser3_ServiceGlobal.m_TopView.StopDelta();
					
				// Leaving drawing has a chance of 1 in four times the walk range, so 1 in 320 when
				// that range is 80.
				random = RandomNum(RandomRangeWhileMove * 4 );
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				if(random == 1)
				{
					direction = false;
					MovePose = 1;
				}
				else if (random == 2)
				{
					direction = true;
					MovePose = 1;
				}
				else if(random == 3)
				{
					MovePose = 2;
				}
				else if(random == 4)//Recovery Pose
					pose = 1;
				else {//Stage Pose
				
					// Rolls 5 and 6 give poses 2 and 3.
					for (int i = 1; i <= pose_num; i++) {
				
						if (random == (4 + i))
							pose = i + 1;
					}
				}
				
				if(pose == 1)
				{
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
				}
				else
				{	
					if (direction == true)
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
					else
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
				}
				ser3_ServiceGlobal.m_TopView.StopDelta();
			}
		}	
	}
	
	/**
	 * Side state facing left: walking and jump support both show image 4 plus the AnimationNum
	 * result, idle shows image 4, and stage 3 is entered on roll 3.
	 */
	public void StateLeft()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1000;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 600;
				break;
		}
		
		// Set on every call, so a direction rolled in a bottom method is replaced for as long as
		// this state lasts.
		direction = true;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				// Walking writes isThisMove 3 and jump support writes 4; the two stages show the
				// same frames and differ only in that value.
				ser3_ServiceGlobal.m_TopView.isThisMove = 3;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4 + temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else if(MovePose == 2)//JumpSupport Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 4;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4+temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else if(MovePose != 3)//Stop Stage
			{
				// This roll is skipped while MovePose is 3, when this method uploads nothing and
				// never changes MovePose. Stage 3 ends only when other code resets MovePose, or
				// when StatePoint moves to a method that treats 3 as stopped. Rolls 1 to 3 upload
				// nothing, so that frame shows the previous image.
				random = RandomNum(RandomRange);
				if(random == 1)
					MovePose = 1;
				else if(random == 2)
					MovePose = 2;
				else if(random == 3)
				{
					// isThisMove 1 is written once, on entering stage 3; StateRight writes 2 here.
					ser3_ServiceGlobal.m_TopView.isThisMove = 1;
					MovePose = 3;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
				}
			}
		}
	}
	
	/**
	 * Mirror of StateLeft, using bitmap_r, direction false and isThisMove 2 for stage 3.
	 */
	public void StateRight()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1000;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 600;
				break;
		}
		
		direction = false;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 3;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4 + temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
				}
			else if(MovePose == 2)//JumpSupport Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 4;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4+temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else if(MovePose != 3)//Stop Stage
			{
				random = RandomNum(RandomRange);
				if(random == 1)
					MovePose = 1;
				else if(random == 2)
					MovePose = 2;
				else if(random == 3)
				{
					ser3_ServiceGlobal.m_TopView.isThisMove = 2;
					MovePose = 3;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
				}
			} 
		}
	}
	
	/**
	 * Top state: idle shows bitmap_n[3] whatever the direction, and pushing or pulling shows
	 * bitmap_u at the AnimationNum result minus 1.
	 */
	public void StateUp()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 1000;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 600;
				break;
		}
		
		direction = false;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
		}
		else
		{
			// Pushing writes isThisMove 5 and pulling writes 6, with the same bitmap_u frames for
			// both.
			if(MovePose == 1)//Push Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_u[temp-1], 0);// Up
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
				
			}
			else if(MovePose == 2)//Pull Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_u[temp-1], 0);// Up
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				// Roll 3 only writes isThisMove 7 and leaves MovePose unchanged, so the next frame
				// rolls again; rolls 1 to 3 upload no image.
				random = RandomNum(RandomRange);
				if(random == 1)
					MovePose = 1;
				else if(random == 2)
					MovePose = 2;
				else if(random == 3)
					ser3_ServiceGlobal.m_TopView.isThisMove = 7;
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
				}
			}
		}
	}
	
	/**
	 * Top-left corner: it has only a Push Stage, which writes isThisMove 5 and shows bitmap_u
	 * frames, and its idle shows bitmap_n[3].
	 */
	public void StateUpLeft()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 800;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 500;
				break;
		}
		
		// Reset on every call, so the false set on roll 3 lasts only until the next call unless
		// StatePoint changes first.
		direction = true;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
		}
		else
		{
			if(MovePose == 1)//Push Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 5;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_u[temp-1], 0);// Up
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
				
			}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				// Outcomes 0, 1 and 2 all start pushing, so the chance is 3 in RandomRange, for
				// example 3 in 800.
				if(random <= 2)
					MovePose = 1;
				else if(random == 3)
				{
					direction = false;
					ser3_ServiceGlobal.m_TopView.isThisMove = 7;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
				}
			}	
		}
	}
	
	/**
	 * Same as StateUpLeft, except that pushing writes isThisMove 6.
	 */
	public void StateUpRight()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 800;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 500;
				break;
		}
		
		direction = true;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
		}
		else
		{
			if(MovePose == 1)//Push Stage
			{	
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 6;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0,
						m_characterFactory.bitmap_u[temp-1], 0);// Up
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				// Outcomes 0, 1 and 2 all start pushing, so the chance is 3 in RandomRange.
				if(random <= 2)
					MovePose = 1;
				else if(random == 3)
				{
					direction = false;
					ser3_ServiceGlobal.m_TopView.isThisMove = 7;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
				}
			} 
		}
	}
	
	/**
	 * Bottom-left corner: walking writes isThisMove 3 and shows image 4 plus the AnimationNum
	 * result from bitmap_n, and idle shows image 4.
	 */
	public void StateDownLeft()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 800;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 500;
				break;
		}
		
		direction = true;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 3;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4 + temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
				}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				// Outcomes 0, 1 and 2 all start walking, so the chance is 3 in RandomRange.
				if(random <= 2)
					MovePose = 1;
				else if(random == 3)
				{
					// Roll 3 turns the character right and writes isThisMove 5 without uploading;
					// direction is set back to true on the next call.
					direction = false;
					ser3_ServiceGlobal.m_TopView.isThisMove = 5;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
				}
		
			}	
		}	
		
	}
	
	/**
	 * Mirror of StateDownLeft using bitmap_r; roll 3 sets direction true and writes isThisMove 6.
	 */
	public void StateDownRight()
	{
		int temp = 0;
		int RandomRangeWhileMove = 999;
		int RandomRange =0;
		
		switch(saveGlobal.s_activity)//Score Check
		{
			case 1://Maxl
				RandomRangeWhileMove = 80;
				RandomRange = 800;
				break;
			case 0://Mini
				RandomRangeWhileMove = 999;
				RandomRange = 999;
				break;
			case 3://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 300;
				break;
			default://Ordinary
				RandomRangeWhileMove = 100;
				RandomRange = 500;
				break;
		}
		
		direction = false;
		if(RandomRangeWhileMove == 999)//Mini
		{
			ser3_ServiceGlobal.m_TopView.StopDelta();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
		}
		else
		{
			if(MovePose == 1)//Walking Stage
			{
				temp = m_serviceGlobal.AnimationNum(2, 30);
				ser3_ServiceGlobal.m_TopView.isThisMove = 3;
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4 + temp], 0);
				random = RandomNum(RandomRangeWhileMove);
				if(random == 1)
					MovePose = 0;
			}
			else//Stop Stage
			{
				random = RandomNum(RandomRange);
				// Outcomes 0, 1 and 2 all start walking, so the chance is 3 in RandomRange.
				if(random <= 2)
					MovePose = 1;
				else if(random == 3)
				{
					direction = true;
					ser3_ServiceGlobal.m_TopView.isThisMove = 6;
				}
				else
				{
					ser3_ServiceGlobal.m_TopView.StopDelta();
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
				}
			}
		}
	}
	
	
	
	
	/**
	 * A null array or entry throws inside the try, and the NullPointerException is ignored, so the
	 * remaining loops, the nulling and the log line are skipped; a second call therefore does
	 * nothing.
	 */
	public void recycleBitmap() {
		try
		{
			// Every entry of each array is recycled, then the arrays are nulled. draw must not
			// run afterwards, because it indexes these arrays outside any catch.
			for (Bitmap frame : m_characterFactory.bitmap_n) frame.recycle();
			for (Bitmap frame : m_characterFactory.bitmap_r) frame.recycle();
			for (Bitmap frame : m_characterFactory.bitmap_u) frame.recycle();
					
			m_characterFactory.bitmap_n = null;
			m_characterFactory.bitmap_r = null;
			m_characterFactory.bitmap_u = null;
			Log.v("test", "Service1 Recycle Complete");
			}
		catch(NullPointerException e)
			{
				
			}
	
	}
	

	
	/**
	 * Returns 0..maxnum-1, so any single outcome has a 1-in-maxnum chance per call. With
	 * RandomRangeWhileMove 100, a walk ends on average after about 100 frames. maxnum must be
	 * above zero or nextInt throws; every caller here passes 80 or more.
	 */
	public int RandomNum(int maxnum)//Point RandomNum Return
	{
		// A fresh Random with a default seed is built on each call, so no generator is kept
		// between frames.
		return new Random().nextInt(maxnum);
	}

}
