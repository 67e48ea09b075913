/*
 * An ImageSpan that keeps its drawable behind a weak reference and draws it with a vertical offset
 * chosen by the span's alignment value. draw gets the image from getCachedDrawable, which reuses
 * the referenced drawable until it is collected and then calls getDrawable again.
 */
package com.pelmevex.app277290.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

    /**
     * Alignment values read by draw, in addition to the inherited bottom and baseline values.
     */
    public static final int ALIGN_TOP = 2;
    public static final int ALIGN_CENTER = 3;

    public CachedImageSpan(Drawable d) {
        super(d);
    }

    public CachedImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public WeakReference<Drawable> cachedDrawable;

    public final Drawable getCachedDrawable() {
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore bracket the translate, so the offset does not carry into later drawing
        // on the same canvas.
        canvas.save();
        // Starts from bottom alignment. For example, a line bottom of 100 and drawable bounds
        // bottom of 40 give transY 60, which puts the image's bottom edge on the line bottom. Any
        // alignment other than baseline or top keeps this value.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Lifts the image by the font descent so its bottom rests on the baseline.
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_TOP) {
            // The ascent is negative, so adding it moves the image up by the ascent height.
            transY += paint.getFontMetricsInt().ascent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
