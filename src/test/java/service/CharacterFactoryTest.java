/*
 * Loads every pet from 1 to 36 through loadCharacter and checks its frame array lengths, then
 * samples the last loaded pet's pixels to test mirrored and turned frames; it also loads the
 * unknown id 37 and tabulates GetBottomAction for ids 0 to 37.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import baseClass.Global;

import com.norviLin.AniPet.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import service1.ser1_GLrenderer;

/** The pets' frame sets: slot counts, mirrored and turned frames, and the bottom action groups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharacterFactoryTest {

	/**
	 * Slot counts for pets 1 to 36, indexed by pet - 1.
	 */
	private static final int[] SLOTS = { 11, 11, 11, 11, 11, 11, 11, 11, 11, 14, 14, 16, 12, 12, 12, 11, 11, 11, 13,
			12, 12, 12, 13, 13, 12, 12, 12, 12, 12, 11, 11, 11, 11, 12, 12, 12 };

	@Test
	public void eachPetHasItsSlotsWithMirroredAndTurnedFrames() {
		CharacterFactory factory = new CharacterFactory();
		for (int pet = 1; pet <= 36; pet++) {
			factory.loadCharacter(pet, RuntimeEnvironment.getApplication());
			assertEquals("pet " + pet, SLOTS[pet - 1], factory.bitmap_n.length);
			assertEquals(SLOTS[pet - 1], factory.bitmap_r.length);
		}
		// Only pet 36's frames remain loaded here, so the pixel checks cover that pet alone.
		for (int slot = 0; slot < factory.bitmap_n.length; slot++) {
			Bitmap plain = factory.bitmap_n[slot], mirrored = factory.bitmap_r[slot];
			// Every ninth column of row 40 on a 128-wide frame: column x of the plain frame must
			// equal column 127 - x of the mirrored one, e.g. 9 against 118.
			for (int x = 0; x < 128; x += 9)
				assertEquals(plain.getPixel(x, 40), mirrored.getPixel(127 - x, 40));
		}
		for (int turned = 0; turned < 2; turned++) {
			// bitmap_u[0] and [1] hold slots 5 and 6 turned a quarter: plain pixel (x, 40) is
			// expected at (87, x) of the turned frame.
			Bitmap frame = factory.bitmap_n[5 + turned], turn = factory.bitmap_u[turned];
			for (int x = 0; x < 128; x += 9)
				assertEquals(frame.getPixel(x, 40), turn.getPixel(127 - 40, x));
		}
	}

	@Test
	public void anUnknownPetLoadsAndStopsThePets() {
		Global.m_acti = Robolectric.buildActivity(MainActivity.class).get();
		CharacterFactory factory = new CharacterFactory();
		factory.loadCharacter(37, RuntimeEnvironment.getApplication());
		assertEquals(2, factory.bitmap_u.length);
		assertTrue(ser1_GLrenderer.isRecycle);
	}

	@Test
	public void bottomActionsFollowTheirGroups() {
		int[] actions = new int[38];
		// Ids 0 and 37, outside the pets' range, both give 0.
		for (int pet = 0; pet < 38; pet++)
			actions[pet] = new CharacterFactory().GetBottomAction(pet);
		assertEquals("[0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 15, 15, 17, 3, 3, 3, 2, 2, 2, 100, 3, 3, 3, 101, 4, 3, 3, 3, 3, 3, "
				+ "2, 2, 2, 2, 3, 3, 3, 0]", java.util.Arrays.toString(actions));
	}
}
