package com.norviLin.AniPet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import saveData.saveGlobal;

/**
 * Base of the tests that run the app as it joins itself: a fresh save, MainActivity on the
 * stand-in screen, the home scene drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HostTest {

	protected Host host;

	@Before
	public void startApp() {
		saveGlobal.initializer = false;
		host = new Host();
	}

	@After
	public void closeApp() {
		host.close();
	}

	/** The colour of a screen pixel in the next whole frame. */
	protected int pixel(int x, int y) {
		return host.screen().getPixel(x, y);
	}

	/** The colour of a drawable's pixel, as the app decodes it. */
	protected int colour(int drawable, int x, int y) {
		return BitmapFactory.decodeResource(host.activity.getResources(), drawable).getPixel(x, y);
	}

	/** Waits up to five seconds for a condition that a running thread is to bring about. */
	protected static void waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean();) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Host.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
