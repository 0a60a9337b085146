package service3;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import baseClass.Global;

import com.norviLin.AniPet.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import saveData.saveGlobal;

/** Rules of the third pet's window, with its threads stopped so that each step can be seen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ser3_TopViewTest {

	private ser3_TopView pet;

	@Before
	public void stillPet() throws InterruptedException {
		new Global(RuntimeEnvironment.getApplication(), null);
		saveGlobal.initializer = false;
		new saveGlobal();
		saveGlobal.character_num = 1;
		pet = Robolectric.buildService(ser3_TopView.class).create().get();
		ser3_GLGameView.isRun = false;
		ser3_GLGameView.m_GameThread.join();
		ser3_TopView.ServiceThread thread = (ser3_TopView.ServiceThread) Host.field(pet, "m_ServiceThread");
		thread.loop = false;
		thread.join();
	}

	@Test
	public void edgesGiveKeypadCodesAndAHeldWindowGivesZero() {
		int[] xs = { 0, 300, 608 }, ys = { 288, 100, 0 };
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 3; column++) {
				ser3_ServiceGlobal.StatePoint = 5;
				pet.m_Params.x = xs[column];
				pet.m_Params.y = ys[row];
				assertEquals(row * 3 + column + 1, pet.CheckPointWhere());
			}
		ser3_ServiceGlobal.StatePoint = 0;
		assertEquals(0, pet.CheckPointWhere());
	}

	@Test
	public void theWindowIsKeptOnTheScreen() {
		pet.m_Params.x = -5;
		pet.m_Params.y = 400;
		pet.CheckPointOut();
		assertEquals(0, pet.m_Params.x);
		assertEquals(288, pet.m_Params.y);
		pet.m_Params.x = 700;
		pet.m_Params.y = -1;
		pet.CheckPointOut();
		assertEquals(608, pet.m_Params.x);
		assertEquals(0, pet.m_Params.y);
	}

	@Test
	public void eachMoveCommandSetsItsSpeedOnce() {
		int[][] speeds = { { 20, -10 }, { -20, -10 }, { 0, -2 }, { 0, 2 }, { 2, 0 }, { -2, 0 }, { 0, 1 }, { 0, 0 } };
		for (int command = 1; command <= 8; command++) {
			pet.StopDelta();
			pet.isThisMove = command;
			pet.Moving();
			assertEquals("command " + command, speeds[command - 1][0], Host.field(pet, "Point_dx"));
			assertEquals("command " + command, speeds[command - 1][1], Host.field(pet, "Point_dy"));
			assertEquals(0, pet.isThisMove);
		}
	}

	@Test
	public void aThrowsSpeedIsClampedAndAShortDragIsNoThrow() {
		drag(200, -100);
		assertEquals(23, Host.field(pet, "Point_dx"));
		assertEquals(-10, Host.field(pet, "Point_dy"));
		assertEquals(5, ser3_ServiceGlobal.StatePoint);
		drag(-300, 0);
		assertEquals(-23, Host.field(pet, "Point_dx"));
		drag(50, 60);
		assertEquals(0, Host.field(pet, "Point_dx"));
		assertEquals(0, Host.field(pet, "Point_dy"));
	}

	@Test
	public void animationCutsCountFromOneAndRestartAfterAThousandTicks() {
		ser3_ServiceGlobal.TimerA = 0;
		ser3_ServiceGlobal.Timer = 13;
		assertEquals(3, new ser3_ServiceGlobal().AnimationNum(4, 5));
		ser3_ServiceGlobal.Timer = 20;
		assertEquals(1, new ser3_ServiceGlobal().AnimationNum(4, 5));
		ser3_ServiceGlobal.Timer = 1001;
		assertEquals(1, new ser3_ServiceGlobal().AnimationNum(4, 5));
		assertEquals(1001, ser3_ServiceGlobal.TimerA);
	}

	/** A quick drag of the pet's view by dx, dy from its middle. */
	private void drag(int dx, int dy) {
		pet.m_Params.x = 300;
		pet.m_Params.y = 100;
		send(MotionEvent.ACTION_DOWN, 96, 96);
		send(MotionEvent.ACTION_MOVE, 96 + dx, 96 + dy);
		send(MotionEvent.ACTION_UP, 96 + dx, 96 + dy);
	}

	private void send(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((android.view.View) Host.field(pet, "m_AOTView")).dispatchTouchEvent(event);
		event.recycle();
	}
}
