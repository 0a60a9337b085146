/*
 * Holds settings and owned-character flags in static fields shared by every instance. The first
 * construction fills defaults and runs InitializerLoad; later constructions change nothing.
 * InitializerLoad reads s_Update from the private preferences file: -1 means none was stored, so
 * it reads the older byte file and then writes everything to preferences with Save; otherwise Load
 * reads preferences back. Global.context must be set before the first construction.
 */
package saveData;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import baseClass.Global;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class saveGlobal{

	/**
	 * Static, so defaults and loading happen once while the class stays loaded.
	 */
	public static boolean initializer		= false;		// 해당 객체는 한번만 만들어 졌는지..
	public static int s_Update				= 0;			//SharedPreferences 저장 방식으로 옮겨졌는지 (-1은 저장 기록 없음)
	public static int character_num			= 0;			//나의 캐릭터 번호
	public static int character_max			= 0;			//전체 캐릭터 개수		36
	public static int character_eno			= 0;			//유지보수를 위한 총 등록 캐릭터 수	90
	public static int character_call		= 0;			//폴더르 접근을 위한 전역변수.

	public static int s_version				= 0;			//업데이트 관련.. 
	public static int s_Size				= 0;		
	public static int s_Gravity				= 0;
	public static int s_activity			= 0;
	public static int s_ticket				= 0;

	public static int s_eggCount			= 0;			//알을 위한 변수

	/**
	 * One flag per character slot; slot 0 starts owned.
	 */
	public static int[] s_hasCharacter;								//있는 캐릭터

	public saveGlobal(){

		if(initializer == false){			//최초에 들어오면..

			initializer = true;
			character_num 		= 0;		//나의 캐릭터 현재 번호
			character_max		= 36;		//캐릭터 전체 수 추가될때마다 추가
			// character_eno sets the array length and the entry count that Save, Load and the
			// byte-file loop cover.
			character_eno		= 90;		//배열을 위해 배열 할당할수를 가져야 하므로 성장 적어도 2배 이상을 유지하도록 함. 최대 char 추가 개수.
														
			character_call		= 0;

			//업데이트 관련
			s_version			= 100;
			s_Size              = 2;        //화면 크기 단계 (SetSize 참조)
			s_Gravity           = 1;
			s_activity          = 2;
			s_ticket            = 2;

			s_eggCount          = 30000; 
										
			// Allocated before InitializerLoad because both load paths write into it.
			s_hasCharacter		= new int[character_eno];
			for(int i = 0;i < character_eno;i++)s_hasCharacter[i] = 0;
			s_hasCharacter[0] = 1;

			InitializerLoad();
			Log.v("test" , "Save Data를 불러왔습니다. : "+initializer);
		}
	}

	/**
	 * Maps the level in s_Size to a pixel size: 0, 1, 2, 3 give 96, 128, 192, 256, and any other
	 * level gives 192.
	 */
	public int SetSize(){
		int temp;
		switch(s_Size){
		case 0: temp = 96; break;
		case 1: temp = 128; break;
		case 2: temp = 192; break;
		case 3: temp = 256; break;
		default:temp = 192; break;
		}
		return temp;
	}
	/**
	 * Force 1 gives a small value and force 2 a larger one; any other force gives 3 when s_Gravity
	 * is 3, else 2. Level 2 falls to each default, so force 2 gives 18 at level 2 and 20 at level
	 * 3.
	 */
	public int SetGravity(int force){
		int temp;
		if(force == 1){
			switch(s_Gravity){
			case 0: temp = 2; break;
			case 1: temp = 3; break;
			case 3: temp = 4; break;
			default:temp = 3; break;
			}
		}
		else if(force == 2){
			switch(s_Gravity){
			case 0: temp = 12; break;
			case 1: temp = 15; break;
			case 3: temp = 20; break;
			default:temp = 18; break;
			}
		}
		else{
			switch(s_Gravity){
			case 3: temp = 3; break;
			default:temp = 2; break;
			}
		}
		return temp;
	}

	/**
	 * Each array entry is stored under its own key built from its index; commit writes to disk
	 * before returning.
	 */
	public void Save(){
		SharedPreferences prefs = Global.context.getSharedPreferences("AniPetSaveData",Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();

		//Save
		editor.putInt("s_Update", s_Update);
		editor.putInt("character_num", character_num);
		editor.putInt("character_max", character_max);
		editor.putInt("character_eno", character_eno);
		editor.putInt("character_call", character_call);
		editor.putInt("s_version", s_version);
		editor.putInt("s_Size", s_Size);
		editor.putInt("s_Gravity", s_Gravity);
		editor.putInt("s_activity", s_activity);
		editor.putInt("s_ticket", s_ticket);
		
		editor.putInt("s_eggCount", s_eggCount);

		for(int i = 0; i < character_eno; i++){
			editor.putInt("s_hasCharacter["+i+"]", s_hasCharacter[i]);
		}

		//커밋
		editor.commit();

		Log.v("test","Save되었습니다." );
	}
	/**
	 * Uses the constructor's defaults for missing keys. The loop uses the character_eno just read,
	 * so it must not exceed the array length.
	 */
	public void Load(){
		SharedPreferences prefs = Global.context.getSharedPreferences("AniPetSaveData",Context.MODE_PRIVATE);

		s_Update = prefs.getInt("s_Update", -1);
		character_num = prefs.getInt("character_num", 0);
		character_max = prefs.getInt("character_max", 36);
		character_eno = prefs.getInt("character_eno", 90);
		character_call = prefs.getInt("character_call", 0);
		s_version = prefs.getInt("s_version", 100);
		s_Size = prefs.getInt("s_Size", 2);
		s_Gravity = prefs.getInt("s_Gravity", 1);
		s_activity = prefs.getInt("s_activity", 2);
		s_ticket = prefs.getInt("s_ticket", 2);
		s_eggCount = prefs.getInt("s_eggCount", 30000);

		for(int i = 0; i < character_eno; i++){
			s_hasCharacter[i] = prefs.getInt("s_hasCharacter["+i+"]", 0);
		}
		s_hasCharacter[0] = prefs.getInt("", 1);
	}
	
	
	public void InitializerLoad(){

		// -1 here means no s_Update key has been stored yet.
		s_Update = Global.context.getSharedPreferences("AniPetSaveData",Context.MODE_PRIVATE).getInt("s_Update", -1);

		if(s_Update == -1){			//버전 업데이트가 안된것이라면..
			Log.v("test", s_Update+" : 과거의 txt파일을 불러옵니다.");
			try {
				FileInputStream FIS = Global.context.openFileInput("AniPetData.txt");
				int divide1 = FIS.read();		//알 카운트를 읽어들인다.
				int divide2 = FIS.read();
				int divide3 = FIS.read();
				// The egg count is three bytes as base-100 digits, so bytes 3, 0, 0 give 30000.
				s_eggCount = divide1*10000 + divide2*100 + divide3;
				s_Size = FIS.read();
				s_Gravity = FIS.read();
				s_activity = FIS.read();//activity.

				s_ticket = FIS.read();
				s_version = FIS.read();
				
				int BufData;		//임시변수
				//hascharacter: 한 바이트에 캐릭터 세 개의 값이 십진 자리수로 들어있다
				for(int i = 0;i < character_eno/3;i++){
					// Each byte packs three flags as decimal digits, so 120 gives 1, 2, 0; 90
					// slots need 30 bytes.
					BufData = FIS.read();
					s_hasCharacter[i*3] 	= BufData/100;
					s_hasCharacter[i*3+1]	= BufData/10%10;
					s_hasCharacter[i*3+2]	= BufData%10;
					Log.v("test" , i+" :"+s_hasCharacter[i*3]);
				}

				// The return still runs the finally block, so even a good read ends with s_Update
				// 0 and a Save.
				FIS.close();
				//오류가 안났다면 닫고 나가면 된다.
				return;
			} 
			catch (FileNotFoundException e) { 
				// Without the old file the defaults are saved, and the finally block saves again.
				Save();
			} catch (Exception e) {
				Log.v("test","Load하는데 문제가 발생하였습니다.");
			}finally{
				// A stored s_Update of 0 makes the next start take the Load branch.
				s_Update = 0;
				Log.v("test","prefs파일로 Save를 해줍니다");
				Save();
			}
		}
		else{
			Log.v("test","prefs파일을 불러옵니다");
			Load();
		}
	}

}
