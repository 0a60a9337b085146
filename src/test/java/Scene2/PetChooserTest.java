/*
 * Works the pet scene, opened at menu y 160, through taps: page arrows at x 85 and 580 on row y
 * 410, pet slots along that row, and ticket mode switched on in the options scene. The checks read
 * CharacterManager.currentPage, the chosen pet, ownership, tickets, the save file and the alert
 * text.
 */
package Scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;

import com.norviLin.AniPet.HostTest;
import com.norviLin.AniPet.R;

import baseClass.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import saveData.saveGlobal;

/** Paging and choosing pets, unlocking one with tickets. */
public class PetChooserTest extends HostTest {

	@Test
	public void pagesWrapAndChoosingAPetShowsItsIllustration() {
		// Marks pet 1 as owned, so choosing its slot later in this test succeeds.
		saveGlobal.s_hasCharacter[1] = 1;
		host.tap(735, 160);
		// The arrow at 580 turns page 1 into 2, whose first slot shows the locked char0_no art.
		// Two taps at 85 then go 2, 1, 12, and one more at 580 wraps 12 back to 1.
		host.tap(580, 410);
		assertEquals(2, CharacterManager.currentPage);
		assertEquals(colour(R.drawable.char0_no, 64, 64), pixel(198, 410));
		host.tap(85, 410);
		host.tap(85, 410);
		assertEquals(12, CharacterManager.currentPage);
		host.tap(580, 410);

		host.tap(198, 410);
		assertEquals(1, saveGlobal.character_num);
		assertTrue(host.director.scene2.layer2s2.illust.visible);
		assertEquals(colour(R.drawable.illust_no1, 225, 155), pixel(330, 183));
		assertEquals(colour(R.drawable.char1_default, 58, 64), pixel(192, 410));
		// The slot at 326 must not show pet 2's own art; its pixel only has to have equal red and
		// blue.
		int owned = pixel(326, 410);
		assertEquals(Color.red(owned), Color.blue(owned));
		assertNotEquals(colour(R.drawable.char2_default, 58, 64), owned);
		assertEquals(colour(R.drawable.char0_no, 64, 64), pixel(466, 410));
	}

	@Test
	public void threeTicketsUnlockALockedPet() {
		saveGlobal.s_ticket = 3;
		// The options button at 480,435 turns ticket mode on with three tickets; tapping locked
		// pet 1's slot then spends all three and saves ownership.
		host.tap(735, 340);
		host.tap(480, 435);
		host.tap(735, 160);
		host.tap(332, 410);
		assertEquals(1, saveGlobal.s_hasCharacter[1]);
		assertEquals(0, saveGlobal.s_ticket);
		assertEquals(1, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_hasCharacter[1]", 0));
		assertEquals("성공적으로 활성화 되었습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aLockedPetOutsideTicketModeStaysLocked() {
		// Without ticket mode, a tap on a locked slot neither unlocks nor chooses the pet, and
		// keeps the tickets.
		saveGlobal.s_ticket = 3;
		host.tap(735, 160);
		host.tap(332, 410);
		assertEquals(0, saveGlobal.s_hasCharacter[1]);
		assertEquals(0, saveGlobal.character_num);
		assertEquals(3, saveGlobal.s_ticket);
	}
}
