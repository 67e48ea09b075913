/*
 * Places every adapter item on each layout pass, with no scrolling or off-screen recycling. All
 * views are scrapped, then measured and laid out in order, wrapping at the right padding.
 * Auto-measure lets the RecyclerView size itself to the lines.
 */
package com.pelmevex.app277290.wedgit;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right and starts a new line when the next one does not fit. */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            android.view.View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A line wraps only when the item overflows and the line already holds something, so
            // an item wider than the row sits alone instead of leaving an empty line. For example,
            // with width 300, x 250 and w 80, 330 > 300, so x returns to the left padding and y
            // grows by the finished line's tallest item.
            if (x + w > width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
