/*
 * Static timing state shared by a view and a character; AnimationNum turns the time elapsed since
 * TimerA into a frame index.
 */
package service1;

public class ser1_ServiceGlobal {
	public static int  StatePoint = 0;
	public static long Timer      = 0;
	public static long TimerA     = 0;
	public static ser1_Character m_Character;
	public static ser1_TopView m_TopView;

	public void initTopView(int State,ser1_TopView TV,long time){
		m_TopView   = TV;
		StatePoint  = State;
		Timer       = TimerA = time;//처음에 그리는것이 좋다.
	}
	public void initCharacter(ser1_Character Ch){
		m_Character = Ch;
	}

	public void AnimationNum_New(){
		TimerA = Timer;
	}
	/**
	 * Gives 1 to Cut: with Cut 4 and Frame 100, elapsed 250 gives 250%400/100+1 = 3; over 1000
	 * restarts at 1.
	 */
	public int AnimationNum(int Cut,int Frame){
		int BufAni = 0;

		if(Timer - TimerA > 1000)    //1프레임 정지후 동작..
		{
			TimerA = Timer;
			BufAni = 1;
		}
		else BufAni = (int) ((Timer - TimerA)%(Cut*Frame)/Frame) + 1;

		return BufAni;
	}
}
