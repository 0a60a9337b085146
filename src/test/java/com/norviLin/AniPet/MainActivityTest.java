/*
 * Runs the whole app through Host: launch, the quit dialog, calling pets with ON and sending them
 * away with OFF, and destroying the activity. Pet services exist only once Host.sync builds them
 * from the intents the app sent, so each check of a service, pet window or pet frame comes after a
 * tap or sync.
 */
package com.norviLin.AniPet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Process;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import baseClass.Layer;
import baseClass.Scene;
import baseClass.Sprite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import saveData.saveGlobal;
import service1.ser1_GLGameView;
import service1.ser1_TopView;
import service2.ser2_TopView;
import service3.ser3_TopView;

/** Launch, quit, calling and sending away the pets, leaving. */
public class MainActivityTest extends HostTest {

	@Test
	public void launchFadesTheLogoAndDrawsTheHomeScene() {
		// The GameView must be the content's first child, and the logo must have finished fading
		// before the home scene is read.
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		assertSame(host.view, content.getChildAt(0));
		assertEquals(Color.BLACK, host.view.m_logo.black_out.getPixel(400, 240));
		assertTrue(host.view.m_logo.fadeout_num >= 255);
		assertSame(host.director.scene1, host.director.Current_scene);
		assertEquals(colour(R.drawable.scene_1, 2, 2), pixel(672, 27));
		assertEquals(colour(R.drawable.scene1_home, 2, 2), pixel(100, 300));
	}

	@Test
	public void quitAsksInTheSavedLanguageAndItsNeutralButtonStopsEverything() {
		// The back key opens the quit dialog in the fresh save's language; its negative button
		// dismisses it and the app goes on.
		host.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("게임을 종료하시겠습니까?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		callPet();
		// Setting s_version to 200 switches the quit dialog, opened from the menu at 735,430, to
		// English.
		saveGlobal.s_version = 200;
		host.tap(735, 430);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("What do you want to exit?", shadowOf(dialog).getMessage());

		// The game thread is ended first; the neutral button then removes the pet window, frees
		// the scenes' bitmaps and kills the process.
		host.stopScreen();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		host.sync();
		assertNull(Host.petView(1));
		assertNull(host.director.scene1.layer1s1.background.bit_img);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void onCallsTheThreePetsInTurnAndNothingWithoutAChosenPet() {
		host.tap(735, 160);
		// With no pet chosen, ON starts no service.
		host.tap(75, 195);
		assertNull(host.service(ser1_TopView.class));

		host.tap(198, 410);
		// Four ON taps start the three pet services in turn; character_call stays 3, so the fourth
		// does nothing more.
		for (int i = 0; i < 4; i++)
			host.tap(75, 195);
		assertNotNull(host.service(ser1_TopView.class));
		assertNotNull(host.service(ser2_TopView.class));
		assertNotNull(host.service(ser3_TopView.class));
		assertEquals(3, saveGlobal.character_call);
	}

	@Test
	public void offFreesThePetsBitmapsThenStopsTheirServicesSoOnStartsAgain() {
		callPet();
		host.tap(75, 195);
		// held, each pet shows its touch frame, the first of the bitmaps that OFF recycles
		for (int k = 1; k <= 2; k++) {
			WindowManager.LayoutParams window = Host.petWindow(k);
			// Holding each pet's centre, 96 pixels into its 192-pixel window, makes its renderer
			// upload the touch frame.
			host.touchPet(k, MotionEvent.ACTION_DOWN, window.x + 96, window.y + 96);
		}
		host.waitMs(50);
		Bitmap first = Host.petFrame(1), second = Host.petFrame(2);
		// Kept to check that the first view's drawing thread ends once ON makes a new view.
		Thread drawing = ser1_GLGameView.m_GameThread;

		// OFF at 585,195 recycles the held frames first, then stops both services and removes the
		// window, and resets the call count.
		host.tap(585, 195);
		waitFor(() -> first.isRecycled() && second.isRecycled());
		host.waitMs(100);
		assertNull(host.service(ser1_TopView.class));
		assertNull(host.service(ser2_TopView.class));
		assertNull(Host.petView(1));
		assertEquals(0, saveGlobal.character_call);

		host.tap(75, 195);
		assertNotNull(host.service(ser1_TopView.class));
		// the new view's thread draws alone
		waitFor(() -> !drawing.isAlive());
	}

	@Test
	public void leavingFreesEveryScenesBitmaps() {
		// The game thread is ended before the activity is destroyed; every sprite of all four
		// scenes must then have released its bitmap.
		host.stopScreen();
		host.controller.destroy();
		for (Scene scene : new Scene[] { host.director.scene1, host.director.scene2,
				host.director.scene3, host.director.scene4 })
			for (Layer layer : scene.SubLayer)
				for (Sprite sprite : layer.SubSprite)
					assertNull(sprite.bit_img);

		// left before the first loading frame built the scenes
		Robolectric.buildActivity(MainActivity.class).create().destroy();
	}

	/** Opens Pets, chooses pet 1 and calls it. */
	private void callPet() {
		// Pets menu, first pet slot, then ON.
		host.tap(735, 160);
		host.tap(198, 410);
		host.tap(75, 195);
		assertNotNull(Host.petView(1));
	}
}
