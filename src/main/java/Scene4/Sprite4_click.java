/*
 * Makes a touchable button whose option number, set in the constructor, decides what a press does.
 * Options 1 to 4 forward to handlers on the scene's Option object, option 5 logs native heap
 * figures and reveals the credit sprites, and option 6 opens a dialog that checks a typed code and
 * unlocks entries in the static saveGlobal.s_hasCharacter array. Touch_Down runs the action and
 * dims paint to alpha 100. Touch_Move and Touch_Up set it back to 255, so the pressed look lasts
 * only until the next move or release.
 */
package Scene4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Debug;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import baseClass.TouchSprite;

import com.norviLin.AniPet.R;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite4_click extends TouchSprite
{
	/**
	 * This instance is used only to call Save() after an unlock. The flags themselves go into the
	 * static saveGlobal.s_hasCharacter array, so every instance sees the same values.
	 */
	public saveGlobal m_serviceGlobal = new saveGlobal();
	/**
	 * Touch_Down reads this selector. Values 1 to 6 each have a case; any other value changes
	 * nothing except the paint alpha.
	 */
	public int option;
	
	/**
	 * Only this paint's alpha is changed in this file: 100 after a press, 255 after a move or a
	 * release.
	 */
	public Paint paint = new Paint();
	
	/**
	 * Passes the fixed constants 35 and 35 to TouchSprite along with the resource and position,
	 * and stores num as option.
	 */
	public Sprite4_click( int res_id, float p_x, float p_y, int num ){
		super(res_id, 35, 35, p_x, p_y);
		option = num;
	}
	
	/**
	 * Runs the action chosen by option and then dims paint. The alpha change after the switch
	 * happens for every option, including unknown ones.
	 */
	public void Touch_Down(float x, float y, MainDirector m_director){
		switch(option){
		// Options 1 to 3 call their handler with no arguments; option 4 also passes the director.
		case 1:
			m_director.scene4.layer4s2.Option.ClickSize();
			break;
		case 2:
			m_director.scene4.layer4s2.Option.ClickGravity();
			break;
		case 3:
			m_director.scene4.layer4s2.Option.ClickActivity();
			break;
		case 4:
			m_director.scene4.layer4s2.Option.ClickTicket( m_director );
			break;
		case 5:
			// Debug.getNativeHeap* values are byte counts. They are logged under the tag "test"
			// just before the credits are shown.
			Log.v( "test", "AllocatedSize : " + Debug.getNativeHeapAllocatedSize() );
			Log.v( "test", "FreeSize : " + Debug.getNativeHeapFreeSize() );
			Log.v( "test", "HeapSize : " + Debug.getNativeHeapSize() );
			// Both Credit and Credit_out are made visible here. Nothing in this class hides them
			// again.
			m_director.scene4.layer4s2.Credit.visible = true;
			m_director.scene4.layer4s2.Credit_out.visible = true;
			break;
		case 6:
			// Serial code dialog: each valid code unlocks one or more characters
			final LinearLayout linear = (LinearLayout) View.inflate ( m_acti,R.layout.serial_code, null );
			
			// builder.show() returns at once and does not wait for input. The listeners below run
			// later, after Touch_Down has already set alpha 100. linear is final so these
			// listeners can capture it.
			AlertDialog.Builder builder = new AlertDialog.Builder ( m_acti );
			builder.setTitle ( "Example Studio" );
			builder.setMessage ( "Enter the SERIAL CODE" );
			builder.setView ( linear );
			// Only the OK button reads the typed text. The dialog reaches no other code path that
			// changes a flag.
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					EditText editTitle = (EditText) linear.findViewById ( R.id.codetext );
					// String.matches requires the whole text to fit the pattern. Every literal
					// here is letters and digits only, so each test is an exact, case-sensitive
					// comparison, and surrounding spaces make it fail. The branches are tried in
					// order and the first match wins; each test reads the text from the EditText
					// again. Text that matches nothing, including empty input, only shows the
					// error toast and saves nothing.
					if( editTitle.getText().toString().matches( "KN76KA2K17" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "두번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						// The array index is one less than the ordinal named in the toast. This
						// branch sets entry 1, which the toast reports as the second character.
						// Setting an entry that is already 1 leaves it unchanged, and Save() still
						// runs.
						saveGlobal.s_hasCharacter[1] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "KW36EJ3J28" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "세번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[2] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "FV11KA2B56" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "네번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[3] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "FJ14EW5V35" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "다섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[4] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "LQ54HC3N83" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "여섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[5] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "VJ61QX3J15" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "일곱번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[6] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "HW64BE5S81" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "여덟번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[7] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "AA25GR7Q54" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "아홉번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[8] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "GK97HW8Q63" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[9] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "LQ15JW6B53" ) ) {
						// Entry 10, reported as the eleventh character. The pattern of one entry
						// per code, followed by Save(), does not change.
						Toast.makeText(m_acti.getApplicationContext(), "열한번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[10] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "ZD26GB1H17" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열두번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[11] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "WM15HT6M54" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열세번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[12] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "BN95LL3B79" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열네번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[13] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "QW19BH1R27" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열다섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[14] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "MB78W56H83" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열여섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[15] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "LP88NV6B35" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열일곱번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[16] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "BX45BR8N44" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열여덟번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[17] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "UD75HE1H45" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "열아홉번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[18] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "NW64CX5I91" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스무번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[19] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "QP64HK1H21" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물한번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[20] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "OK45CX8R31" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물두번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[21] = 1;
						m_serviceGlobal.Save();
					}
					
					else if( editTitle.getText().toString().matches( "GH17AL3H13" ) ) {
						// The second group of single codes continues the same pattern, one entry
						// per code, from index 22 up to index 35.
						Toast.makeText(m_acti.getApplicationContext(), "스물세번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[22] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "RR15MN2Q15" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물네번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[23] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "LK45NF1P32" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물다섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[24] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "KH21MQ1A66" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물여섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[25] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "FF24YU5V31" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물일곱번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[26] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "TH42QK4C80" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물여덟번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[27] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "DF05WN4T21" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "스물아홉번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[28] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "DO41VP1T13" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[29] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "ANIPET0000" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른한번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[30] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "JK19DD4P22" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른두번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[31] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "PO54MB4K40" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른세번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[32] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "KA72NC9L35" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른네번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[33] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "SF29NE7H00" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른다섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[34] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "MS99GK0E85" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "서른여섯번째 캐릭터가 활성화 되었습니다.", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[35] = 1;
						m_serviceGlobal.Save();
					}
					
					else if( editTitle.getText().toString().matches( "0GAMTWIGI" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "Gamtiwigi-Code", Toast.LENGTH_SHORT ).show();
						saveGlobal.s_hasCharacter[12] = 1;
						saveGlobal.s_hasCharacter[13] = 1;
						saveGlobal.s_hasCharacter[14] = 1;
						saveGlobal.s_hasCharacter[18] = 1;
						saveGlobal.s_hasCharacter[19] = 1;
						saveGlobal.s_hasCharacter[20] = 1;
						saveGlobal.s_hasCharacter[21] = 1;
						saveGlobal.s_hasCharacter[22] = 1;
						saveGlobal.s_hasCharacter[23] = 1;
						saveGlobal.s_hasCharacter[24] = 1;
						saveGlobal.s_hasCharacter[25] = 1;
						saveGlobal.s_hasCharacter[26] = 1;
						saveGlobal.s_hasCharacter[33] = 1;
						saveGlobal.s_hasCharacter[34] = 1;
						saveGlobal.s_hasCharacter[35] = 1;
						m_serviceGlobal.Save();
					}
					else if( editTitle.getText().toString().matches( "EO19PN9B42" ) ) {
						Toast.makeText(m_acti.getApplicationContext(), "Master-Code", Toast.LENGTH_SHORT ).show();
						// Sets every index from 0 to character_max - 1 and then saves once.
						// s_hasCharacter must have at least character_max entries.
						for( int i = 0; i < saveGlobal.character_max; i++ ){
							saveGlobal.s_hasCharacter[i] = 1;
						}
						m_serviceGlobal.Save();
					}
					
					else					Toast.makeText(m_acti.getApplicationContext(), "Uncorrect serial number", Toast.LENGTH_SHORT ).show();						
				}
			});
			// Cancel only dismisses the dialog. No flag is changed and Save() is not called.
			builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					return;
				}
			});
			
			// The case then breaks without waiting, so the choice made in the dialog does not
			// affect this call's alpha change.
			builder.show();
			break;
		// Unknown options have no action here, but the alpha change after the switch still applies
		// to them.
		default:
			
			break;
		}
		// Alpha 100 out of 255 is roughly 39% opacity, which gives the pressed look.
		paint.setAlpha(100);
	}
	
	public void Touch_Move(float x, float y, MainDirector m_director){
		// Any movement brings back full opacity, so dragging ends the pressed look before release.
		paint.setAlpha(255);
	}
	
	public void Touch_Up(float x, float y, MainDirector m_director){
		// Releasing also brings back full opacity.
		paint.setAlpha(255);
	}
}
