package com.norviLin.AniPet;

import static org.junit.Assert.assertEquals;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import baseClass.Global;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import saveData.saveGlobal;

/**
 * The rules of a pet's window, run on one service with its threads stopped so that each step can
 * be seen. Each service's package has a subclass that reaches that service's package members.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PetWindowRules {

	/** Creates the service for pet 1 and stops its threads; the window is 192 pixels. */
	protected abstract void start() throws InterruptedException;

	/** The service object. */
	protected abstract Object pet();

	protected abstract WindowManager.LayoutParams window();

	/** CheckPointWhere, after StatePoint is set to state. */
	protected abstract int where(int state);

	/** CheckPointOut. */
	protected abstract void clamp();

	/** Moving after StopDelta with isThisMove set to command; gives isThisMove after. */
	protected abstract int move(int command);

	/** StatePoint. */
	protected abstract int state();

	/** AnimationNum with TimerA at start and Timer at now. */
	protected abstract int animation(long start, long now, int cut, int frame);

	/** TimerA. */
	protected abstract long animationStart();

	@Before
	public void stillPet() throws InterruptedException {
		new Global(RuntimeEnvironment.getApplication(), null);
		saveGlobal.initializer = false;
		new saveGlobal();
		saveGlobal.character_num = 1;
		start();
	}

	@Test
	public void edgesGiveKeypadCodesAndAHeldWindowGivesZero() {
		int[] xs = { 0, 300, 608 }, ys = { 288, 100, 0 };
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 3; column++) {
				window().x = xs[column];
				window().y = ys[row];
				assertEquals(row * 3 + column + 1, where(5));
			}
		assertEquals(0, where(0));
	}

	@Test
	public void theWindowIsKeptOnTheScreen() {
		window().x = -5;
		window().y = 400;
		clamp();
		assertEquals(0, window().x);
		assertEquals(288, window().y);
		window().x = 700;
		window().y = -1;
		clamp();
		assertEquals(608, window().x);
		assertEquals(0, window().y);
	}

	@Test
	public void eachMoveCommandSetsItsSpeedOnce() {
		int[][] speeds = { { 20, -10 }, { -20, -10 }, { 0, -2 }, { 0, 2 }, { 2, 0 }, { -2, 0 }, { 0, 1 }, { 0, 0 } };
		for (int command = 1; command <= 8; command++) {
			assertEquals(0, move(command));
			assertEquals("command " + command, speeds[command - 1][0], Host.field(pet(), "Point_dx"));
			assertEquals("command " + command, speeds[command - 1][1], Host.field(pet(), "Point_dy"));
		}
	}

	@Test
	public void aThrowsSpeedIsClampedAndAShortDragIsNoThrow() {
		drag(200, -100);
		assertEquals(23, Host.field(pet(), "Point_dx"));
		assertEquals(-10, Host.field(pet(), "Point_dy"));
		assertEquals(5, state());
		drag(-300, 0);
		assertEquals(-23, Host.field(pet(), "Point_dx"));
		drag(50, 60);
		assertEquals(0, Host.field(pet(), "Point_dx"));
		assertEquals(0, Host.field(pet(), "Point_dy"));
	}

	@Test
	public void animationCutsCountFromOneAndRestartAfterAThousandTicks() {
		assertEquals(3, animation(0, 13, 4, 5));
		assertEquals(1, animation(0, 20, 4, 5));
		assertEquals(1, animation(0, 1001, 4, 5));
		assertEquals(1001, animationStart());
	}

	@Test
	public void theViewportIsTheWindowThatASmallScreenShrinks() {
		List<String> viewports = new ArrayList<>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glViewport"))
						viewports.add(Arrays.toString(args));
					return null;
				});
		Object view = Host.field(pet(), "m_AOTView");
		GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) Host.field(view, "m_GLrenderer");
		// a 320x480 screen scales the 192-pixel window by 2/3
		renderer.onSurfaceChanged(gl, 128, 128);
		assertEquals("[[0, 0, 128, 128]]", viewports.toString());
	}

	/** A quick drag of the pet's view by dx, dy from its middle. */
	private void drag(int dx, int dy) {
		window().x = 300;
		window().y = 100;
		send(MotionEvent.ACTION_DOWN, 96, 96);
		send(MotionEvent.ACTION_MOVE, 96 + dx, 96 + dy);
		send(MotionEvent.ACTION_UP, 96 + dx, 96 + dy);
	}

	private void send(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((View) Host.field(pet(), "m_AOTView")).dispatchTouchEvent(event);
		event.recycle();
	}
}
