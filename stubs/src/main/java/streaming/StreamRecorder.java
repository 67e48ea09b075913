// Stand-in for the streaming SDK's camera preview and push-stream recorder (a device: it keeps and reports its state).
package streaming;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The camera and push stream of one live. It moves IDLE -> PREVIEWING -> STREAMING -> STOPPED and
 * ends RELEASED; the camera settings (facing, flash, mirror, beauty filter, mute, orientation,
 * screen capture) and the mixed background music (url, volume, pitch) are kept as set. The
 * device events (a dropped connection, a failed microphone) are driven through
 * {@link #connectionLost()} and {@link #audioRecordFailed()} and reported to the listener.
 */
public class StreamRecorder {

    public enum State { IDLE, PREVIEWING, STREAMING, STOPPED, RELEASED }

    /** Code reported with a restart after the push connection dropped. */
    public static final int RESTART_CONNECTION_LOST = 1;
    /** Code reported when the microphone cannot be opened. */
    public static final int AUDIO_RECORD_FAILED = -1;

    private State state = State.IDLE;
    private StreamListener listener;
    private String pushUrl;
    private int restarts;

    private boolean frontCamera;
    private boolean flashOn;
    private boolean mirror;
    private boolean beautyOn;
    private boolean muted;
    private boolean landscape;
    private boolean screenCapture;

    private String musicUrl;
    private float musicVolume = 0f;
    private float pitch = 0.5f;

    public StreamRecorder(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setStreamListener(StreamListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public boolean isStreaming() {
        return state == State.STREAMING;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /** How many times the stream was restarted after a dropped connection. */
    public int getRestartCount() {
        return restarts;
    }

    public void startPreview() {
        requireAlive();
        if (state == State.IDLE || state == State.STOPPED) state = State.PREVIEWING;
    }

    /** Pushes to url; the preview starts with it when it was not running. */
    public void startStreaming(String url) {
        requireAlive();
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("no push url");
        pushUrl = url;
        state = State.STREAMING;
    }

    /** Stops pushing and the preview. */
    public void stop() {
        if (state != State.RELEASED) state = State.STOPPED;
    }

    /** Frees the camera and encoder; the recorder cannot be used afterwards. */
    public void release() {
        state = State.RELEASED;
        listener = null;
        musicUrl = null;
    }

    /** Pushes again to the last url. Returns false when there is nothing to restart. */
    public boolean restartStreaming() {
        if (state == State.RELEASED || pushUrl == null) return false;
        restarts++;
        state = State.STREAMING;
        return true;
    }

    /** Device event: the push connection dropped. The stream stops and the listener is asked to restart it. */
    public void connectionLost() {
        if (state != State.STREAMING) return;
        state = State.STOPPED;
        if (listener != null) listener.onRestartStreamingHandled(RESTART_CONNECTION_LOST);
    }

    /** Device event: the microphone failed. The stream goes on muted. */
    public void audioRecordFailed() {
        if (state == State.RELEASED) return;
        muted = true;
        if (listener != null) listener.onRecordAudioFailedHandled(AUDIO_RECORD_FAILED);
    }

    /** Turns to the other camera; the front camera has no flash, so the flash goes off. */
    public void switchCamera() {
        requireAlive();
        frontCamera = !frontCamera;
        if (frontCamera) flashOn = false;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /** Only the back camera has a flash: returns false (flash stays off) on the front camera. */
    public boolean setFlashOn(boolean on) {
        requireAlive();
        if (on && frontCamera) return false;
        flashOn = on;
        return true;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void setMirror(boolean mirror) {
        requireAlive();
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setBeautyOn(boolean on) {
        requireAlive();
        beautyOn = on;
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }

    public void setMuted(boolean muted) {
        requireAlive();
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setLandscape(boolean landscape) {
        requireAlive();
        this.landscape = landscape;
    }

    public boolean isLandscape() {
        return landscape;
    }

    /** Pushes the phone's screen in place of the camera. */
    public void setScreenCapture(boolean on) {
        requireAlive();
        screenCapture = on;
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    /** Mixes the track at url into the stream. */
    public void playMusic(String url) {
        requireAlive();
        musicUrl = url;
    }

    /** Takes the music out of the stream; false when the recorder is released. */
    public boolean stopMusic() {
        if (state == State.RELEASED) return false;
        musicUrl = null;
        return true;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    /** 0 (silent) to 1 (full). */
    public void setMusicVolume(float volume) {
        musicVolume = clamp(volume);
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    /** 0 (lowest) to 1 (highest), 0.5 unchanged. */
    public void setPitch(float pitch) {
        this.pitch = clamp(pitch);
    }

    public float getPitch() {
        return pitch;
    }

    /** The current frame, width x height (the stand-in camera sees one colour per camera). */
    public Bitmap takeSnapshot(int width, int height) {
        requireAlive();
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(frontCamera ? Color.rgb(0xE0, 0xC0, 0xA0) : Color.rgb(0x60, 0x80, 0x60));
        return frame;
    }

    private void requireAlive() {
        if (state == State.RELEASED) throw new IllegalStateException("recorder released");
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
