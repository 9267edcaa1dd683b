package unnamed;

import android.media.MediaPlayer;

import com.norlevik.activity.CaptureActivity;

/**
 * Rewinds the player to the start once playback has completed.
 */
public class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;

	public BeepCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
