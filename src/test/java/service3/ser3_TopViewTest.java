/*
 * Binds PetWindowRules to the third pet's service: after ser3_TopView is created, its game thread
 * and service thread are told to stop and joined, so each rule then drives m_Params and the
 * ser3_ServiceGlobal statics from the test thread alone.
 */
package service3;

import android.view.WindowManager;

import com.norviLin.AniPet.Host;
import com.norviLin.AniPet.PetWindowRules;

import org.robolectric.Robolectric;

/** The rules of the third pet's window. */
public class ser3_TopViewTest extends PetWindowRules {

	private ser3_TopView pet;

	@Override
	protected void start() throws InterruptedException {
		pet = Robolectric.buildService(ser3_TopView.class).create().get();
		ser3_GLGameView.isRun = false;
		ser3_GLGameView.m_GameThread.join();
		ser3_TopView.ServiceThread thread = (ser3_TopView.ServiceThread) Host.field(pet, "m_ServiceThread");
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
		// CheckPointWhere depends on StatePoint, so the state goes in first; for state 0 the rules
		// expect 0.
		ser3_ServiceGlobal.StatePoint = state;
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
		return ser3_ServiceGlobal.StatePoint;
	}

	@Override
	protected int animation(long start, long now, int cut, int frame) {
		// AnimationNum reads TimerA and Timer, so both are set first; it can restart TimerA, which
		// animationStart returns.
		ser3_ServiceGlobal.TimerA = start;
		ser3_ServiceGlobal.Timer = now;
		return new ser3_ServiceGlobal().AnimationNum(cut, frame);
	}

	@Override
	protected long animationStart() {
		return ser3_ServiceGlobal.TimerA;
	}
}
