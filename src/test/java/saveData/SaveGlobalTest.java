/*
 * Each test clears saveGlobal.initializer so the next new saveGlobal loads as on a fresh start,
 * then checks a save and reload through the AniPetSaveData preferences, the import of a legacy
 * AniPetData.txt, and the SetSize and SetGravity tables.
 */
package saveData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import baseClass.Global;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The save survives a restart, and an old AniPetData.txt is read and moved over. */
@RunWith(RobolectricTestRunner.class)
public class SaveGlobalTest {

	private SharedPreferences prefs;

	@Before
	public void freshProcess() {
		Global.context = RuntimeEnvironment.getApplication();
		// Cleared so that each test's first new saveGlobal counts as a first start.
		saveGlobal.initializer = false;
		prefs = Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE);
	}

	@Test
	public void theSaveIsReadBackOnTheNextStart() {
		new saveGlobal();
		// Even a first start with no save writes s_Update; the -1 default would show it absent.
		assertEquals(0, prefs.getInt("s_Update", -1));
		saveGlobal.s_Size = 3;
		saveGlobal.s_ticket = 1;
		saveGlobal.s_eggCount = 1234;
		saveGlobal.s_hasCharacter[35] = 1;
		new saveGlobal().Save();

		// Cleared again so the next construction reads back what Save wrote.
		saveGlobal.initializer = false;
		new saveGlobal();
		assertEquals(3, saveGlobal.s_Size);
		assertEquals(1, saveGlobal.s_ticket);
		assertEquals(1234, saveGlobal.s_eggCount);
		assertEquals(1, saveGlobal.s_hasCharacter[35]);
		assertEquals(1, saveGlobal.s_hasCharacter[0]);
	}

	@Test
	public void anOldFileIsDecodedAndMovedToThePreferences() throws IOException {
		// Eight header bytes then thirty more, of which only indexes 8 and 9 are filled; egg count
		// 1, 23, 45 gives 1*10000 + 23*100 + 45 = 12345, and 201 is cast because it exceeds a
		// signed byte, yet the version is expected back as 201.
		byte[] old = new byte[8 + 30];
		// egg count 1 23 45 in base 100, size, gravity, activity, ticket, version
		System.arraycopy(new byte[] { 1, 23, 45, 3, 0, 1, 2, (byte) 201 }, 0, old, 0, 8);
		old[8] = 101; // pets 1 and 3
		old[9] = 10; // pet 5
		try (FileOutputStream file = Global.context.openFileOutput("AniPetData.txt", Context.MODE_PRIVATE)) {
			file.write(old);
		}
		new saveGlobal();
		assertEquals(12345, saveGlobal.s_eggCount);
		assertArrayEquals(new int[] { 3, 0, 1, 2, 201 }, new int[] { saveGlobal.s_Size, saveGlobal.s_Gravity,
				saveGlobal.s_activity, saveGlobal.s_ticket, saveGlobal.s_version });
		// Pets 1, 3 and 5 land at indexes 0, 2 and 4.
		assertEquals("[1, 0, 1, 0, 1, 0]", Arrays.toString(Arrays.copyOf(saveGlobal.s_hasCharacter, 6)));
		// s_Update 0 and the keys below show the old data was written into the preferences.
		assertEquals(0, prefs.getInt("s_Update", -1));
		assertEquals(12345, prefs.getInt("s_eggCount", 0));
		assertEquals(1, prefs.getInt("s_hasCharacter[4]", 0));
	}

	@Test
	public void sizeAndGravityFollowTheirTables() {
		saveGlobal save = new saveGlobal();
		// Level 4 maps to 192, the same as level 2.
		int[] sizes = { 96, 128, 192, 256, 192 };
		int[][] gravity = { { 2, 12, 2 }, { 3, 15, 2 }, { 3, 18, 2 }, { 4, 20, 3 } };
		for (int level = 0; level < 5; level++) {
			saveGlobal.s_Size = level;
			assertEquals(sizes[level], save.SetSize());
		}
		for (int level = 0; level < 4; level++) {
			saveGlobal.s_Gravity = level;
			assertArrayEquals("gravity " + level, gravity[level],
					new int[] { save.SetGravity(1), save.SetGravity(2), save.SetGravity(3) });
		}
	}
}
