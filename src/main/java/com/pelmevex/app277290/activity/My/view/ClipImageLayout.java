package com.pelmevex.app277290.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The crop screen's picture under a square clip frame. The frame spans the width less 20dp on each
 * side and sits in the middle; the picture starts just covering it and can be dragged and pinched,
 * but never so that the frame shows anything outside the picture. {@link #clip} returns the part of
 * the picture inside the frame, at the picture's own resolution.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView imageView;
    private final FrameView frameView;
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final int horizontalPadding;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean placed;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        frameView = new FrameView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        placed = false;
        place();
    }

    /** The frame in this layout's coordinates. */
    public RectF getFrame() {
        return new RectF(frame);
    }

    /** Moves the picture by (dx, dy) pixels, as a drag does, kept covering the frame. */
    public void move(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        keepCovered();
    }

    /** Scales the picture about (fx, fy), as a pinch does, no smaller than covering the frame. */
    public void zoom(float factor, float fx, float fy) {
        matrix.postScale(factor, factor, fx, fy);
        keepCovered();
    }

    /** The picture inside the frame, or null when there is no picture or no frame yet. */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) return null;
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return null;
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        if (right - left < 1 || bottom - top < 1) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w - 2f * horizontalPadding, h);
        frame.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        placed = false;
        place();
    }

    /** Starts the picture centred over the frame, just covering it. */
    private void place() {
        if (placed || bitmap == null || frame.isEmpty()) return;
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                frame.centerY() - bitmap.getHeight() * scale / 2f);
        placed = true;
        imageView.setImageMatrix(matrix);
        frameView.invalidate();
    }

    private void keepCovered() {
        if (bitmap == null) return;
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float s = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(s, s, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        float dx = 0;
        float dy = 0;
        if (shown.left > frame.left) dx = frame.left - shown.left;
        if (shown.right < frame.right) dx = frame.right - shown.right;
        if (shown.top > frame.top) dy = frame.top - shown.top;
        if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    move(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            }
            default:
                return true;
        }
    }

    /** Darkens everything outside the frame and outlines it. */
    private final class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
            shade.setColor(Color.parseColor("#AA000000"));
            line.setStyle(Paint.Style.STROKE);
            line.setColor(Color.WHITE);
            line.setStrokeWidth(getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, shade);
            canvas.drawRect(frame, line);
        }
    }
}
