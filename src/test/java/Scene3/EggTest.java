/*
 * Taps the egg in scene 3, opened at menu y 250, and checks saveGlobal.s_eggCount, the saved copy,
 * the hp bar position, hatching rewards and which crack sprites show. Counts are set just above a
 * threshold, so one release must cross it.
 */
package Scene3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norviLin.AniPet.HostTest;

import baseClass.Global;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import saveData.saveGlobal;

/** Tapping the egg until it hatches, and the count's thresholds. */
public class EggTest extends HostTest {

	@Test
	public void eachReleaseLowersTheCountAndAtZeroTheEggHatches() {
		host.tap(735, 250);
		Layer3_2 egg = host.director.scene3.layer3s2;
		host.tap(350, 210);
		// One release lowers the count from 30000 by a random 23 to 42, both ends included.
		int dropped = 30000 - saveGlobal.s_eggCount;
		assertTrue(dropped + " out of 23..42", dropped >= 23 && dropped <= 42);
		// The bar's x is count / 30000 * 415 - 58, truncated: a count of 29970 gives 414.585 - 58
		// = 356.585, so 356.
		assertEquals((int) (saveGlobal.s_eggCount / 30000.0f * 415 - 58), egg.hp_bar.point_x, 0);
		assertEquals(saveGlobal.s_eggCount, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_eggCount", 0));
		assertEquals(350, egg.egg.point_x, 0);

		int owned = Arrays.stream(saveGlobal.s_hasCharacter).sum();
		// At 20, below the smallest drop of 23, the next release reaches zero and hatches: the
		// count resets to 30000 and the plain egg shows again.
		saveGlobal.s_eggCount = 20;
		host.tap(350, 210);
		assertEquals(30000, saveGlobal.s_eggCount);
		assertEquals(30000, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_eggCount", 0));
		// A hatch adds three in all to owned pets plus tickets, however it splits them.
		assertEquals(owned + 3, Arrays.stream(saveGlobal.s_hasCharacter).sum() + saveGlobal.s_ticket);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(egg.egg.visible);
		assertFalse(egg.crash1.visible);
	}

	@Test
	public void cracksFollowTheThresholdsOnRelease() {
		host.tap(735, 250);
		Layer3_2 egg = host.director.scene3.layer3s2;
		// Each count is 20 above 23000, 15000 or 7000, so any drop of 23 to 42 lands below it,
		// e.g. 15020 - 42 = 14978.
		int[] counts = { 23020, 15020, 7020 };
		for (int i = 0; i < counts.length; i++) {
			saveGlobal.s_eggCount = counts[i];
			host.tap(350, 210);
			assertTrue(egg.crash1.visible);
			assertEquals(i >= 1, egg.crash2.visible);
			assertEquals(i >= 2, egg.crash3.visible);
		}
	}

	@Test
	public void cracksFollowTheThresholdsWhenBuilt() {
		// A newly built Layer3_2 sets its sprites from the count: 23000 shows crack 1, 22999 adds
		// crack 2, 14999 adds crack 3, 6999 shows the egg and all cracks, and 0 hides all four.
		int[] counts = { 23000, 22999, 14999, 6999, 0 };
		boolean[][] shown = { { true, false, false, false }, { true, true, false, false }, { true, true, true, false },
				{ true, true, true, true }, { false, false, false, false } };
		for (int i = 0; i < counts.length; i++) {
			saveGlobal.s_eggCount = counts[i];
			Layer3_2 egg = new Layer3_2();
			assertEquals("count " + counts[i], Arrays.toString(shown[i]), Arrays.toString(
					new boolean[] { egg.egg.visible, egg.crash1.visible, egg.crash2.visible, egg.crash3.visible }));
		}
	}

	@Test
	public void ticketsStopAtThree() {
		saveGlobal.s_ticket = 3;
		// With all pets owned and three tickets, a hatch still resets the count but adds no
		// ticket.
		Arrays.fill(saveGlobal.s_hasCharacter, 0, saveGlobal.character_max, 1);
		host.tap(735, 250);
		saveGlobal.s_eggCount = 20;
		host.tap(350, 210);
		assertEquals(30000, saveGlobal.s_eggCount);
		assertEquals(3, saveGlobal.s_ticket);
	}
}
