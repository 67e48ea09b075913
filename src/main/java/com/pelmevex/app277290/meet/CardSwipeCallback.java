/*
 * Drives swipes on the meet card stack through ItemTouchHelper. Only the card at adapter position
 * 0 can be swiped, to the left or to the right, and dragging is turned off. While a card moves it
 * tilts in step with how far it has gone across the list's width, up to 15 degrees, and the tilt
 * is reset when the view is released. When a swipe finishes, or when swiped is called from the
 * screen, the card is first removed from the adapter and then the swipe type and the removed item
 * go to the screen's function.
 */
package com.pelmevex.app277290.meet;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.activity.adapter.NewFriendMeetAdapter;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Swiping the top card away: to the left skips it (type {@link #SWIPE_LEFT}), to the right likes
 * it ({@link #SWIPE_RIGHT}). The card leaves the adapter before the screen hears of it.
 */
public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * These are type codes for the screen, not ItemTouchHelper's direction flags, so onSwiped has
     * to map one to the other.
     */
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 4;

    private final NewFriendMeetAdapter adapter;
    private final Function2<Integer, PaiFriendMeetList, Unit> onSwiped;
    private final float rotation;

    public CardSwipeCallback(Context context, NewFriendMeetAdapter adapter, Function2<Integer, PaiFriendMeetList, Unit> onSwiped) {
        // Zero drag directions means cards never move by dragging; only horizontal swipes are
        // allowed.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.onSwiped = onSwiped;
        // The largest tilt in degrees, reached when the card has moved a full list width.
        this.rotation = 15f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** Only the top card moves. */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A card that is not on top, or that has no binding position (-1), gets no swipe
        // directions at all.
        return viewHolder.getBindingAdapterPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // LEFT maps to SWIPE_LEFT, and every other direction maps to SWIPE_RIGHT.
        swiped(viewHolder.getBindingAdapterPosition(), direction == ItemTouchHelper.LEFT ? SWIPE_LEFT : SWIPE_RIGHT);
    }

    /** The card at position went away in direction type ({@link #SWIPE_LEFT} or {@link #SWIPE_RIGHT}). */
    public void swiped(int position, int type) {
        // When removeItem returns null the screen's function is not called, so the screen only
        // hears of cards that really left.
        PaiFriendMeetList item = adapter.removeItem(position);
        if (item != null) onSwiped.invoke(type, item);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // For example, with a width of 1000 and dX of 500 the ratio is 0.5, which gives 7.5
        // degrees; a dX of 1500 is clamped to 1, which gives 15 degrees. A width of 0 gives no
        // tilt instead of dividing by zero.
        float ratio = recyclerView.getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, dX / recyclerView.getWidth()));
        viewHolder.itemView.setRotation(ratio * rotation);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // RecyclerView reuses item views, so a view released mid-tilt or after a cancelled swipe
        // would otherwise keep its angle.
        viewHolder.itemView.setRotation(0f);
    }
}
