/*
 * Converts a dp spacing to pixels once, then gives every cell half of it on each side.
 * Neighbouring cells end up a full space apart, and the outer edge of the grid gets half.
 */
package com.pelmevex.app277290.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps (space dp) around the cells of an image grid. */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AddImageGridSpaceItemDecoration(Context context, int spaceDp) {
        // The cast truncates, so 5dp at density 2.75 becomes 13 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops an odd pixel: 13 gives 6 on each side, so cells sit 12 px apart.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
