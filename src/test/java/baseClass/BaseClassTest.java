/*
 * Tests Sprite and Logo directly on a Robolectric application with native graphics, no Host: which
 * touches count on a sprite's edges, and how many fadeout_logo calls the logo takes to fade to
 * black.
 */
package baseClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.norviLin.AniPet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Rules of the base classes: a sprite's touch edges and the logo's fade. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseClassTest {

	@Before
	public void screen() {
		// Builds Global from the application before each test, with null as its second argument.
		new Global(RuntimeEnvironment.getApplication(), null);
	}

	@Test
	public void aTouchCountsOnTheSpritesEdgesAndNotBeyond() {
		Sprite button = new Sprite(R.drawable.scene4_click, 35, 35, 100, 200);
		// A 35x35 sprite centred on 100,200 spans 17.5 each way; its edges count, and 0.1 beyond
		// any edge does not.
		float left = 100 - 17.5f, top = 200 - 17.5f, right = 100 + 17.5f, bottom = 200 + 17.5f;
		assertTrue(button.Touch_Check(left, top));
		assertTrue(button.Touch_Check(right, bottom));
		assertFalse(button.Touch_Check(left - 0.1f, 200));
		assertFalse(button.Touch_Check(100, top - 0.1f));
		assertFalse(button.Touch_Check(right + 0.1f, 200));
		assertFalse(button.Touch_Check(100, bottom + 0.1f));
		button.recycleBitmap();
		// Once the bitmap is recycled, even the centre no longer counts as a touch.
		assertFalse(button.Touch_Check(100, 200));
	}

	@Test
	public void theLogoStaysFiftyFramesThenFadesToBlackInSixtyFour() {
		Logo logo = new Logo(RuntimeEnvironment.getApplication(), R.drawable.logo, R.drawable.black, null);
		Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		int shown = logo.bit_img.getPixel(10, 10);
		// The first 51 calls leave the logo pixel unchanged; calls 52 to 114 dim it without
		// reaching black or finishing, and call 115 makes it black and sets isCompleteLoad, so the
		// fade takes 64 calls.
		for (int frame = 1; frame <= 51; frame++)
			logo.fadeout_logo(canvas);
		assertEquals(shown, screen.getPixel(10, 10));
		for (int frame = 52; frame <= 114; frame++)
			logo.fadeout_logo(canvas);
		assertFalse(logo.isCompleteLoad);
		int dimmed = screen.getPixel(10, 10);
		assertTrue(Color.blue(dimmed) < Color.blue(shown) && dimmed != Color.BLACK);
		logo.fadeout_logo(canvas);
		assertTrue(logo.isCompleteLoad);
		assertEquals(Color.BLACK, screen.getPixel(10, 10));
	}
}
