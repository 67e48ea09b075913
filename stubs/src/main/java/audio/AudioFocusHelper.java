// Stand-in for the maker's audio helper: asks the system for audio focus before a voice message plays.
package audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusHelper {

    public static final AudioFocusHelper INSTANCE = new AudioFocusHelper();

    private AudioFocusHelper() {
    }

    /** True when focus was granted. */
    public boolean requestFocus(Activity activity) {
        if (activity == null) return false;
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
