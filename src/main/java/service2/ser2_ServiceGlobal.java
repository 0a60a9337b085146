/*
 * Static state shared by the service and the renderer: the position state, tick counters, the
 * character and the top view. AnimationNum turns the ticks elapsed since AnimationNum_New into a
 * frame index that starts at 1.
 */
package service2;

public class ser2_ServiceGlobal {
	public static int StatePoint;

	public static long Timer, TimerA;

	public static ser2_Character m_Character;
	public static ser2_TopView m_TopView;

	public void initTopView(int State, ser2_TopView TV, long time) {// Service
		m_TopView = TV;
		StatePoint = State;
		Timer = time;
		TimerA = time;
	}

	public void initCharacter(ser2_Character Ch) {// Render
		m_Character = Ch;
	}
	// -----------------------------------------------------------------------------//
	/* Animation */
	public void AnimationNum_New() {
		TimerA = Timer;
	}

	/**
	 * Example: Cut 4, Frame 5, 12 ticks elapsed gives 12%20/5+1 = 3; after more than 1000 ticks
	 * the start resets and 1 is returned.
	 */
	public int AnimationNum(int Cut, int Frame) {
		// Cut : number of animation cuts  Frame : ticks per cut
		int AnimationCount = 0;
		if (Timer - TimerA > 1000) {
			TimerA = Timer;
			AnimationCount = 1;
		} else
			AnimationCount = (int) ((Timer - TimerA) % (Cut * Frame) / Frame) + 1;

		return AnimationCount;
	}
}
