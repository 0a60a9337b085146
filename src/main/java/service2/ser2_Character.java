/*
 * Animates one textured character sprite with OpenGL ES 1.x, picking its picture on each frame
 * from a small random state machine. loadGLTexture loads the frame bitmaps through
 * CharacterFactory and creates one texture. Each draw call then uses the static StatePoint to pick
 * a State handler. That handler reads saveGlobal.s_activity, rolls RandomNum, updates the shared
 * fields MovePose, pose and direction, and writes isThisMove or calls StopDelta on the static
 * m_TopView. It uploads the chosen bitmap, and draw renders the quad. Calls must come in this
 * order: construct, loadGLTexture on the GL thread, draw once per frame, then recycleBitmap once
 * at the end.
 */
package service2;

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

public class ser2_Character
{
   
   /**
    * Both buffers are filled once in the constructor and are only read after that, when draw hands
    * them to GL as client arrays.
    */
   private FloatBuffer vertexBuffer;
   private FloatBuffer textureBuffer;
    
   /**
    * Four corners of a square from -1 to 1 at z 0, in the order bottom-left, top-left,
    * bottom-right, top-right. A triangle strip needs that zig-zag order to cover the square with
    * two triangles.
    */
   private float vertices[] = { -1.0f, -1.0f, 0.0f,
                                -1.0f,  1.0f, 0.0f,
                                 1.0f, -1.0f, 0.0f,
                                 1.0f,  1.0f, 0.0f };

   /**
    * One (s,t) pair per vertex, in the same order as vertices. The bottom vertices get t 1 and the
    * top vertices get t 0, because a bitmap uploaded by GLUtils puts its first row at t 0, so the
    * picture is not drawn upside down.
    */
   private float texture[] =   {     0.0f,  1.0f,
                                     0.0f,  0.0f,
                                     1.0f,  1.0f,
                                     1.0f,  0.0f };
   /**
    * Holds the single texture name from glGenTextures. Every frame image is uploaded into this one
    * texture instead of keeping one texture per frame.
    */
   private int[] textures = new int[1];
   
   /**
    * Besides 0 and 1, some handlers also use 2 (StateDown_AnimaPose, Mikasa, Left, Right, Up) and
    * 3 (Left, Right). The field is shared by every handler, so a value set in one state is still
    * there when StatePoint switches to another.
    */
   public int MovePose=0; // 0 == 정지 1==걸어
   /**
    * Idle pose chosen by the last roll and kept across frames until another roll changes it. 1
    * means the standing frame at index 2; a pose p above 1 shows bitmap index p+7.
    */
   public int pose =1;
   /**
    * Last value returned by RandomNum. It is only compared within the same call, so keeping it as
    * a field carries no meaning between frames.
    */
   private int random=0;
   
   private boolean direction = true; //true는 우측 false는 좌측
   
   /**
    * Starts true. StateDown_AnimaPose sets it false when a one-shot animation starts and true
    * again once AnimationNum returns pose_num, and from then on the last frame is held.
    */
   private boolean isAnimationStop = true;
   
   /**
    * Read once when the object is built, so a later change to saveGlobal.character_num reaches
    * neither loadCharacter nor GetBottomAction for this instance.
    */
   private int character_Number = saveGlobal.character_num;
   
   
   /**
    * Owns the frame arrays bitmap_n, bitmap_r and bitmap_u that every handler indexes; they are
    * filled by loadCharacter in loadGLTexture.
    */
   private CharacterFactory m_characterFactory = new CharacterFactory();
   
   /**
    * Each character gets its own instance, which supplies the frame counters AnimationNum and
    * AnimationNum_New used by the handlers.
    */
   public ser2_ServiceGlobal m_serviceGlobal = new ser2_ServiceGlobal();
   
