/*
 * Binds PetWindowRules to the first pet's service: start builds ser1_TopView, then stops the game
 * thread and the service thread and joins each, so every rule afterwards runs on the test thread
 * against m_Params and the ser1_ServiceGlobal statics.
 */
package service1;

import android.view.WindowManager;

import com.norviLin.AniPet.Host;
import com.norviLin.AniPet.PetWindowRules;

import org.robolectric.Robolectric;

/** The rules of the first pet's window. */
public class ser1_TopViewTest extends PetWindowRules {

	private ser1_TopView pet;

	@Override
	protected void start() throws InterruptedException {
		pet = Robolectric.buildService(ser1_TopView.class).create().get();
		ser1_GLGameView.isRun = false;
		ser1_GLGameView.m_GameThread.join();
		ser1_TopView.ServiceThread thread = (ser1_TopView.ServiceThread) Host.field(pet, "m_ServiceThread");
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
		// CheckPointWhere reads StatePoint, so it is set first; the rules expect 0 for state 0.
		ser1_ServiceGlobal.StatePoint = state;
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
		return ser1_ServiceGlobal.StatePoint;
	}

	@Override
	protected int animation(long start, long now, int cut, int frame) {
		// AnimationNum works from TimerA and Timer, which are set first; it may move TimerA, which
		// animationStart reads back.
		ser1_ServiceGlobal.TimerA = start;
		ser1_ServiceGlobal.Timer = now;
		return new ser1_ServiceGlobal().AnimationNum(cut, frame);
	}

	@Override
	protected long animationStart() {
		return ser1_ServiceGlobal.TimerA;
	}
}
