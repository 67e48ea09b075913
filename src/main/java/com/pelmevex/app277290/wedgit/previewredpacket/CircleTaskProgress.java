/*
 * Draws a clockwise arc from the top of the view whose sweep is the progress as a share of a full
 * circle. setProgress stores the value and invalidates the view, so onDraw repaints the ring with
 * the new sweep.
 */
package com.pelmevex.app277290.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The reading task's ring: the arc grows with the progress (0 to 100). */
public class CircleTaskProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int progress;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.parseColor("#FF5A5F"));
    }

    public void setProgress(int progress) {
        // Clamped so the sweep never goes negative or past a full turn: 150 is stored as 100, and
        // -5 is stored as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets 4 px on every side so the 6 px stroke, which is centred on the oval's edge, is
        // not cut off by the view's bounds.
        box.set(4, 4, getWidth() - 4, getHeight() - 4);
        // The arc starts at -90 degrees, the top of the ring, and sweeps progress * 3.6 degrees;
        // for example, 25 gives 90 degrees, a quarter turn.
        canvas.drawArc(box, -90, progress * 360f / 100, false, paint);
    }
}
