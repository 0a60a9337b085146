/*
 * Groups the first scene's two layers, adding the background layer before the home layer.
 */
package Scene1;

import baseClass.Scene;

public class Scene1_2 extends Scene
{
	public Layer1_1 layer1s1;
	public Layer1_2 layer1s2;
	
	public Scene1_2(){
	
		//레이어 객체를 생성합니다.
		layer1s1 = new Layer1_1();
		layer1s2 = new Layer1_2();
		
		//레이어를 추가합니다.
		AddLayer(layer1s1);
		AddLayer(layer1s2);

	}
	
}
