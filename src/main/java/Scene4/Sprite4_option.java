/*
 * Option handlers that advance persisted settings in saveGlobal and toggle ticket use. Each
 * setting click increments its static value, wraps it to 0–3 with modulo 4, and saves at once.
 */
package Scene4;

import android.widget.Toast;

import baseClass.Global;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite4_option {
	
	public saveGlobal m_saveGlobal = new saveGlobal();
	public boolean UseTicket = false;
	
	public void ClickSize()
	{		
		saveGlobal.s_Size++;
		saveGlobal.s_Size = saveGlobal.s_Size%4;
		m_saveGlobal.Save();
	}
	
	public void ClickGravity()
	{
		saveGlobal.s_Gravity++;
		saveGlobal.s_Gravity = saveGlobal.s_Gravity%4;
		m_saveGlobal.Save();
	}
	
	public void ClickActivity()
	{
		saveGlobal.s_activity++;
		saveGlobal.s_activity = saveGlobal.s_activity%4;
		m_saveGlobal.Save();
	}
	
	public void ClickTicket(MainDirector m_director)
	{
		// Ticket use toggles only with at least three tickets. Otherwise a toast is shown, in
		// English when s_version/100 is 2, for example 215.
		if(saveGlobal.s_ticket >=3)
		{
			if(UseTicket)
				UseTicket = false;
			else
				UseTicket = true;
		}
		else
		{
			if(saveGlobal.s_version/100 == 2)
				Toast.makeText(Global.m_acti.getApplicationContext(),"You need 3 Tickets.", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(Global.m_acti.getApplicationContext(),"Ticket은 세장이 모여야 사용 가능합니다.", Toast.LENGTH_SHORT).show();
		}
	}

}
