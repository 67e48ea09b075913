package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of cards from an Adapter: the top card follows the finger and, dragged past a third of
 * the width, leaves to the right (like) or the left (skip); released short of it, it springs
 * back. like() and dislike() do the same for the buttons. The listener hears each card that
 * leaves and when none is left.
 */
public class DragCardsView extends FrameLayout {

    public interface OnCardSwipeListener {
        void onCardSwiped(int position, boolean liked);

        void onCardsEmpty();
    }

    private Adapter adapter;
    private int top;
    private OnCardSwipeListener listener;
    private float downX;
    private View topView;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCards();
        }

        @Override
        public void onInvalidated() {
            layoutCards();
        }
    };

    public DragCardsView(Context context) {
        super(context);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        this.top = 0;
        adapter.registerDataSetObserver(observer);
        layoutCards();
    }

    public void setOnCardSwipeListener(OnCardSwipeListener listener) {
        this.listener = listener;
    }

    /** The adapter position of the card on top, or -1 when no card is left. */
    public int getTopPosition() {
        return adapter != null && top < adapter.getCount() ? top : -1;
    }

    /** Starts again from the adapter's first card (after its data were replaced). */
    public void reset() {
        top = 0;
        layoutCards();
    }

    public void like() {
        swipe(true);
    }

    public void dislike() {
        swipe(false);
    }

    private void swipe(boolean liked) {
        int position = getTopPosition();
        if (position < 0) return;
        top++;
        layoutCards();
        if (listener != null) {
            listener.onCardSwiped(position, liked);
            if (getTopPosition() < 0) listener.onCardsEmpty();
        }
    }

    /** The top card over the next one; the next shows under it, slightly smaller. */
    private void layoutCards() {
        removeAllViews();
        topView = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = Math.min(count, top + 2) - 1; i >= top; i--) {
            View card = adapter.getView(i, null, this);
            if (i != top) {
                card.setScaleX(0.95f);
                card.setScaleY(0.95f);
            } else {
                topView = card;
            }
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return topView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                topView.setTranslationX(event.getX() - downX);
                topView.setRotation((event.getX() - downX) / 40f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getX() - downX;
                topView.setTranslationX(0);
                topView.setRotation(0);
                if (Math.abs(dx) > getWidth() / 3f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    swipe(dx > 0);
                }
                return true;
            default:
                return false;
        }
    }
}
