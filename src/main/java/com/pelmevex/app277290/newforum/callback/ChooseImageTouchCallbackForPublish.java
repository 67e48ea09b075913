/*
 * Handles long-press drags the same way as ChooseImageTouchCallback, with two differences. The
 * last item is fixed whatever the count, and outside a grid, items move left and right instead of
 * up and down. Accepted moves go to the ItemTouchAdapter given at construction. Swipe is disabled,
 * and swipe frames are not translated.
 */
package com.pelmevex.app277290.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.*;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with 3 items, the holder at position 2 gets zero flags and cannot be dragged;
        // unlike the 9-item test in ChooseImageTouchCallback, no list size lifts this.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 ) {//最后一项不可以拖拽
            return makeMovementFlags(0, 0);
        }

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(UP | LEFT | RIGHT | DOWN, 0);
        } else {
            // Outside a grid, only LEFT and RIGHT drags are allowed.
            return makeMovementFlags(LEFT | RIGHT, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // Both ends are checked because getMovementFlags guards only the dragged holder; with 4
        // items, a drag from position 1 over position 3 returns false and nothing is reordered.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            return false;
        }
        // A true result lets ItemTouchHelper take the source as moved to the target position, so
        // the adapter should reorder its data here.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(position);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        //滑动状态下不绘制
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            // During a swipe, the default translation is skipped, so the child stays where it is;
            // drag frames are drawn normally.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface ItemTouchAdapter {
        void onSwiped(int position);

        void onFinishDrag(int position, RecyclerView.ViewHolder source);

        void onStartDrag(int position, RecyclerView.ViewHolder source);

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

    }

    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int fromPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int toPosition, RecyclerView.ViewHolder viewHolder);
    }
}
