/*
 * Static state shared by every engine object: the activity and context, scale factors from an
 * 800×480 design space (a 1600×960 display gives 2.0), and frame timing. The two-argument
 * constructor must run before any Sprite is built, since Sprite reads context and the scale
 * factors.
 */
package baseClass;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.norviLin.AniPet.MainActivity;

public class Global {
	
	public static float dnst_w, dnst_h;
	public static long  Time_gap, Time_current, Time_temp;
	public static Context context;
	public static MainActivity m_acti;
	
	public Global() {}
	
	public Global(Context con,MainActivity act) {
		
		m_acti = act;
		context = con;
		
		Display dp = ( ( WindowManager )
				
		context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		dnst_w = dp.getWidth() / 800.0f;
		dnst_h = dp.getHeight() / 480.0f;
		
		Time_gap = 0;
		Time_current = System.currentTimeMillis();
		Time_temp = Time_current;
	}
	
}
