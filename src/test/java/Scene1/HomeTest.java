package Scene1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norviLin.AniPet.Host;
import com.norviLin.AniPet.HostTest;
import com.norviLin.AniPet.R;

import baseClass.Global;

import mainSrc.MainDirector;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import saveData.saveGlobal;

/** The menu column, the home info windows and the language buttons. */
public class HomeTest extends HostTest {

	@Test
	public void theMenuColumnSwitchesScenesAndMarksTheCurrentOne() {
		MainDirector director = host.director;
		// Each row pairs a y in the menu column at x 735 with the drawable its marker should show,
		// read 43 pixels above the tap: tapping y 160 checks x 672, y 117. The last row returns to
		// scene 1, so switching back is checked too.
		int[][] slots = { { 160, R.drawable.scene_2 }, { 250, R.drawable.scene_3 }, { 340, R.drawable.scene_4 },
				{ 70, R.drawable.scene_1 } };
		Object[] scenes = { director.scene2, director.scene3, director.scene4, director.scene1 };
		for (int i = 0; i < slots.length; i++) {
			host.tap(735, slots[i][0]);
			assertSame(scenes[i], director.Current_scene);
			assertEquals(colour(slots[i][1], 2, 2), pixel(672, slots[i][0] - 43));
		}
	}

	@Test
	public void aButtonOpensItsWindowAndTheXClosesIt() {
		Layer1_2 home = host.director.scene1.layer1s2;
		// Opening window 2 must hide window 1 and all four home buttons, so a second window cannot
		// be opened over it.
		host.tap(485, 185);
		assertTrue(home.window2.visible);
		assertFalse(home.window1.visible);
		assertFalse(home.but_window1.visible || home.but_window2.visible || home.but_window3.visible
				|| home.but_window4.visible);
		assertEquals(colour(R.drawable.scene1_home_window2, 2, 2), pixel(100, 400));

		// The X at 615,98 hides the window and its close button and brings the home buttons back.
		host.tap(615, 98);
		assertFalse(home.window2.visible || home.but_out.visible);
		assertTrue(home.but_window1.visible && home.but_window4.visible);
		assertEquals(colour(R.drawable.scene1_home, 2, 2), pixel(100, 400));
	}

	@Test
	public void englishIsSavedAndUsedAfterARestart() {
		// The button at 85,130 sets English, stored as 200 both in saveGlobal and in the
		// AniPetSaveData preferences.
		host.tap(85, 130);
		assertEquals(200, saveGlobal.s_version);
		assertEquals(200, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_version", 0));
		assertEquals("Restart Application Process for translate image", ShadowToast.getTextOfLatestToast());

		host.close();
		// Cleared as HostTest does before building a Host, so the new app starts up again; the
		// English home art then shows the saved 200 was read.
		saveGlobal.initializer = false;
		host = new Host();
		assertEquals(colour(R.drawable.en_scene1_home, 2, 2), pixel(100, 300));

		// The button at 85,80 sets the value back to 100 and shows the Korean restart toast.
		host.tap(85, 80);
		assertEquals(100, saveGlobal.s_version);
		assertEquals("프로세스를 재실행 해주시면 한국어로 번역됩니다.", ShadowToast.getTextOfLatestToast());
	}
}
