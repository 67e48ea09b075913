package com.pelmevex.app277290.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds a red packet detail's body and slides it down to uncover the brand story above (open) or
 * back up over it (closed). setup's mode 2 starts open, modes 0 and 1 start closed; offset is an
 * extra shift of the closed body. onMove reports 1 when fully closed and 0 when fully open.
 */
public class MoveGroupView extends RelativeLayout {

    public interface ViewStateListener {
        void open();

        void close();

        void onMove(float current);

        void onMoveStart();
    }

    public static final long DURATION = 300;

    private View body;
    private int mode;
    private int offset;
    private boolean opened;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        this.offset = offset;
        this.opened = mode == 2;
        body.setTranslationY(opened ? openDistance() : offset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public int getMode() {
        return mode;
    }

    public void openView() {
        if (opened || body == null) return;
        opened = true;
        animateTo(openDistance(), true);
    }

    public void closeView() {
        if (!opened || body == null) return;
        opened = false;
        animateTo(offset, false);
    }

    /** How far the body slides down to uncover the story: 60% of this view's height. */
    private float openDistance() {
        return getHeight() * 0.6f;
    }

    private void animateTo(final float target, final boolean open) {
        if (listener != null) listener.onMoveStart();
        final float from = body.getTranslationY();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            body.setTranslationY(from + (target - from) * f);
            if (listener != null) listener.onMove(open ? 1f - f : f);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener == null) return;
                if (open) {
                    listener.open();
                } else {
                    listener.close();
                }
            }
        });
        animator.start();
    }
}
