// Stand-in for the maker's base library header layout: a vertical layout whose first child (the header) scrolls away before the pages below scroll.
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private OnScrollListener listener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /** The header stops this far from the top (the title bar stays over it). */
    public void setToolbarHeight(int height) {
        toolbarHeight = height;
    }

    /** How far the header can move: its height less the title bar. */
    public int getMaxY() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        return header == null ? 0 : Math.max(0, header.getHeight() - toolbarHeight);
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = getMaxY();
        int target = Math.max(0, Math.min(y, max));
        super.scrollTo(x, target);
        if (listener != null) {
            listener.onScroll(target, max == 0 ? 1 : max);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = lastY - ev.getY();
            boolean headerCanMove = dy > 0 ? getScrollY() < getMaxY() : getScrollY() > 0 && helper.isTop();
            return Math.abs(dy) > 8 && headerCanMove;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                scrollTo(0, getScrollY() + Math.round(dy));
                return true;
            default:
                return true;
        }
    }
}
