/*
 * Draws up to five items of a list centred in the view, the current one in black with up to two
 * neighbours on each side in grey, and changes the current item by vertical drags. A drag is
 * measured from where it began: ACTION_DOWN stores the start y and position, each move recomputes
 * the position from the total distance, and ACTION_UP reports the final item. setDataList and
 * selectItem change the selection without calling the listener.
 */
package com.pelmevex.app277290.wedgit.dialog.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected one in the middle line, its neighbours above and below.
 * Dragging by whole item heights moves the selection; the listener hears the item where a drag
 * stops.
 */
public class WheelPicker<T> extends View {

    public interface OnWheelChangeListener<T> {
        void onWheelChanged(T data, int position);
    }

    /**
     * With five rows, the integer VISIBLE_ITEMS / 2 is 2, so drawing covers offsets -2 to 2.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> dataList = new ArrayList<>();
    private int currentPosition;
    private String maximumWidthText = "";
    private OnWheelChangeListener<T> wheelChangeListener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        // The selection is kept while it is still in range, otherwise it resets to 0; for an empty
        // list it is 0 with nothing drawn.
        if (currentPosition >= this.dataList.size()) currentPosition = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** The text whose width every item is measured by. */
    public void setItemMaximumWidthText(String text) {
        maximumWidthText = text == null ? "" : text;
        requestLayout();
    }

    /** Selects the item at position; a position outside the list leaves the selection as it is. */
    public void selectItem(int position, boolean smoothScroll) {
        if (position < 0 || position >= dataList.size()) return;
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.wheelChangeListener = listener;
    }

    /** A fifth of the wheel once laid out; before that, twice the text height. */
    private int itemHeight() {
        // For example, a height of 500 with 10 px padding at top and bottom gives 96 per item. The
        // minimum of 1 keeps moveTo from dividing by zero on a tiny view.
        if (getHeight() > 0) return Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil((fm.descent - fm.ascent) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(paint.measureText(maximumWidthText)) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Each of the five rows is twice the text line height, plus padding; resolveSize lets an
        // exact or at-most size from the parent override this.
        int height = (int) Math.ceil((fm.descent - fm.ascent) * 2) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int i = currentPosition + offset;
            // Offsets past either end are skipped, so near the first or last item the outer rows
            // stay blank.
            if (i < 0 || i >= dataList.size()) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the text's vertical middle sits on the row's centre.
            canvas.drawText(String.valueOf(dataList.get(i)), centerX, centerY + offset * itemHeight - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view declines the gesture, so get(currentPosition) below is never
        // reached on an empty list.
        if (dataList.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The listener is called on every release, even when the position did not change.
                // ACTION_CANCEL falls to the default branch and leaves the position where the last
                // move put it.
                moveTo(event.getY());
                if (wheelChangeListener != null) {
                    wheelChangeListener.onWheelChanged(dataList.get(currentPosition), currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Dragging up by one item height moves to the next item. */
    private void moveTo(float y) {
        // Example: itemHeight 96 and a drag 150 px upward gives 150/96 = 1.56, which rounds to 2,
        // so the selection moves two items on; the clamp keeps it within 0 to size-1.
        int steps = Math.round((downY - y) / itemHeight());
        currentPosition = Math.max(0, Math.min(dataList.size() - 1, downPosition + steps));
        invalidate();
    }
}
