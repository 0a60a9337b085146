/*
 * Binds PetWindowRules to the second pet's service: start creates ser2_TopView, clears isRun and
 * the service thread's loop flag and joins both threads, so later calls act only from the test
 * thread on m_Params and the ser2_ServiceGlobal statics.
 */
package service2;

import android.view.WindowManager;

import com.norviLin.AniPet.Host;
import com.norviLin.AniPet.PetWindowRules;

import org.robolectric.Robolectric;

/** The rules of the second pet's window. */
public class ser2_TopViewTest extends PetWindowRules {

	private ser2_TopView pet;

	@Override
	protected void start() throws InterruptedException {
		pet = Robolectric.buildService(ser2_TopView.class).create().get();
		ser2_GLGameView.isRun = false;
		ser2_GLGameView.m_GameThread.join();
		ser2_TopView.ServiceThread thread = (ser2_TopView.ServiceThread) Host.field(pet, "m_ServiceThread");
		thread.loop = false;
		thread.join();
	}

	@Override
	protected Object pet() {
		return pet;
	}

	@Override
	protected WindowManager.LayoutParams window() {
		return pet.m_Params;
	}

	@Override
	protected int where(int state) {
		// StatePoint is set before CheckPointWhere because the result depends on it; state 0 is
		// expected to give 0.
		ser2_ServiceGlobal.StatePoint = state;
		return pet.CheckPointWhere();
	}

	@Override
	protected void clamp() {
		pet.CheckPointOut();
	}

	@Override
	protected int move(int command) {
		pet.StopDelta();
		pet.isThisMove = command;
		pet.Moving();
		return pet.isThisMove;
	}

	@Override
	protected int state() {
		return ser2_ServiceGlobal.StatePoint;
	}

	@Override
	protected int animation(long start, long now, int cut, int frame) {
		// Both timers are set before AnimationNum reads them; with now at 1001 the rules expect
		// TimerA reset to 1001.
		ser2_ServiceGlobal.TimerA = start;
		ser2_ServiceGlobal.Timer = now;
		return new ser2_ServiceGlobal().AnimationNum(cut, frame);
	}

	@Override
	protected long animationStart() {
		return ser2_ServiceGlobal.TimerA;
	}
}
