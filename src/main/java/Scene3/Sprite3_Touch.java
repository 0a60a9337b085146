/*
 * Handles taps on the egg. Pressing jiggles the egg and its overlays; releasing puts them back,
 * lowers the static egg count, redraws the bar and overlays, and saves. When the count reaches
 * zero, CompleteCrash grants a ticket or a character and refills the count. All state lives in
 * saveGlobal statics and in the sprites of the director's scene3.layer3s2.
 */
package Scene3;

import android.widget.Toast;

import baseClass.Global;
import baseClass.TouchSprite;

import java.util.Random;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite3_Touch extends TouchSprite {

	
	/**
	 * Used only to call Save; the data it saves is static.
	 */
	public saveGlobal m_saveGlobal = new saveGlobal();
	
	public Sprite3_Touch (int res_id, float p_x, float p_y) {
		super (res_id, 500, 300, p_x, p_y);	
	}

	//-------------   userTouch Function	
	
	@Override
	public void Touch_Down(float x, float y,MainDirector m_director) {	
		
		// RandomNum(2) gives 0 or 1, so each press moves the sprites right or left with equal
		// odds, by 0 to 9.
		int i = RandomNum(2); // 왼, 오 정하는 정수
		int j = RandomNum(10); // 움직임 정도의 정수
		
		if(i==1){
			// All four sprites shift by the same j, so the overlays stay lined up on the egg.
			m_director.scene3.layer3s2.egg.point_x += j;
			m_director.scene3.layer3s2.crash1.point_x += j;
			m_director.scene3.layer3s2.crash2.point_x += j;
			m_director.scene3.layer3s2.crash3.point_x += j;			
		}
		else{
			m_director.scene3.layer3s2.egg.point_x -= j;
			m_director.scene3.layer3s2.crash1.point_x -= j;
			m_director.scene3.layer3s2.crash2.point_x -= j;
			m_director.scene3.layer3s2.crash3.point_x -= j;		
		}		
	}

	@Override
	public void Touch_Move(float x, float y,MainDirector m_director) {
	}

	@Override
	public void Touch_Up(float x, float y,MainDirector m_director) {
		
		
		
		
		//계란 위치 초기화
		m_director.scene3.layer3s2.egg.point_x = 350;
		// These x values equal the ones Layer3_2 was built with, undoing any drift from
		// Touch_Down.
		m_director.scene3.layer3s2.crash1.point_x = 292;
		m_director.scene3.layer3s2.crash2.point_x = 373;
		m_director.scene3.layer3s2.crash3.point_x = 354;	
		
		
		//---------- hp_bar 관련
		saveGlobal.s_eggCount = saveGlobal.s_eggCount-(RandomNum(20)+23);
	
		// Each release removes 23 to 42 points, so a full 30000 takes roughly 715 to 1305
		// releases.
		m_director.scene3.layer3s2.calculate_hp();
		
	
		//-----------
		
		if(saveGlobal.s_eggCount<=0)	{			
			
			m_director.scene3.layer3s2.egg.visible = true;
			
			m_director.scene3.layer3s2.crash1.visible = false;
			m_director.scene3.layer3s2.crash2.visible = false;
			m_director.scene3.layer3s2.crash3.visible = false;	
			
			// CompleteCrash resets the count to 30000, so the bar is placed again for it. The Save
			// below stores that reset.
			CompleteCrash();
			m_director.scene3.layer3s2.calculate_hp();
			
		}
		
		else if(saveGlobal.s_eggCount<7000){
			m_director.scene3.layer3s2.egg.visible = true;
			m_director.scene3.layer3s2.crash1.visible = true;
			m_director.scene3.layer3s2.crash2.visible = true;
			m_director.scene3.layer3s2.crash3.visible = true;
						
		}			
		else if(saveGlobal.s_eggCount<15000){
			m_director.scene3.layer3s2.egg.visible = true;
			m_director.scene3.layer3s2.crash1.visible = true;
			m_director.scene3.layer3s2.crash2.visible = true;
			m_director.scene3.layer3s2.crash3.visible = false;			
		}
		else if(saveGlobal.s_eggCount<23000){
			m_director.scene3.layer3s2.egg.visible = true;
			m_director.scene3.layer3s2.crash1.visible = true;
			m_director.scene3.layer3s2.crash2.visible = false;
			m_director.scene3.layer3s2.crash3.visible = false;		
		}
		else{
			m_director.scene3.layer3s2.egg.visible = true;
			m_director.scene3.layer3s2.crash1.visible = false;
			m_director.scene3.layer3s2.crash2.visible = false;
			m_director.scene3.layer3s2.crash3.visible = false;
		}
	
		
		// Runs on every release, including after CompleteCrash, which has already saved before the
		// count was refilled.
		m_saveGlobal.Save();
	
	}
	
	public void CompleteCrash(){
	
		// A result of 1, one chance in three, yields a ticket; otherwise a random character is
		// tried.
		int random = RandomNum(3);
		
		
		if(random == 1){
			
			saveGlobal.s_ticket++;
			
			// Tickets are capped at 3.
			if(saveGlobal.s_ticket >= 3){
				saveGlobal.s_ticket = 3;
			}
			
			m_saveGlobal.Save();
			
			m_acti.MessageBox("TICKET 한 장을 얻으셨습니다.");
			
		}
		else{
		
			// The index runs from 0 to character_max minus 1; a character that is already owned
			// turns the roll into a ticket instead.
			int randomCharacter = RandomNum(saveGlobal.character_max);
			
			
			if(saveGlobal.s_hasCharacter[randomCharacter] != 1){
				saveGlobal.s_hasCharacter[randomCharacter] = 1;
				
				m_saveGlobal.Save();
				
				m_acti.MessageBox("캐릭터가 부화 되었습니다.");
				
				Toast.makeText(Global.m_acti.getApplicationContext(), randomCharacter + "번째 캐릭터를 확인하세요.",
						Toast.LENGTH_SHORT).show();
				
			}
			else{
			
				saveGlobal.s_ticket++;
				
				if(saveGlobal.s_ticket >= 3){
					saveGlobal.s_ticket = 3;
				}
				
				m_saveGlobal.Save();
				
				m_acti.MessageBox("TICKET 한 장을 얻으셨습니다.");
				
				Toast.makeText(Global.m_acti.getApplicationContext(), "Ticket이 세장 모이면 원하는 캐릭터를 활성화 시킬 수 있습니다.",
						Toast.LENGTH_SHORT).show();
				
			}
			
			
		}		
		
		saveGlobal.s_eggCount = 30000;
	}
	
	/**
	 * Makes a new Random on each call and returns 0 to maxnum minus 1; maxnum must be positive or
	 * nextInt throws IllegalArgumentException.
	 */
	public int RandomNum(int maxnum){
		return new Random().nextInt(maxnum);
	}
	
}
