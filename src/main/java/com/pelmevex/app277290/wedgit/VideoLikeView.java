package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app277290.R;

/** The heart that pops up where a video was double-tapped and fades away. */
public class VideoLikeView extends FrameLayout {

    private final ImageView heart;
    private int playCount;

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heart = new ImageView(context);
        heart.setImageResource(R.mipmap.video_zan);
        addView(heart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the heart, grows it and fades it out. */
    public void playAnimation() {
        playCount++;
        setVisibility(View.VISIBLE);
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> setVisibility(View.INVISIBLE)).start();
    }

    /** How many times the heart was played. */
    public int getPlayCount() {
        return playCount;
    }
}