   public ser2_Character()
   {
      // Hands this object to its helper before the buffers below exist, so the helper must not
      // draw with it during this call.
      m_serviceGlobal.initCharacter(this);
      
      // Multiplies by 4 because each float takes 4 bytes. GL needs a direct buffer, since it reads
      // the memory outside the Java heap.
      ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
          // GL reads the floats in the device's byte order, so the buffer must use native order,
          // not Java's default big-endian order.
          byteBuffer.order(ByteOrder.nativeOrder());
          vertexBuffer = byteBuffer.asFloatBuffer();
          vertexBuffer.put(vertices);
          // put leaves the position at the end, so it is rewound here (and for textureBuffer
          // below); glVertexPointer and glTexCoordPointer read from the current position.
          vertexBuffer.position(0);

     byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
         byteBuffer.order(ByteOrder.nativeOrder());
         textureBuffer = byteBuffer.asFloatBuffer();
         textureBuffer.put(texture);
         textureBuffer.position(0);
   }
   


   /**
    * Must run on the GL thread with a live context before the first draw, because draw indexes the
    * factory arrays and uploads into the texture bound here.
    */
   public void loadGLTexture(GL10 gl, Context context) {
      m_characterFactory.loadCharacter(character_Number,context);
          // Gets one texture name and binds it. Every later texImage2D call in this class writes
          // into whatever texture is bound to GL_TEXTURE_2D at that moment.
          gl.glGenTextures(1, textures, 0);
          gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
          // Nearest filtering when shrinking and linear when enlarging. No mipmaps are built, so a
          // minify filter that needs mipmaps would leave the texture incomplete.
          gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
          gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
          // Uploads frame 2 of bitmap_n as the starting image, so the texture has content before
          // any handler picks a frame.
          GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
     }

   public void draw(GL10 gl)
   {
      // StatePoint is static and set outside this class. Cases 0 and 5 show one fixed frame, and
      // the others hand off to a State handler. A value outside 0 to 9 uploads nothing, so the
      // quad shows whatever image was uploaded last.
      switch(ser2_ServiceGlobal.StatePoint)
      {
         // Shows a fixed frame: index 0, from bitmap_n when direction is true and bitmap_r when it
         // is false. MovePose and pose are left as they are.
         case 0:
            if(direction)
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D,0,m_characterFactory.bitmap_n[0],0);
            else
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D,0,m_characterFactory.bitmap_r[0],0);
            break;
            
         case 1: //downleft
            this.StateDownLeft();         
            break;
            
         case 2:
            // The result decides which down-state handler runs for this character. A value that
            // matches none of the four tests uploads nothing this frame.
            int iAction=m_characterFactory.GetBottomAction(character_Number);
            //iAction 0~9 기본 포즈, 10~19 애니메이션 포즈, 100/101 캐릭터 전용 동작
            if(iAction<=9 && iAction>=0)
               this.StateDown_default(iAction);
            else if(iAction<=19 && iAction>=10)
               this.StateDown_AnimaPose(iAction-10);
            else if(iAction==100)
               this.StateDown_default_Tomoe();
            else if(iAction==101)
               this.StateDown_default_Mikasa();
            
          break;
          
         case 3 :// downright
            StateDownRight();
            break;
            
         case 4 : //left
            StateLeft();
            break;
            
