/*
 * Each frame, stores the milliseconds since the previous frame in the shared Time_gap, then
 * updates and draws the current scene if one is set.
 */
package baseClass;

import android.graphics.Canvas;

public class Director extends Global{
	
	public Scene Current_scene = null;
	public Music m_music;
	
	public Director(){}
	
	public void ShowScene(Canvas canvas) {
		Time_current = System.currentTimeMillis();
		Time_gap = Time_current - Time_temp;
		Time_temp = Time_current;
		
		if ( Current_scene != null)
		{
			Current_scene.AlwaysRun();
			Current_scene.ShowLayer(canvas);
		}	
	}
	
}
