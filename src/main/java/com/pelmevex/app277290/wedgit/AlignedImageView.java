/*
 * Recomputes the image matrix whenever the frame or the alignment changes. setFrame runs on each
 * layout, so the matrix follows the current size. It acts only in MATRIX scale type with a
 * drawable of positive width, and leaves the matrix alone otherwise.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, in MATRIX scale type, scales its picture to the view's width and pins it to
 * the top or the bottom edge.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    public AlignType getAlignType() {
        return alignType;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        if (d == null || getScaleType() != ScaleType.MATRIX || d.getIntrinsicWidth() <= 0) return;
        float scale = (float) getWidth() / d.getIntrinsicWidth();
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // With a 1080-wide view and a 540x400 drawable, the scale is 2 and the image is 800
            // tall. In a 600-high view, BOTTOM shifts it up by 200 (600 - 800).
            m.postTranslate(0, getHeight() - d.getIntrinsicHeight() * scale);
        }
        setImageMatrix(m);
    }
}
