/*
 * Wraps a cover image and an Aliyun render view into one playable item that plays a URL through
 * the shared PlayerManager singleton. Callers pass the URL and cover with setData before play,
 * since play reads videoUrl. The cover is hidden as soon as rendering starts, and on prepare it
 * also fades out after a short delay. Playback errors show as a toast with the error code. Pause
 * and stop act on the shared manager, not on any state held by this view.
 */
package com.pelmevex.app277290.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.wangjing.utilslibrary.StringUtils;

import player.PlayerManager;

import image.ImageLoader;

/**
 * 视频
 */
public class VideoPlayView extends RelativeLayout implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {

    public Context context;
    public RelativeLayout rootLayout;
    public RelativeLayout errorLayout;
    public ImageView coverView, playIcon;
    public AliyunRenderView videoView;
    public CircleProgressView progressView;
    public String videoUrl, coverUrl;
    public Button retryButton;

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Static accessor so the anonymous listeners below can reach the cover through the outer
     * instance.
     */
    public static ImageView getCoverView(VideoPlayView view) {
        return view.coverView;
    }

    /**
     * Every constructor ends here, so each instance inflates the layout and attaches the player
     * listeners once.
     */
    public final void initViews() {
        inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = findViewById(R.id.rl_root);
        coverView = findViewById(R.id.sdv_cover);
        progressView = findViewById(R.id.circleProgressView);

        videoView = findViewById(R.id.videoview_display);

        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                getCoverView(VideoPlayView.this).setVisibility(INVISIBLE);
            }
        });
    }

    public void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        PlayerManager playerManager = PlayerManager.INSTANCE;
        // Re-initializes the shared manager with this view's render surface on every call, before
        // the source is set and playback starts.
        playerManager.init(MyApplication.mContext, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        playerManager.setSource(urlSource);
        playerManager.start();
    }

    public void setData(String url, String cover) {
        videoUrl = url;
        coverUrl = cover;
        // With an empty cover the image is GONE, so onPrepared skips its fade, because it only
        // runs for a VISIBLE cover.
        if (!StringUtils.isEmpty(cover)) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(coverView, cover);
        } else {
            coverView.setVisibility(GONE);
        }
    }

    public final void pausePlayback() {
        PlayerManager playerManager = PlayerManager.INSTANCE;
        playerManager.pause();
    }

    public final void stopPlayback() {
        PlayerManager playerManager = PlayerManager.INSTANCE;
        playerManager.stop();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // Waits 200 ms, then runs a 500 ms fade from full to zero opacity. The view is set
        // INVISIBLE at once, so it stays hidden once the animation ends.
        if (coverView.getVisibility() == VISIBLE) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    getCoverView(VideoPlayView.this).startAnimation(alphaAnimation);
                    getCoverView(VideoPlayView.this).setVisibility(INVISIBLE);
                }
            }, 200);
        }
    }
}