         // Same as case 0 but with frame index 1.
         case 5 :
            if(direction)
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[1], 0);
            else
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[1], 0);
            break;
         case 6:   // right
            StateRight();
            break;
            
         case 7 : // upleft
            StateUpLeft();            
            break;
            
         case 8 : // up
            StateUp();
            break;
            
         case 9 :  // upright
            StateUpRight();
            break;
            
      }
      
      // The handlers above upload before this bind. Their upload lands in textures[0] only because
      // it is still bound from loadGLTexture or from the previous draw.
      gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
      gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
      gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      // Makes clockwise the front face. The strip's first triangle (bottom-left, top-left,
      // bottom-right) is clockwise, so the quad counts as front-facing if culling is on.
      gl.glFrontFace(GL10.GL_CW);
      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
      // 12 floats divided by 3 per vertex gives 4 vertices, which form the two triangles of the
      // strip.
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3);
      gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
      // Client states are turned off again so that later drawing code does not read these buffers
      // by mistake.
      gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
   }
   
   /**
    * pose_num is how many extra idle poses can be rolled. While idle, each outcome has a
    * 1/RandomRange chance per frame: turn left and walk, turn right and walk, reset to pose 1, or
    * pick another pose.
    */
   public void StateDown_default(int pose_num)
   {
      int RandomRangeWhileMove,RandomRange;
      // Each extra pose widens the idle roll by 100. Example: pose_num 3 with s_activity 1 gives
      // RandomRange 1600, so each outcome from 1 to 6 has a 1/1600 chance per frame.
      int activity_add=pose_num*100;
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1300+activity_add; break;
         case 3: RandomRangeWhileMove=100; RandomRange=400+activity_add; break;
         // For s_activity 0, 999 is a marker tested through RandomRangeWhileMove below, and that
         // branch never passes it to RandomNum.
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=700+activity_add;
      }
      
            int temp=0;
            
            // With s_activity 0 the character never walks or changes pose. It shows the standing
            // frame 2 in its current direction on every frame.
            if(RandomRangeWhileMove==999){ //activity 0
               if(direction)
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
               else
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
               ser2_ServiceGlobal.m_TopView.StopDelta();
            }
            else if(MovePose==1){
               // While walking, the frame index is AnimationNum's result plus 6. isThisMove
               // becomes 6 for direction true and 5 for false, and StopDelta is not called.
               temp=m_serviceGlobal.AnimationNum(2,30);
               if(direction) {
                  ser2_ServiceGlobal.m_TopView.isThisMove=6;
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+6], 0); }
               else {
                  ser2_ServiceGlobal.m_TopView.isThisMove=5;
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);}
               // Walking ends with a 1/RandomRangeWhileMove chance per frame (1/80 at s_activity 1).
               // After that, the idle roll against RandomRange resumes on the next frame.
               random =RandomNum(RandomRangeWhileMove);
               if(random==1)
                  MovePose=0;
            }
            else {
               // Roll mapping: 1 walks with direction false, 2 walks with direction true, 3 resets
               // pose to 1, and 4 to pose_num+3 pick a pose. Any other roll, including 0, leaves
               // pose and direction unchanged, so most frames just redraw the current pose.
               random =RandomNum(RandomRange);
                  if(random == 1 ) //turn left
                  {
                     direction=false;
                     MovePose=1;
                  } else if(random ==2 ) //turn right
                  {
                     direction=true;
                     MovePose=1;
                  }else if(random==3)
                  {
                     pose = 1;
                  }else
                  {
                     // Roll r picks pose r-2. Example: pose_num 3 and roll 5 match at i 2, giving
                     // pose 3, which shows index 3-1+8 = 10.
                     for(int i =1; i<=pose_num ; i++)
                     {
                        if(random == (i+3))
                        {
                           pose = (i+1);   
                        }
                     }      
                  }

                  // The frame is uploaded even on the frame that started a walk, so the new
                  // direction shows at once with the idle picture. Walking frames begin on the
                  // next call.
                  if(pose==1){
                     if(direction)
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
                     else
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
                  }
                  else {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
                  }
                  // Called on every idle frame; the walking branch above leaves this call out.
                  ser2_ServiceGlobal.m_TopView.StopDelta();
            } 
         }
   
   
   
   /**
    * Used for iActions 10 to 19, with pose_num = iAction-10. Besides walking, MovePose 2 plays a
    * one-shot animation up to frame pose_num+8 and then holds it until a rare exit roll. Example:
    * iAction 13 gives pose_num 3, which plays frames temp+8 until AnimationNum returns 3, then
    * holds index 11.
    */
   public void StateDown_AnimaPose(int pose_num)
   {
      int RandomRangeWhileMove,RandomRange;      
      
      // Unlike StateDown_default, the idle ranges here are fixed and do not grow with pose_num.
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1500; break;
         case 3: RandomRangeWhileMove=100; RandomRange=500; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=900;
      }
      
            int temp=0;
            
            if(RandomRangeWhileMove==999){ //activity 0
               if(direction)
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
               else
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
               ser2_ServiceGlobal.m_TopView.StopDelta();
            }
            else if(MovePose==1){
               temp=m_serviceGlobal.AnimationNum(2,30);
               if(direction) {
                  ser2_ServiceGlobal.m_TopView.isThisMove=6;
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+6], 0); }
               else {
                  ser2_ServiceGlobal.m_TopView.isThisMove=5;
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);}
               random =RandomNum(RandomRangeWhileMove);
               if(random==1)
                  MovePose=0;
            }
            else if(MovePose==2){
                  // AnimationNum is still called while the last frame is held, but its result is
                  // only used before isAnimationStop latches.
                  temp=m_serviceGlobal.AnimationNum(pose_num,15);
                  // Once set, this latch stays true until roll 4 starts a new animation, so later
                  // counter values cannot restart the playback.
                  if(temp==pose_num)
                     isAnimationStop=true;
                  if(isAnimationStop) {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose_num+8], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose_num+8], 0);

                     // The exit chance here is eight times smaller than for walking. At
                     // RandomRangeWhileMove 100 it is 1/800 per frame.
                     random =RandomNum(RandomRangeWhileMove*8);
                     if(random==1)
                        MovePose=0;
                  }
                  else {
                     // Still playing: frame index temp+8 follows AnimationNum. StopDelta is not
                     // called in this branch.
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+8], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+8], 0);
                  }
            }
            else {
               random =RandomNum(RandomRange);
                  if(random == 1 ) //turn left
                  {
                     direction=false;
                     MovePose=1;
                  } else if(random ==2 ) //turn right
                  {
                     direction=true;
                     MovePose=1;
                  }else if(random==3)
                  {
                     pose = 1;
                  }else if(random==4)
                  {
                     // Roll 4 starts the animation. Clearing the latch first makes sure the next
                     // frame takes the playing branch.
                     isAnimationStop = false;
                     MovePose=2;
                     // Called once, as MovePose becomes 2 and before the first
                     // AnimationNum(pose_num,15) of this animation.
                     m_serviceGlobal.AnimationNum_New();
                  }

                  // Only pose 1 uploads a frame. If pose holds another value (for example one left
                  // by StateDown_default), nothing is uploaded and the last image stays on screen.
                  switch(pose)
                  {
                     case 1 :  //stay
                        if(direction)
                           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
                        else
                           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
                        break;
                  }
                  ser2_ServiceGlobal.m_TopView.StopDelta();
         } 
   }
   
   /**
    * A fixed version of StateDown_default with three extra poses. Its standing pose flickers
    * between frame 2 and frame 12, both during activity 0 and while idle at pose 1.
    */
   public void StateDown_default_Tomoe()
   {
      int RandomRangeWhileMove,RandomRange,pose_num=3;
      int activity_add =pose_num*100;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1300+activity_add; break;
         case 3: RandomRangeWhileMove=100; RandomRange=400+activity_add; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=700+activity_add;
      }
      
      int temp=0;
               
         if(RandomRangeWhileMove==999){ //activity 0             
            
            // AnimationNum(2,50) returns 1 on some frames and another value on others. A result of
            // 1 shows standing frame 2, and anything else shows frame 12.
            temp=m_serviceGlobal.AnimationNum(2,50);
                  if(temp==1) {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
                  }
                  else {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[12], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[12], 0);                  
                  }
                  ser2_ServiceGlobal.m_TopView.StopDelta();
         }
         else if(MovePose==1){
            temp=m_serviceGlobal.AnimationNum(2,30);
            if(direction) {
               ser2_ServiceGlobal.m_TopView.isThisMove=6;
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+6], 0); }
            else {
               ser2_ServiceGlobal.m_TopView.isThisMove=5;
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);}
            random =RandomNum(RandomRangeWhileMove);
            if(random==1)
               MovePose=0;
         }
         else {
            random =RandomNum(RandomRange);
               if(random == 1 ) //turn left
               {
                  direction=false;
                  MovePose=1;
               } else if(random ==2 ) //turn right
               {
                  direction=true;
                  MovePose=1;
               }else if(random==3)
               {
                  pose = 1;
               }else {
               // Rolls 4, 5 and 6 pick poses 2, 3 and 4, which show frames 9, 10 and 11. Example:
               // with s_activity 0 absent and the default range 700+300 = 1000, each has a 1/1000
               // chance per frame.
               for(int k =1; k<=pose_num ; k++){
                  if(random == (k+3)){
                     pose = (k+1);   
                  }
               }      
               }
               
               if(pose==1){
                  // Only pose 1 flickers. Poses from the loop show one still frame.
                  temp=m_serviceGlobal.AnimationNum(2,50);
                  if(temp==1) {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);
                  }
                  else {
                     if(direction)
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[12], 0);
                     else
                        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[12], 0);                  
                  }
               }
               else {
                  if(direction)
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
                  else
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
               }
               
               ser2_ServiceGlobal.m_TopView.StopDelta(); 
         } 
   }

   
   /**
    * A fixed version of StateDown_default with two extra poses plus a looping action, MovePose 2,
    * which uses frames 10+temp until an exit roll. It does not use isAnimationStop or
    * AnimationNum_New.
    */
   public void StateDown_default_Mikasa()
   {
      int RandomRangeWhileMove,RandomRange,pose_num=2;
      int activity_add =pose_num*100;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1300+activity_add; break;
         case 3: RandomRangeWhileMove=100; RandomRange=400+activity_add; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=700+activity_add;
      }
      
      int temp=0;
               
         if(RandomRangeWhileMove==999){ //activity 0
            if(direction)
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
            else
                  GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0);            
            ser2_ServiceGlobal.m_TopView.StopDelta();
         }
         else if(MovePose==1){
            temp=m_serviceGlobal.AnimationNum(2,30);
            if(direction) {
               ser2_ServiceGlobal.m_TopView.isThisMove=6;
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+6], 0); }
            else {
               ser2_ServiceGlobal.m_TopView.isThisMove=5;
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+6], 0);}
            random =RandomNum(RandomRangeWhileMove);
            if(random==1)
               MovePose=0;
         }
         else if(MovePose==2){
            // Animation frames are 10+temp. The exit chance is 1/(RandomRangeWhileMove*4) per
            // frame, e.g. 1/320 at s_activity 1.
            temp=m_serviceGlobal.AnimationNum(2,30);
            if(direction)
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[10+temp], 0);
            else
               GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[10+temp], 0);
            ser2_ServiceGlobal.m_TopView.StopDelta();
               random  =RandomNum(RandomRangeWhileMove*4);
               if(random==1) {
                   MovePose=0;
               }
         }
         else {
            random =RandomNum(RandomRange);
               if(random == 1 ) //turn left
               {
                  direction=false;
                  MovePose=1;
               } else if(random ==2 ) //turn right
               {
                  direction=true;
                  MovePose=1;
               }else if(random==3)
               {
                  // Roll 3 starts the looping action here instead of resetting pose, so the reset
                  // moves to roll 4 and the pose rolls move up by one.
                  MovePose = 2;
               }else if(random==4)
               {
                  pose = 1;
               }else {
               for(int k =1; k<=pose_num ; k++){
                  // Rolls 5 and 6 pick poses 2 and 3, which show frames 9 and 10. The offset is
                  // k+4 rather than k+3 because roll 4 is taken.
                  if(random == (k+4)){
                     pose = (k+1);   
                  }
               }      
               }
               
               if(pose==1){
                  if(direction)
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[2], 0);
                  else
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[2], 0); 
               }
               else {
                  if(direction)
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[pose-1+8], 0);
                  else
                     GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[pose-1+8], 0);
               }
               ser2_ServiceGlobal.m_TopView.StopDelta();
         }
   }
   
   
   /**
    * Holds one facing (direction true) and chooses between standing at frame n[4], two walking
    * modes that use the same frames temp+4 but set isThisMove to 3 or 4, and a third mode that
    * sets isThisMove 1.
    */
   public void StateLeft()
   {
int RandomRangeWhileMove,RandomRange;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1000; break;
         case 3: RandomRangeWhileMove=100; RandomRange=300; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=600;
      }
      int temp;
           // direction is forced on every call, so a roll in another state cannot change the
           // facing used here.
           direction =true; //난 딱 이 방향이어......      
           // Activity 0 calls StopDelta before the upload on every frame.
           if(RandomRangeWhileMove==999)
           {
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
           }
           else if(MovePose==1)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=3;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+4], 0);
              random =RandomNum(RandomRangeWhileMove);
              if(random==1)
                 MovePose=0;
              
           }
           else if(MovePose==2)
           {
              // Walks with the same frames as MovePose 1; only the isThisMove value, 4 instead of
              // 3, is different.
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=4;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+4], 0);
              random =RandomNum(RandomRangeWhileMove);
              if(random==1) {
                 MovePose=0;
              }
              
           }
           else if(MovePose==3)
           {
              
           }
           else
           {
              // Rolls 1, 2 and 3 switch mode without uploading on that frame. Roll 3 sets
              // isThisMove 1 and MovePose 3, and the MovePose 3 branch does nothing at all, so no
              // roll or upload happens in this method until another handler or outside code
              // changes the public MovePose.
              random =RandomNum(RandomRange);
              if(random == 1 )
              {
                 MovePose=1;
              }else if(random==2)
              {
                 MovePose=2;
              }else if(random==3)
              {
                 ser2_ServiceGlobal.m_TopView.isThisMove=1;
                 MovePose=3;
              }
              else {
                 ser2_ServiceGlobal.m_TopView.StopDelta();
                 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0); 
              }
           }
   }
   
   /**
    * Mirrors StateLeft: it forces direction false and uses bitmap_r frames. Its third mode sets
    * isThisMove 2 instead of 1.
    */
   public void StateRight()
   {
      int RandomRangeWhileMove,RandomRange;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1000; break;
         case 3: RandomRangeWhileMove=100; RandomRange=300; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=600;
      }
      int temp;
           direction =false; //난 딱 이 방향이어......
           
           if(RandomRangeWhileMove==999){
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
           }
           else if(MovePose==1)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=3;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+4], 0);
              random =RandomNum(RandomRangeWhileMove);
              if(random==1)
                 MovePose=0;
           }
           
           else if(MovePose==2)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=4;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+4], 0);
              random = RandomNum(RandomRangeWhileMove);
              if(random==1){
                 MovePose=0;
              }
           } 
           else if(MovePose==3)
           {
              
           }
           
           else
           {
              random =RandomNum(RandomRange);
              if(random == 1 )
              {
                 MovePose=1;
              }else if(random==2)
              {
                 MovePose=2;
              }
              else if(random==3)
              {
                 // As in StateLeft, MovePose 3 stops all rolling and uploading here until MovePose
                 // is changed outside this method.
                 ser2_ServiceGlobal.m_TopView.isThisMove=2;
                 MovePose=3;
              }else {
                 ser2_ServiceGlobal.m_TopView.StopDelta();
                 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0); 
              }
           }
   }
   
   
   /**
    * Forces direction false and stands at frame n[3]. The two walking modes use bitmap_u frames
    * and differ only in isThisMove, 5 or 6.
    */
   public void StateUp()
   {
      int RandomRangeWhileMove,RandomRange;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=1000; break;
         case 3: RandomRangeWhileMove=100; RandomRange=300; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=600;
      }
      int temp;
           direction=false;
           if(RandomRangeWhileMove==999)
           {
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
           }
           else if(MovePose==1)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=5;
              // bitmap_u is indexed at temp-1, unlike the other arrays, which are offset upward
              // from temp.
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_u[temp-1], 0);
              random = RandomNum(RandomRangeWhileMove); 
              if(random==1)
                 MovePose=0;
           }
           else if(MovePose==2)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=6;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_u[temp-1], 0);
              random =RandomNum(RandomRangeWhileMove); 
              if(random==1)
                 MovePose=0;
           }
           else
           {
              random =RandomNum(RandomRange); 
              if(random == 1 )
              {
                 MovePose=1;
              }else if(random==2)
              {
                 MovePose=2;
              }
              else if(random==3){
                 // Roll 3 only sets isThisMove 7. MovePose stays 0 and nothing is uploaded on that
                 // frame, so the next idle frame brings back StopDelta and frame n[3].
                 ser2_ServiceGlobal.m_TopView.isThisMove=7;
              }
              else {
                 ser2_ServiceGlobal.m_TopView.StopDelta();
                 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0); 
              }
           }
   }

   /**
    * Has a single walking mode (isThisMove 5, bitmap_u frames). Any MovePose other than 1,
    * including 2 or 3 left by another state, falls through to the idle roll.
    */
   public void StateUpLeft()
   {
      int RandomRangeWhileMove,RandomRange;
      
      switch(saveGlobal.s_activity) {
         case 1: RandomRangeWhileMove=80; RandomRange=800; break;
         case 3: RandomRangeWhileMove=100; RandomRange=300; break;
         case 0: RandomRangeWhileMove=999;RandomRange=999; break;
         default : RandomRangeWhileMove=100;RandomRange=500;
      }
      int temp;
           // Forced back to true on every call, so the false set by roll 3 below only lasts until
           // the next call here. It is seen only if StatePoint changes first.
           direction=true;
           if(RandomRangeWhileMove==999){ //정지 액티비티
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
           }  
           else if(MovePose==1)
           {
              temp=m_serviceGlobal.AnimationNum(2,30);
              ser2_ServiceGlobal.m_TopView.isThisMove=5;
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_u[temp-1], 0);
              random = RandomNum(RandomRangeWhileMove); 
              if(random==1)
                 MovePose=0;
           }
           else
           {
              random = RandomNum(RandomRange);
              // Rolls 0, 1 and 2 all start walking, which gives three chances in RandomRange rather
              // than one. Roll 0 counts because RandomNum can return it.
              if(random<=2){
                 MovePose=1;
              }
              else if(random==3){
                 // Roll 3 turns the facing and sets isThisMove 7 without starting a walk and
                 // without uploading a frame this time.
                 direction = false;
                 ser2_ServiceGlobal.m_TopView.isThisMove=7;
              }
              else {
                 ser2_ServiceGlobal.m_TopView.StopDelta();
                 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0); 
              }
           }
   }

