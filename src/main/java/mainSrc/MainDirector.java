package mainSrc;

import Scene1.Scene1_2;

import Scene2.Scene2_2;

import Scene3.Scene3_2;

import Scene4.Scene4_2;

import baseClass.Director;

import saveData.saveGlobal;

public class MainDirector extends Director {
	//멤버변수 - 전역변수
	//씬 객체 포인터
	
	public saveGlobal m_saveGlobal = new saveGlobal();//제일 먼저 등록
	
	/**
	 * Field initializers run in order, so m_saveGlobal above is built before any of these
	 * scenes.
	 */
	public  Scene1_2 scene1 = new Scene1_2();
	public  Scene2_2 scene2 = new Scene2_2();
	public  Scene3_2 scene3 = new Scene3_2();
	public  Scene4_2 scene4 = new Scene4_2();
	
	//생성자 초기화
	public MainDirector() {
		// The game starts on scene1; the touch sprites switch scenes by reassigning Current_scene.
		Current_scene = scene1;
	}
}
