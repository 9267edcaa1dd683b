package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the Baidu navigation SDK's volume utility: the music stream's volume, on which
 * the guidance voice speaks.
 */
public class VolumeManager {

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getVolume(Context context) {
        return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolume(Context context) {
        return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(Context context, int volume) {
        audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
