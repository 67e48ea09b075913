/*
 * Stacks a render view, a cover image and three text buttons in a black frame, with the cover over
 * the video until the renderer reports its first frame. playVideo sets the source and starts
 * playback at the info's progress. The play button acts on the player's state, and the state
 * listener keeps its label in step. Full screen only sets a flag and the activity's requested
 * orientation, saving the earlier orientation to restore later. Detaching stops the player.
 */
package com.pelmevex.app277290.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import callback.DataCallback;
import image.ImageLoader;

/**
 * The player of a paid-content video: the cover until the first frame, a play/pause button, a
 * full-screen toggle and (when the page can be shared) a share icon. Playback resumes at the
 * progress the video info carries.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    public final AliyunRenderView renderView;
    public final ImageView coverView;
    public final TextView playButton;
    public final TextView fullScreenButton;
    public final TextView shareIcon;
    private boolean fullScreen;
    private int orientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderView = new AliyunRenderView(context);
        // Order of addView sets drawing order: the render view is at the bottom, the cover above
        // it, and the buttons on top.
        addView(renderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playButton = button(context, "播放", Gravity.CENTER);
        fullScreenButton = button(context, "全屏", Gravity.BOTTOM | Gravity.END);
        shareIcon = button(context, "分享", Gravity.TOP | Gravity.END);
        shareIcon.setVisibility(GONE);
        playButton.setOnClickListener(v -> togglePlay());
        fullScreenButton.setOnClickListener(v -> {
            if (fullScreen) exitFullScreen();
            else enterFullScreen();
        });
        // INVISIBLE hides the cover once the first frame renders but keeps its place in the
        // layout.
        renderView.setOnRenderingStartListener(() -> coverView.setVisibility(INVISIBLE));
        // The label reads pause only while the player is started; every other state shows play.
        renderView.setOnStateChangedListener(state -> playButton.setText(state == IPlayer.started ? "暂停" : "播放"));
    }

    private TextView button(Context context, String text, int gravity) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        // The padding is 24 raw pixels, not dp.
        b.setPadding(24, 24, 24, 24);
        addView(b, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return b;
    }

    /** Shows the share icon; a tap on it hands over to the callback. */
    public void setShareIconVisiable(DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        // The callback receives null and must be non-null by the time the icon is tapped.
        shareIcon.setOnClickListener(v -> callback.getData(null));
    }

    /** Plays the video's play_url from its current progress, under its cover until the first frame. */
    public void playVideo(ContentPayVideoInfo info, String videoId) {
        // The cover is shown again for each new video until that video's first frame renders.
        coverView.setVisibility(VISIBLE);
        ImageLoader.loadImage(coverView, info.getCover());
        UrlSource source = new UrlSource();
        source.setUri(info.getPlay_url());
        renderView.setDataSource(source);
        renderView.prepare();
        // Seeks to the value getCurrentProgress returns before starting, so playback begins there.
        renderView.seekTo(info.getCurrentProgress());
        renderView.start();
    }

    private void togglePlay() {
        // Started pauses; stopped must prepare again before starting; any other state just starts.
        if (renderView.getPlayerState() == IPlayer.started) renderView.pause();
        else if (renderView.getPlayerState() == IPlayer.stopped) {
            renderView.prepare();
            renderView.start();
        } else renderView.start();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        // The orientation is saved only on the first entry, so a second call does not overwrite it
        // with landscape.
        boolean wasFullScreen = fullScreen;
        fullScreen = true;
        fullScreenButton.setText("退出全屏");
        if (getContext() instanceof Activity) {
            if (!wasFullScreen) orientationBeforeFullScreen = ((Activity) getContext()).getRequestedOrientation();
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Restores the saved orientation, which is still UNSPECIFIED if full screen was never entered
     * from an Activity context.
     */
    public void exitFullScreen() {
        fullScreen = false;
        fullScreenButton.setText("全屏");
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientationBeforeFullScreen);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the player when the view leaves the window.
        renderView.stop();
        super.onDetachedFromWindow();
    }
}
