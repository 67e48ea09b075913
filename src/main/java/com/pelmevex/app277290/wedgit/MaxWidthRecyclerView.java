/*
 * Caps a RecyclerView's measured width at 70% of the screen's pixel width by changing only the
 * width spec before RecyclerView measures itself; the height spec is passed through unchanged.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView no wider than 70% of the screen (a chat bubble's list). */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, a 1080 px wide screen gives a max of 756.
        int max = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        int size = MeasureSpec.getSize(widthSpec);
        // An unspecified width or one wider than the max becomes AT_MOST max, so a parent's
        // EXACTLY 1080 turns into AT_MOST 756, while EXACTLY 500 is kept as it is.
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || size > max) {
            widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