/**
 * Same as StateUpLeft except that walking sets isThisMove 6 instead of 5. Roll 3 still sets
 * direction false and isThisMove 7.
 */
public void StateUpRight()
{
   int RandomRangeWhileMove,RandomRange;
   
   switch(saveGlobal.s_activity) {
      case 1: RandomRangeWhileMove=80; RandomRange=800; break;
      case 3: RandomRangeWhileMove=100; RandomRange=300; break;
      case 0: RandomRangeWhileMove=999;RandomRange=999; break;
      default : RandomRangeWhileMove=100;RandomRange=500;
   }
   
   int temp;
        direction=true;
        if(RandomRangeWhileMove==999){ //정지 액티비티
           ser2_ServiceGlobal.m_TopView.StopDelta();
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0);
        }  
        else if(MovePose==1)
        {
           temp=m_serviceGlobal.AnimationNum(2,30);
           ser2_ServiceGlobal.m_TopView.isThisMove=6;
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_u[temp-1], 0);
           random = RandomNum(RandomRangeWhileMove); 
           if(random==1)
              MovePose=0;
        }
        else //멈추어 
        {
           random = RandomNum(RandomRange);
           // Rolls 0, 1 and 2 all start walking, so the walk chance is 3/RandomRange per frame,
           // e.g. 3/500 at the default activity.
           if(random<=2){
              MovePose=1;
           }
           else if(random==3){
              direction = false;
              ser2_ServiceGlobal.m_TopView.isThisMove=7;
           }
           else {
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[3], 0); 
           }
        }
}


