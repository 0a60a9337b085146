package baseClass;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class Music{
	private MediaPlayer BGM;
	public boolean Is_mute = false;
	
	public Music(Context context,Uri uri)
	{
		BGM = MediaPlayer.create(context, uri);
		BGM.setLooping(true);
	}
	
	/**
	 * Releases the old player and builds a new looping one; later calls act on this one only.
	 */
	public void ChangeBGM(Context context,Uri uri)
	{
		BGM.release();
		BGM = MediaPlayer.create(context, uri);
		BGM.setLooping(true);
	}
	
	/**
	 * When muted, this pauses instead of starting.
	 */
	public void PlayBGM()
	{		
		if(Is_mute == false)
			BGM.start();
		else
			BGM.pause();

	}
	
	public void StopBGM()
	{
		BGM.pause();
	}

}
