/*
 * Feeds every touch event it receives into a GestureDetector. On a single tap or a long press it
 * finds the child view under the touch point and passes that child's ViewHolder to the abstract
 * callbacks. onInterceptTouchEvent always returns false, so this listener never claims the touch
 * stream.
 */
package com.pelmevex.app277290.activity.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Taps and long presses on a RecyclerView's items, handed over as the item's ViewHolder. */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector detector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A touch between items finds no child and is ignored.
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) onItemClick(vh);
                // Reports the tap as handled only when a holder was found under the finger.
                return vh != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null) onItemLongClick(vh);
            }
        });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        // Uses the event's coordinates relative to the RecyclerView to find the child view.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false lets the event continue to the children and to scrolling, while the
        // detector still sees it.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
