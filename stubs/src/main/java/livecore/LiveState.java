// Stand-in for the maker's live library state of the running live (its recorder and room refreshes).
package livecore;

import android.os.Handler;
import android.os.Looper;

import streaming.StreamRecorder;

/**
 * The live that runs on this phone: the recorder it pushes with, read by the settings menu, and
 * the room refreshes sent to a {@link LiveRefreshListener} every {@link #REFRESH_INTERVAL_MS} while
 * the recorder streams.
 */
public final class LiveState {

    public static final long REFRESH_INTERVAL_MS = 10_000;

    private static StreamRecorder recorder;
    private static LiveRefreshListener refreshListener;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && recorder.isStreaming() && refreshListener != null) {
                refreshListener.onRefresh();
            }
            if (recorder != null) MAIN.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    private LiveState() {
    }

    /** Makes recorder the running live's and starts the room refreshes to listener. */
    public static void attach(StreamRecorder liveRecorder, LiveRefreshListener listener) {
        MAIN.removeCallbacks(TICK);
        recorder = liveRecorder;
        refreshListener = listener;
        MAIN.postDelayed(TICK, REFRESH_INTERVAL_MS);
    }

    /** No live runs any more: the recorder is forgotten and the refreshes stop. */
    public static void reset() {
        MAIN.removeCallbacks(TICK);
        recorder = null;
        refreshListener = null;
    }

    /** Takes the music out of the stream; false when no live runs. */
    public static boolean stopMusic() {
        return recorder != null && recorder.stopMusic();
    }

    /** Pushes the stream again after its connection dropped. */
    public static void restartLive() {
        if (recorder != null) recorder.restartStreaming();
    }

    public static boolean isFilterOn() {
        return recorder != null && recorder.isBeautyOn();
    }

    public static boolean isScreenLive() {
        return recorder != null && recorder.isScreenCapture();
    }

    public static boolean isFlashOn() {
        return recorder != null && recorder.isFlashOn();
    }

    public static boolean isVoiceOn() {
        return recorder != null && !recorder.isMuted();
    }

    public static boolean isMirrorOn() {
        return recorder != null && recorder.isMirror();
    }
}
