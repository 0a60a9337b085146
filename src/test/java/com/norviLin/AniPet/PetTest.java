package com.norviLin.AniPet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;

import service1.ser1_TopView;
import service2.ser2_TopView;
import service3.ser3_TopView;

/** Each of the three services floats pet 1 and shows the frame of its state. */
public class PetTest extends HostTest {

	@Test
	public void firstPetLives() {
		petLives(1, ser1_TopView.class);
	}

	@Test
	public void secondPetLives() {
		petLives(2, ser2_TopView.class);
	}

	@Test
	public void thirdPetLives() {
		petLives(3, ser3_TopView.class);
	}

	private void petLives(int k, Class<? extends Service> service) {
		host.tap(735, 160);
		host.tap(198, 410);
		for (int i = 0; i < k; i++)
			host.tap(75, 195);
		assertNotNull(shadowOf(host.service(service)).getLastForegroundNotification());
		WindowManager.LayoutParams window = Host.petWindow(k);
		assertEquals(192, window.width);

		// it falls to the bottom of the 800x480 screen and stands, walks or poses there
		waitFor(() -> window.y == 480 - 192);
		assertFrame(k, R.drawable.char1_default, R.drawable.char1_walk1, R.drawable.char1_walk2,
				R.drawable.char1_pose1, R.drawable.char1_pose2);

		// held, it shows its touch frame and follows the finger
		host.touchPet(k, MotionEvent.ACTION_DOWN, window.x + 96, 380);
		host.touchPet(k, MotionEvent.ACTION_MOVE, 196, 300);
		assertEquals(100, window.x);
		assertEquals(288 - 80, window.y);
		assertFrame(k, R.drawable.char1_touch);

		// let go slowly, it is not thrown but falls back
		host.waitMs(250);
		host.touchPet(k, MotionEvent.ACTION_UP, 196, 300);
		waitFor(() -> window.y == 288);

		// thrown up to the right, it flies with its drop frame to the right wall and hangs there
		host.dragPet(k, window.x + 96, 380, window.x + 296, 280);
		assertFrame(k, R.drawable.char1_drop);
		waitFor(() -> window.x == 800 - 192);
		assertFrame(k, R.drawable.char1_hang, R.drawable.char1_lin, R.drawable.char1_lin1, R.drawable.char1_lin2);
	}

	private static int frame(int k) {
		return Host.petFrame(k).getPixel(64, 64);
	}

	/** Pet k shows one of these drawables, plain or mirrored, within the wait of waitFor. */
	private void assertFrame(int k, int... drawables) {
		int[] colours = Arrays.stream(drawables).map(d -> colour(d, 64, 64)).toArray();
		waitFor(() -> Arrays.stream(colours).anyMatch(c -> c == frame(k)));
	}
}
