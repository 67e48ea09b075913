// Stand-in for the maker's base library: the panel that closes a screen on a swipe from its edge.
package com.qianfanyun.base.wedgit.slideback;

import android.content.Context;
import android.widget.FrameLayout;

/** The host draws no swipe gesture; {@link #fullSwipe} runs what a full swipe would. */
public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel panel, int direction);
    }

    private OnFullSwipeListener listener;

    public SwipePanel(Context context) {
        super(context);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        this.listener = listener;
    }

    /** A full swipe from the left edge. */
    public void fullSwipe() {
        if (listener != null) listener.onFullSwipe(this, LEFT);
    }
}
