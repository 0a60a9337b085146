/*
 * Plays, swaps, mutes and stops Music's looping track on Robolectric's MediaPlayer shadow, and
 * checks each player's state in the order the players were made.
 */
package baseClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Background music; Robolectric's MediaPlayer shadow stands in for the player. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	@Test
	public void aTrackLoopsSwapsMutesAndStops() {
		Uri first = Uri.parse("file:///first.ogg"), second = Uri.parse("file:///second.ogg");
		// The shadow player needs a media info for each source before it can prepare one; both
		// tracks get 60 seconds.
		for (Uri track : new Uri[] { first, second })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), track),
					new MediaInfo(60000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		// Collects players as they are made, so index 0 is the first track's and index 1 the
		// second's.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

		Music music = new Music(RuntimeEnvironment.getApplication(), first);
		music.PlayBGM();
		assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
		assertTrue(players.get(0).isLooping());

		// ChangeBGM releases the old player, which ends it; the new one plays only once PlayBGM is
		// called.
		music.ChangeBGM(RuntimeEnvironment.getApplication(), second);
		assertEquals(State.END, shadowOf(players.get(0)).getState());
		music.PlayBGM();
		assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
		assertTrue(players.get(1).isLooping());

		// With Is_mute set, PlayBGM pauses the playing track instead of starting it.
		music.Is_mute = true;
		music.PlayBGM();
		assertEquals(State.PAUSED, shadowOf(players.get(1)).getState());
		music.Is_mute = false;
		music.PlayBGM();
		// StopBGM leaves the player paused rather than stopped, so a later PlayBGM can resume it.
		music.StopBGM();
		assertEquals(State.PAUSED, shadowOf(players.get(1)).getState());
	}
}
