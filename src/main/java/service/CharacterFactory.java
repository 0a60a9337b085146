/*
 * Decodes the frame images for one character, picked by a number from 1 to 36, and builds two more
 * sets from them: a mirrored copy of every frame and two frames turned by 90 degrees.
 * loadCharacter fills the public arrays bitmap_n, bitmap_r and bitmap_u, replacing whatever an
 * earlier call left there, and callers read those arrays directly. Slots 0 to 8 always follow the
 * resource order touch, drop, default, hang, lin, lin1, lin2, walk1, walk2, with the pose frames
 * after them, so one index means the same kind of frame for every character. GetBottomAction maps
 * the same character number to a fixed integer. Any number outside 1 to 36 gets 0 from
 * GetBottomAction, while loadCharacter switches to a seven-slot fallback and calls
 * Global.m_acti.StopServiceView().
 */
package service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.util.Arrays;

import baseClass.Global;

import com.norviLin.AniPet.R;

/**
 * There is no constructor, so all three arrays are null until loadCharacter has run once. Each
 * later call allocates new arrays and assigns them to the fields, so a caller still holding an old
 * array reference keeps seeing the previous character.
 */
public class CharacterFactory {
	/**
	 * Upright frames decoded straight from the drawables. The length depends on the character,
	 * from 11 up to 16, or 7 in the fallback branch, so readers should check bitmap_n.length
	 * before using a pose index above 10.
	 */
	public Bitmap[] bitmap_n;
	/**
	 * Mirrored frames with the same length and the same index meaning as bitmap_n. Slot i here is
	 * the flipped version of bitmap_n[i].
	 */
	public Bitmap[] bitmap_r;
	/**
	 * Always exactly two entries: the 90 degree turns of bitmap_n slots 5 and 6, in that order.
	 */
	public Bitmap[] bitmap_u;

	/**
	 * Runs in three stages. The switch decodes bitmap_n and sets MaxBitmap, the loop mirrors every
	 * slot into bitmap_r, and the last two calls rotate slots 5 and 6 into bitmap_u. Every branch
	 * fills every slot it allocates, and all stages run after each branch, including the fallback.
	 * If BitmapFactory.decodeResource cannot decode an image it returns null, and the getWidth
	 * call in the mirror loop then throws a NullPointerException. Example: character 12 yields 16
	 * + 16 + 2 = 34 bitmaps in total.
	 */
	public void loadCharacter(int character_Number, Context con) {

		// Built once and reused for every frame in the mirror loop. Scaling only x by -1 and y by
		// 1 keeps the frame height and width the same and reverses only left and right.
		Matrix mirror = new Matrix();
		// -1.0f : 좌우반전
		mirror.setScale(-1.0f, 1.0f);

		// Every branch of the switch, including default, assigns this before the loop reads it, so
		// Java accepts it as definitely assigned. It sizes both bitmap_n and bitmap_r, which keeps
		// the two arrays the same length.
		int MaxBitmap;
		// The case value picks both the resource family charN_ and the array size. The cases do
		// not share code, so adding a character means adding a full case here and a matching range
		// in GetBottomAction.
		switch (character_Number) {

		// Start Character Materials

		case 1:
			// Character 1 uses the basic eleven-slot layout: slots 0 to 8 are the common frames
			// and slots 9 and 10 are pose1 and pose2. With the mirrored and turned copies this
			// makes 11 + 11 + 2 = 24 bitmaps. GetBottomAction returns 2 for it.
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_pose2);
			break;

		// Character 2 has the same eleven slots as character 1, so pose2 in slot 10 is the highest
		// index. GetBottomAction returns 2 for it, as it does for every number from 1 to 9.
		case 2:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char2_pose2);
			break;

