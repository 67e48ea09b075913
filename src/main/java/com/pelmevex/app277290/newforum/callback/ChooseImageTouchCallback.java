/*
 * Drives long-press drag reordering of a RecyclerView through ItemTouchHelper, and passes each
 * accepted move to the ItemTouchAdapter given at construction. getMovementFlags decides which
 * holders can be picked up and in which directions. onMove refuses any move from or onto the last
 * item while the list has fewer than 9 items, which keeps that item in place. Swiping is off, and
 * swipe frames are not translated.
 */
package com.pelmevex.app277290.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.*;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Zero flags stop ItemTouchHelper from starting a drag on this holder. Example: with 5 items,
     * the holder at position 4 gets 0; with 9 items, the count test fails and position 8 drags
     * like any other.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //未满9项时最后一项不可拖动
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 &&
                recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }

        // A grid lets items cross rows and columns, so all four directions are allowed; other
        // layout managers get up and down only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(UP | LEFT | RIGHT | DOWN, 0);
        } else {
            return makeMovementFlags(UP | DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // The target is checked too, because getMovementFlags guards only the dragged holder; with
        // 4 items, hovering over position 3 returns false and nothing moves.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // Returning true makes ItemTouchHelper treat the source as now sitting at the target's
        // position, so the adapter's onMove is expected to reorder its data.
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
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface ItemTouchAdapter {
        void onSwiped(int position);

        void onFinishDrag(int position, RecyclerView.ViewHolder source);

        void onStartDrag(int position, RecyclerView.ViewHolder source);

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

    }

    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int fromPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int toPosition, RecyclerView.ViewHolder viewHolder);
    }


}
