package com.pelmevex.app277290.meet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the meet cards out as a stack: the adapter's first card on top, at most
 * {@link #MAX_SHOW_COUNT} cards, each lower one a little smaller and further down.
 */
public class CardSwipeLayoutManager extends RecyclerView.LayoutManager {

    public static final int MAX_SHOW_COUNT = 3;
    public static final float SCALE_GAP = 0.05f;
    /** The vertical step (px) between stacked cards, from the screen density (see {@link #init}). */
    public static int TRANS_Y_GAP = 30;

    /** Takes the step between stacked cards from the screen's density (10dp). */
    public static void init(Context context) {
        TRANS_Y_GAP = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int shown = Math.min(count, MAX_SHOW_COUNT);
        // the lowest card first, so that the top card is drawn last
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            layoutDecoratedWithMargins(view, left, 0, left + width, height);
            view.setScaleX(1 - SCALE_GAP * position);
            view.setScaleY(1 - SCALE_GAP * position);
            view.setTranslationY(TRANS_Y_GAP * position);
        }
    }
}