/**
 * Faces direction true, stands at frame n[4] and walks with frames temp+4 and isThisMove 3. Rolls
 * 0 to 2 start walking, as in the up-diagonal handlers.
 */
public void StateDownLeft()
{
   int RandomRangeWhileMove,RandomRange;
   
   switch(saveGlobal.s_activity) {
      case 1: RandomRangeWhileMove=80; RandomRange=800; break;
      case 3: RandomRangeWhileMove=100; RandomRange=300; break;
      case 0: RandomRangeWhileMove=999;RandomRange=999; break;
      default : RandomRangeWhileMove=100;RandomRange=500;
   }
   
   int temp;
        direction=true;
        if(RandomRangeWhileMove==999){
           ser2_ServiceGlobal.m_TopView.StopDelta();
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0);
        }
        else if(MovePose==1)
        {
           temp=m_serviceGlobal.AnimationNum(2,30);
           ser2_ServiceGlobal.m_TopView.isThisMove=3;
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[temp+4], 0);
           random =RandomNum(RandomRangeWhileMove);
           if(random==1)
              MovePose=0;
        }
        else
        {
           random  = RandomNum(RandomRange);
           if(random<=2){
              MovePose=1;
           }
           else if(random==3){
              direction = false;
              ser2_ServiceGlobal.m_TopView.isThisMove=5;
           }
           else {
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_n[4], 0); 
           }
        }
}


