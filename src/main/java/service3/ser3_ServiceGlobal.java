/*
 * Static state shared by the top view, its loop and the character, including tick timers for
 * animation.
 */
package service3;

public class ser3_ServiceGlobal {
	
	public static ser3_TopView m_TopView;
	public static int StatePoint;
	public static ser3_Character m_Character;
	public static long Timer;
	public static long TimerA;
	
	public void initTopView(int State, ser3_TopView TV, long time) {
		m_TopView = TV;
		StatePoint = State;
		Timer = time;
		TimerA = time;
	}
	public void initCharacter(ser3_Character Ch) {
		m_Character = Ch;
	}
	public void AnimationNum_New() {
		TimerA = Timer;
	}
	/**
	 * Returns a frame from 1 to Cut, each lasting Frame ticks: with Cut 4, Frame 5 and 13 elapsed
	 * ticks it gives 3; after 1000 ticks it restarts.
	 */
	public int AnimationNum(int Cut, int Frame) {
		if(Timer-TimerA > 1000) {
			TimerA = Timer;
			return 1;
		}
		else {
			return (int) ((Timer-TimerA)%(Cut*Frame)/Frame) + 1;
		}
	}
}
