// Stand-in for the maker's player view over the Aliyun player (a device/renderer): no decoding here, it
// goes through the player's states as it is driven and reports them to the listeners on the main thread.
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

/**
 * prepare() with a source: prepared (an empty url: error 4001); start() from prepared or paused:
 * started (the first start also reports rendering start); pause(): paused; stop(): stopped.
 */
public class AliyunRenderView extends FrameLayout {

    /** The code reported when there is nothing to play. */
    public static final int ERROR_NO_SOURCE = 4001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnStateChangedListener onStateChangedListener;
    private UrlSource source;
    private int state = IPlayer.idle;
    private boolean rendered;
    private boolean loop;
    private long position;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) { onPreparedListener = l; }
    public void setOnErrorListener(IPlayer.OnErrorListener l) { onErrorListener = l; }
    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) { onRenderingStartListener = l; }
    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) { onStateChangedListener = l; }

    public void setScaleMode(IPlayer.ScaleMode mode) { scaleMode = mode; }
    public IPlayer.ScaleMode getScaleMode() { return scaleMode; }
    public void setLoop(boolean loop) { this.loop = loop; }

    public void setDataSource(UrlSource source) {
        this.source = source;
        this.rendered = false;
        this.position = 0;
        setState(IPlayer.idle);
    }

    public void prepare() {
        if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
            setState(IPlayer.error);
            main.post(() -> { if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(ERROR_NO_SOURCE, "no source")); });
            return;
        }
        setState(IPlayer.prepared);
        main.post(() -> { if (onPreparedListener != null) onPreparedListener.onPrepared(); });
    }

    public void start() {
        if (state != IPlayer.prepared && state != IPlayer.paused) return;
        setState(IPlayer.started);
        if (!rendered) {
            rendered = true;
            main.post(() -> { if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart(); });
        }
    }

    public void pause() {
        if (state == IPlayer.started) setState(IPlayer.paused);
    }

    public void stop() {
        if (state != IPlayer.idle && state != IPlayer.error) setState(IPlayer.stopped);
    }

    public void seekTo(long positionMs) { position = Math.max(0, positionMs); }
    public long getCurrentPosition() { return position; }

    public int getPlayerState() { return state; }

    private void setState(int s) {
        state = s;
        if (onStateChangedListener != null) onStateChangedListener.onStateChanged(s);
    }

    private float speed = 1.0f;

    /** Playback speed (1.0 normal). */
    public void setSpeed(float speed) { this.speed = speed; }
    public float getSpeed() { return speed; }
}