/**
 * Mirrors StateDownLeft with direction false and bitmap_r frames. Its roll 3 sets direction true
 * and isThisMove 6.
 */
public void StateDownRight()
{
   int RandomRangeWhileMove,RandomRange;
   
   switch(saveGlobal.s_activity) {
      case 1: RandomRangeWhileMove=80; RandomRange=800; break;
      case 3: RandomRangeWhileMove=100; RandomRange=300; break;
      case 0: RandomRangeWhileMove=999;RandomRange=999; break;
      default : RandomRangeWhileMove=100;RandomRange=500;
   }
   
   int temp;
        direction=false;
        if(RandomRangeWhileMove==999){
           ser2_ServiceGlobal.m_TopView.StopDelta();
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0);
        }
        else if(MovePose==1)
        {
           temp=m_serviceGlobal.AnimationNum(2,30);
           ser2_ServiceGlobal.m_TopView.isThisMove=3;
           GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[temp+4], 0);
           random  =RandomNum(RandomRangeWhileMove);
           if(random==1)
              MovePose=0;
        }
        else
        {
           random  = RandomNum(RandomRange);
           if(random<=2){
              MovePose=1;
           }
           else if(random==3){
              // As in StateDownLeft, this facing is overwritten at the start of the next call to
              // this handler.
              direction = true;
              ser2_ServiceGlobal.m_TopView.isThisMove=6;
           }
           else {
              ser2_ServiceGlobal.m_TopView.StopDelta();
              GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, m_characterFactory.bitmap_r[4], 0); 
           }
        }
}
   /**
    * Frees the native memory of every frame in the three arrays, then drops the arrays. After
    * this, draw must not run, because every handler indexes these arrays.
    */
   public void recycleBitmap(){
      try{
         // If an array is already null (for example on a second call) or holds a null frame, the
         // NullPointerException ends the block silently. Frames recycled before that point stay
         // recycled, and the arrays are not set to null.
         for (Bitmap frame : m_characterFactory.bitmap_n) frame.recycle();
      for (Bitmap frame : m_characterFactory.bitmap_r) frame.recycle();
      for (Bitmap frame : m_characterFactory.bitmap_u) frame.recycle();
      
      // The arrays are set to null only after all three loops finish.
      m_characterFactory.bitmap_n=null;
      m_characterFactory.bitmap_r=null;
      m_characterFactory.bitmap_u=null;
      Log.v("test","Service1 Recycle Complete");
      }catch(NullPointerException e){}
   }

/**
 * maxnum must be positive, or nextInt throws IllegalArgumentException. Every caller passes at
 * least 80, and the 999 marker never gets here. A new Random is made on each call.
 */
public int RandomNum(int maxnum){ // 0 ~ maxnum-1 사이의 값을 돌려준다.
   return new Random().nextInt(maxnum);
}

}