		// Character 3 uses the eleven-slot layout. A reader asking for slot 11 or above would go
		// past the end here, because bitmap_n.length is 11.
		case 3:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char3_pose2);
			break;

		// Character 4 uses the same eleven-slot layout, giving 24 bitmaps once bitmap_r and
		// bitmap_u are built.
		case 4:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char4_pose2);
			break;

		// Character 5 also has eleven slots. Its lin1 and lin2 frames in slots 5 and 6 are the
		// ones turned into bitmap_u after the switch.
		case 5:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char5_pose2);
			break;

		// Character 6 uses eleven slots, touch in slot 0 through pose2 in slot 10. GetBottomAction
		// gives 2.
		case 6:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char6_pose2);
			break;

		// Character 7 uses the eleven-slot layout unchanged, so bitmap_r also gets 11 entries.
		case 7:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char7_pose2);
			break;

		// Character 8 has the same eleven slots. The mirror loop runs 11 times for it.
		case 8:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char8_pose2);
			break;

		// Character 9 is the last of the first run of eleven-slot characters. GetBottomAction
		// returns 2 for 1 through 9, and case 10 is the first one with more slots.
		case 9:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char9_pose2);
			break;

		// Character 10 has 14 slots: the basic eleven plus pose3, pose4 and pose5 in slots 11 to
		// 13. It yields 14 + 14 + 2 = 30 bitmaps, and GetBottomAction returns 15 for it.
		case 10:
			MaxBitmap = 14;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_pose4);
			bitmap_n[13] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char10_pose5);
			break;

		// Character 11 matches character 10 with 14 slots and pose5 in slot 13. GetBottomAction
		// returns 15 for both 10 and 11.
		case 11:
			MaxBitmap = 14;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_pose4);
			bitmap_n[13] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char11_pose5);
			break;

		// Character 12 has the largest set, 16 slots, with pose3 to pose7 in slots 11 to 15. The
		// mirror loop runs 16 times, giving 34 bitmaps in all. GetBottomAction returns 17 for it.
		case 12:
			MaxBitmap = 16;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose4);
			bitmap_n[13] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose5);
			bitmap_n[14] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose6);
			bitmap_n[15] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char12_pose7);
			break;

		// Character 13 has 12 slots, the basic eleven plus pose3 in slot 11. That gives 12 + 12 +
		// 2 = 26 bitmaps. GetBottomAction returns 3.
		case 13:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char13_pose3);
			break;

		// Character 14 has the twelve-slot layout of character 13, ending with pose3 in slot 11.
		case 14:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char14_pose3);
			break;

		// Character 15 also has twelve slots. GetBottomAction returns 3 for all of 13 to 15.
		case 15:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char15_pose3);
			break;

		// Character 16 goes back to the eleven-slot layout with no pose3. GetBottomAction returns
		// 2 for 16 to 18, the same value as for 1 to 9.
		case 16:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char16_pose2);
			break;

		// Character 17 uses eleven slots, ending with pose2 in slot 10.
		case 17:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char17_pose2);
			break;

		// Character 18 uses eleven slots as well, giving 24 bitmaps once the copies are made.
		case 18:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char18_pose2);
			break;

		// Character 19 has 13 slots. Slot 2 holds default1 instead of default, and the extra slot
		// 12 holds default2, not a pose, so slot 12 cannot be read as pose4 for this character.
		// Pose frames end with pose3 in slot 11. GetBottomAction returns 100 for it.
		case 19:
			MaxBitmap = 13;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_default1);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char19_default2);
			break;

		// Character 20 has twelve slots, pose1 to pose3 in slots 9 to 11. GetBottomAction returns
		// 3 for 20 to 22.
		case 20:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char20_pose3);
			break;

		// Character 21 has the same twelve-slot layout, so bitmap_r gets 12 mirrored frames.
		case 21:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char21_pose3);
			break;

		// Character 22 has twelve slots too, ending with pose3 in slot 11.
		case 22:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char22_pose3);
			break;

		// Character 23 has 13 slots, with pose4 in slot 12, unlike character 19 where slot 12 is
		// default2. GetBottomAction returns 101 for it.
		case 23:
			MaxBitmap = 13;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char23_pose4);
			break;

		// Character 24 has the same 13-slot layout as character 23, giving 28 bitmaps in total,
		// but GetBottomAction returns 4 for it.
		case 24:
			MaxBitmap = 13;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_pose3);
			bitmap_n[12] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char24_pose4);
			break;

		// Character 25 starts a run of twelve-slot characters up to 29, each with pose3 in slot
		// 11. GetBottomAction returns 3 for all of them.
		case 25:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char25_pose3);
			break;

		// Character 26 uses the twelve-slot layout, so the mirror loop runs 12 times.
		case 26:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char26_pose3);
			break;

		// Character 27 has twelve slots, touch in slot 0 through pose3 in slot 11.
		case 27:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char27_pose3);
			break;

		// Character 28 has twelve slots, giving 12 + 12 + 2 = 26 bitmaps.
		case 28:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char28_pose3);
			break;

		// Character 29 ends the twelve-slot run that began at 25.
		case 29:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char29_pose3);
			break;

		// Character 30 goes back to eleven slots with no pose3. GetBottomAction returns 2 for 30
		// to 33.
		case 30:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char30_pose2);
			break;

		// Character 31 has eleven slots, so index 10, pose2, is the last valid one.
		case 31:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char31_pose2);
			break;

		// Character 32 uses eleven slots, giving 24 bitmaps after mirroring and turning.
		case 32:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char32_pose2);
			break;

		// Character 33 ends the eleven-slot run from 30 to 33.
		case 33:
			MaxBitmap = 11;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char33_pose2);
			break;

		// Character 34 has twelve slots with pose3 in slot 11. GetBottomAction returns 3 for 34 to
		// 36.
		case 34:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char34_pose3);
			break;

		// Character 35 uses the same twelve-slot layout as 34.
		case 35:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char35_pose3);
			break;

		// Character 36 is the highest number with its own case. Both this switch and
		// GetBottomAction treat 37 and above as unknown.
		case 36:
			MaxBitmap = 12;
			bitmap_n = new Bitmap[MaxBitmap];
			bitmap_n[0] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_touch);
			bitmap_n[1] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_drop);
			bitmap_n[2] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_default);
			bitmap_n[3] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_hang);
			bitmap_n[4] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_lin);
			bitmap_n[5] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_lin1);
			bitmap_n[6] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_lin2);
			bitmap_n[7] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_walk1);
			bitmap_n[8] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_walk2);
			bitmap_n[9] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_pose1);
			bitmap_n[10] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_pose2);
			bitmap_n[11] = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char36_pose3);
			break;

		default:
			// Any number outside 1 to 36, including 0 and negatives, lands here. Slots 0 to 6,
			// all that the turned frames below and the first texture read, hold character 1's
			// touch image, so the load ends and the service stops.
			MaxBitmap = 7;
			// Seven slots is the smallest size that still covers the indices 5 and 6 read after
			// the switch.
			bitmap_n = new Bitmap[MaxBitmap];
			// Arrays.fill puts the one decoded Bitmap object into all seven slots, so this path
			// makes only one decode call. Each mirror loop pass still creates its own flipped
			// bitmap from that shared image.
			Arrays.fill(bitmap_n, BitmapFactory.decodeResource(con.getResources(),
					R.drawable.char1_touch));
			// unknown character, so stop the service
			Global.m_acti.StopServiceView();
			// The break only leaves the switch. The method then carries on, so the fallback still
			// builds seven mirrored frames and two turned frames, 16 bitmaps in all.
			break;
			// End Character Materials
		}

		// This gets a new array on every call, even when the same character is loaded again,
		// because its length must follow MaxBitmap.
		bitmap_r = new Bitmap[MaxBitmap];
		// The size is fixed at two whatever the character, because only slots 5 and 6 are turned.
		bitmap_u = new Bitmap[2];

		// The loop runs once per slot of bitmap_n, so every slot must be non-null. For character
		// 12 it runs 16 times, and for the fallback 7 times.
		for (int i = 0; i < MaxBitmap; i++) {

			// Filtering is off because a scale of exactly -1 moves each pixel to a whole-pixel
			// position, so there is nothing to blend. Each pass creates one new bitmap from the
			// whole source frame.
			bitmap_r[i] = Bitmap.createBitmap(bitmap_n[i], 0, 0,
					bitmap_n[i].getWidth(), bitmap_n[i].getHeight(), mirror,
					false);
		}

		// A separate matrix is needed because mirror already holds the flip. Rotating a fresh
		// identity matrix gives a plain 90 degree turn with no mirroring.
		Matrix turn = new Matrix();
		// postRotate on an identity matrix gives a pure 90 degree turn about the origin.
		// Bitmap.createBitmap fits the turned bounds into the new bitmap, so width and height
		// swap: a 100 by 150 frame comes out 150 by 100.
		turn.postRotate(90);
		// Filtering is on here, unlike the mirror step. Slot 5, lin1, becomes bitmap_u[0].
		bitmap_u[0] = Bitmap.createBitmap(bitmap_n[5], 0, 0,
				bitmap_n[5].getWidth(), bitmap_n[5].getHeight(), turn, true);
		// Slot 6, lin2, becomes bitmap_u[1]. Both calls use the same turn matrix, so the two
		// frames are turned the same way.
		bitmap_u[1] = Bitmap.createBitmap(bitmap_n[6], 0, 0,
				bitmap_n[6].getWidth(), bitmap_n[6].getHeight(), turn, true);

	}

	/**
	 * Maps a character number to a fixed integer by checking ranges one after another. The ranges
	 * never overlap, so at most one assignment fires and the order of the checks does not change
	 * the result. It uses the same 1 to 36 numbering as loadCharacter and needs no loaded bitmaps.
	 */
	public int GetBottomAction(int Num) {

		// Stays 0 for any number none of the checks match: 0, negative numbers, and 37 and above.
		int BottomAction = 0;

		// Numbers 1 to 9 give 2. Num 5, for example, passes both nested tests and sets 2, and no
		// later check matches it.
		if (Num >= 1)
			if (Num <= 9)
				BottomAction = 2;
		// Numbers 10 and 11, the two 14-slot characters, give 15.
		if (Num >= 10)
			if (Num <= 11)
				BottomAction = 15;

		// Only 12, the 16-slot character, gives 17.
		if (Num == 12)
			BottomAction = 17;

		// Numbers 13 to 15 give 3. Num 14 passes this range, and no other check matches it.
		if (Num >= 13)
			if (Num <= 15)
				BottomAction = 3;

		// Numbers 16 to 18 give 2, the same value as 1 to 9, even though they are separate cases
		// in loadCharacter.
		if (Num >= 16)
			if (Num <= 18)
				BottomAction = 2;

		// Number 19, the character whose slot 12 holds default2, is the only one that gives 100.
		if (Num == 19)
			BottomAction = 100;
		
		// Numbers 20 to 22 give 3.
		if (Num >= 20)
			if (Num <= 22)
				BottomAction = 3;
		
		// Only 23 gives 101. Number 24 has the same 13-slot layout but gets a different value on
		// the next check.
		if (Num == 23)
			BottomAction = 101;

		// Only 24 gives 4.
		if (Num == 24)
			BottomAction = 4;

		// Numbers 25 to 29 give 3. Num 27 sets 3 here and fails the lower bounds of the two checks
		// below.
		if (Num >= 25)
			if (Num <= 29)
				BottomAction = 3;

		// Numbers 30 to 33 give 2.
		if (Num >= 30)
			if (Num <= 33)
				BottomAction = 2;

		// Numbers 34 to 36 give 3. This is the last range, so Num 40 passes the lower bound but
		// fails Num <= 36 and stays 0.
		if (Num >= 34)
			if (Num <= 36)
				BottomAction = 3;

		// The result is one of 0, 2, 3, 4, 15, 17, 100 or 101. Examples: Num 12 gives 17, Num 19
		// gives 100, Num 0 gives 0.
		return BottomAction;
	}

}
