/*
 * Lets the user long-press and drag list items to reorder them, while the item at adapter position
 * 0 stays fixed. That item gets no movement flags, and onMove refuses any move from or onto it.
 * Accepted moves go to the ItemTouchAdapter; the entity list passed in is only stored. Unlike the
 * image callbacks, onChildDraw draws every state through the default handling, and onSwiped
 * reports positions shifted down by one.
 */
package com.pelmevex.app277290.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.*;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

/**
 * 功能：帖子长按排序
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;//适配器数据拖动交换
    private List<ForumItemEntity> list;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter,List<ForumItemEntity> l) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = l;
    }

    /**
     * 取消拖动时
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Position 0 returns zero flags, so ItemTouchHelper never picks that holder up; every
        // later position is draggable.
        if (viewHolder.getAdapterPosition() == 0) {//第一个不需要排序
            return makeMovementFlags(0, 0);
        }

        // Grids allow all four directions; other layouts allow only vertical moves.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(UP | LEFT | RIGHT | DOWN, 0);
        } else {
            return makeMovementFlags(UP | DOWN, 0);
        }
    }


    //作用，拖动的处理
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Both ends must be non-zero. A drag from 2 onto 0 returns false and position 0 stays
        // first, while a drag from 2 onto 1 is passed on and reported as done.
        if (fromPosition != 0 && toPosition != 0) {
            itemTouchAdapter.onMove(fromPosition, toPosition, source);
            return true;
        } else {
            return false;
        }
    }

    //作用：是否支持长按拖动，默认是支持
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //作用：是否支持滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //作用：滑动的处理
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The adapter position is lowered by one before it is passed on, so position 1 is reported
        // as 0 and position 0 as -1.
        itemTouchAdapter.onSwiped(position - 1);
    }

    //  选中当前Item时调用
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 滑动、拖动时调用
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // There is no swipe filtering here, so the default translation applies in every action
        // state.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface ItemTouchAdapter {
        void onSwiped(int position);

        void onFinishDrag(int position, RecyclerView.ViewHolder source);

        void onStartDrag(int position, RecyclerView.ViewHolder source);

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

    }

    /**
     * Returns this for chaining; the listener is only kept in a field.
     */
    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int fromPosition, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int toPosition, RecyclerView.ViewHolder viewHolder);
    }

}
