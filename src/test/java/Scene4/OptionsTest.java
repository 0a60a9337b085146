/*
 * Works the options scene, opened at menu y 340, through taps at x 480: size at y 65, gravity at
 * 140, activity at 215, credits at 285, the serial code at 360 and ticket mode at 435. The checks
 * read saveGlobal, the bar sprites, the preferences, toasts and a called pet's window, so settings
 * must reach a pet called later.
 */
package Scene4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.norviLin.AniPet.Host;
import com.norviLin.AniPet.HostTest;
import com.norviLin.AniPet.R;

import baseClass.Global;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import saveData.saveGlobal;

/** The settings, the credits and the serial code. */
public class OptionsTest extends HostTest {

	@Test
	public void settingsCycleTheirBarsFollowAndANewPetUsesThem() {
		host.tap(735, 340);
		Layer4_2 options = host.director.scene4.layer4s2;
		// From a fresh save one tap sets size 3 and swaps bar1_2 for bar1_3; a later tap wraps it
		// to 0.
		host.tap(480, 65);
		assertEquals(3, saveGlobal.s_Size);
		assertTrue(options.bar1_3.visible && !options.bar1_2.visible);
		assertEquals(colour(R.drawable.scene4_bar3, 220, 17), pixel(425, 65));
		// Three gravity taps reach 0 and two activity taps reach 0, which is saved at once, from
		// the fresh save's values.
		host.tap(480, 140);
		host.tap(480, 140);
		host.tap(480, 140);
		assertEquals(0, saveGlobal.s_Gravity);
		assertTrue(options.bar2_0.visible && !options.bar2_1.visible);
		host.tap(480, 215);
		host.tap(480, 215);
		assertEquals(0, saveGlobal.s_activity);
		assertTrue(options.bar3_0.visible);
		assertEquals(0, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_activity", -1));

		host.tap(735, 160);
		// Choosing pet 1 and pressing ON calls it with the new settings: size 3 gives a 256-pixel
		// window, where PetTest's default gives 192.
		host.tap(198, 410);
		host.tap(75, 195);
		assertEquals(256, Host.petWindow(1).width);
		// activity 0: the pet stands still on its default frame
		waitFor(() -> Host.petWindow(1).y == 480 - 256);
		// Once landed, the x must not change over 300 ms, since activity 0 keeps the pet still.
		int x = Host.petWindow(1).x;
		host.waitMs(300);
		assertEquals(x, Host.petWindow(1).x);
		assertEquals(colour(R.drawable.char1_default, 64, 64), Host.petFrame(1).getPixel(64, 64));

		host.tap(735, 340);
		// One more tap wraps size from 3 to 0 and shows bar1_0.
		host.tap(480, 65);
		assertEquals(0, saveGlobal.s_Size);
		assertTrue(options.bar1_0.visible && !options.bar1_3.visible);
	}

	@Test
	public void creditsOpenAndClose() {
		host.tap(735, 340);
		Layer4_2 options = host.director.scene4.layer4s2;
		// Credits open at 480,285; the same X at 615,98 as the home windows closes the credits and
		// their close button.
		host.tap(480, 285);
		assertTrue(options.Credit.visible);
		assertEquals(colour(R.drawable.scene4_credit, 2, 2), pixel(100, 400));
		host.tap(615, 98);
		assertFalse(options.Credit.visible || options.Credit_out.visible);
	}

	@Test
	public void aListedSerialCodeUnlocksItsPetAndOthersAreRefused() {
		host.tap(735, 340);
		// Opens the serial dialog; a listed code unlocks pet 1, saves it and shows the Korean
		// toast.
		host.tap(480, 360);
		enter("KN76KA2K17");
		assertEquals(1, saveGlobal.s_hasCharacter[1]);
		assertEquals(1, Global.context.getSharedPreferences("AniPetSaveData", Context.MODE_PRIVATE).getInt("s_hasCharacter[1]", 0));
		assertEquals("두번째 캐릭터가 활성화 되었습니다.", ShadowToast.getTextOfLatestToast());

		host.tap(480, 360);
		// A code not listed leaves pet 2 locked and shows the refusal toast.
		enter("KN76KA2K18");
		assertEquals(0, saveGlobal.s_hasCharacter[2]);
		assertEquals("Uncorrect serial number", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ticketModeNeedsThreeTickets() {
		host.tap(735, 340);
		// With the fresh save's tickets, the ticket button leaves UseTicket off and shows the
		// Korean toast.
		host.tap(480, 435);
		assertFalse(host.director.scene4.layer4s2.Option.UseTicket);
		assertEquals("Ticket은 세장이 모여야 사용 가능합니다.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Types into the latest dialog's codetext field and presses its positive button, then syncs so
	 * the looper runs and service intents are handled before the checks.
	 */
	private void enter(String code) {
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.codetext)).setText(code);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		host.sync();
	}
}
