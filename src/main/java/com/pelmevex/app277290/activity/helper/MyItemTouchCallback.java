/*
 * Lets ItemTouchHelper drag items in all four directions with swiping turned off. Each step of a
 * drag swaps two entries in the given list and tells the adapter about the move. When the user
 * lets go, clearView calls the listener, if there is one, so the caller can act on the final
 * order.
 */
package com.pelmevex.app277290.activity.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** Drag to reorder a list's items; the listener hears when a drag ends. */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemDragListener {
        void onFinishDrag();
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<?> items;
    private final ItemDragListener listener;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> items, ItemDragListener listener) {
        this.adapter = adapter;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so ItemTouchHelper never starts a swipe and onSwiped is not reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        // The list must be the one the adapter reads, or the rows and the data go out of step; a
        // long drag arrives as a chain of such swaps, e.g. 0 to 1, then 1 to 2.
        Collections.swap(items, from.getAdapterPosition(), to.getAdapterPosition());
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (listener != null) listener.onFinishDrag();
    }
}
