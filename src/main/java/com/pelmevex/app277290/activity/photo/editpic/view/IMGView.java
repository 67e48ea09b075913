/*
 * Holds one bitmap, two stroke lists, the crop frame and the rotation, plus pending copies of the
 * frame and rotation that are used while in CLIP. Each touch point is mapped through the inverse
 * of toView into picture pixels. ACTION_DOWN starts a stroke or anchors the frame, MOVE extends
 * it, and UP files the stroke into mosaics or doodles and tells the listener. Every onDraw
 * composes a fresh copy of the picture with all strokes and draws it through toView. Outside CLIP,
 * toView fits the crop frame into the view; in CLIP, it fits the whole picture. getEditedBitmap
 * uses the same composition, then cuts it to the frame and turns it.
 */
package com.pelmevex.app277290.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app277290.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app277290.activity.photo.editpic.core.IMGViewListeners;
import com.pelmevex.app277290.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor's canvas. Strokes are kept in the coordinates of the original picture, so the
 * crop frame and the rotation can change afterwards without moving them. In DOODLE a drag draws in
 * the pen colour; in MOSAIC a drag uncovers a mosaic (blocks or blur) of the picture; in CLIP a drag
 * marks the crop frame and rotateAngle turns by 90 degrees, both pending until finishClip (cancelClip
 * drops them, reset returns to the whole unturned picture).
 */
public class IMGView extends View {

    /** One finished or running stroke. */
    public static final class Stroke {
        public final Path path = new Path();
        public final int color;
        /**
         * A null style marks a doodle and a non-null style marks a mosaic stroke; drawStrokes and
         * ACTION_UP sort strokes by this.
         */
        public final MskStyleMode style;

        Stroke(int color, MskStyleMode style) {
            this.color = color;
            this.style = style;
        }
    }

    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.WHITE;
    private MskStyleMode mskStyle = MskStyleMode.COMMONMSK;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    /**
     * The stroke under the finger: it is drawn but not yet in either list. setMode and
     * ACTION_CANCEL discard it.
     */
    private Stroke current;
    /**
     * The committed crop frame, in picture pixels. It is empty while there is no picture.
     */
    private final RectF clip = new RectF();
    /**
     * Degrees clockwise. Every assignment keeps it at 0, 90, 180 or 270.
     */
    private int rotation;
    /**
     * The frame being chosen in CLIP. Only finishClip copies it into clip.
     */
    private final RectF pendingClip = new RectF();
    private int pendingRotation;
    /**
     * The drag start in picture pixels, clamped to the picture; setPendingFrame uses it as the
     * frame's fixed corner.
     */
    private float downX;
    private float downY;
    private IMGViewListeners.DoodleMaskListener listener;
    /**
     * Maps picture pixels to view pixels. updateMatrix rebuilds it before every draw and every
     * touch.
     */
    private final Matrix toView = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // The crop frame outline is 3dp wide.
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDoodleMaskListener(IMGViewListeners.DoodleMaskListener listener) {
        this.listener = listener;
    }

    /** A new picture: strokes, crop and rotation start over. */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        doodles.clear();
        mosaics.clear();
        rotation = 0;
        pendingRotation = 0;
        if (bitmap != null) {
            clip.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            clip.setEmpty();
        }
        // The pending frame and turn start equal to the committed ones, so finishClip without a
        // drag changes nothing.
        pendingClip.set(clip);
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public int getPenColor() {
        return penColor;
    }

    public IMGMode getMode() {
        return mode;
    }

    /** Entering CLIP starts the pending frame and turn from the current ones. */
    public void setMode(IMGMode mode) {
        // The pending values are copied only on entering CLIP, so calling setMode(CLIP) again
        // keeps a frame that is being chosen.
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP) {
            pendingClip.set(clip);
            pendingRotation = rotation;
        }
        this.mode = mode;
        // Dropping the running stroke stops a half-drawn stroke from one mode being filed under
        // another.
        current = null;
        invalidate();
    }

    /** The look of later mosaic strokes; the mode argument names the mode the style belongs to. */
    public void setMskStyle(IMGMode mode, MskStyleMode style) {
        // Calls that name any mode other than MOSAIC are ignored.
        if (mode == IMGMode.MOSAIC) mskStyle = style;
    }

    public MskStyleMode getMskStyle() {
        return mskStyle;
    }

    public int getDoodleCount() {
        return doodles.size();
    }

    public int getMosaicCount() {
        return mosaics.size();
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            invalidate();
        }
        // The listener is told even when nothing was removed; in that case it receives false.
        if (listener != null) listener.onDoodleCancelChanged(!doodles.isEmpty());
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            invalidate();
        }
        if (listener != null) listener.onMskCancelChanged(!mosaics.isEmpty());
    }

    public void cancelClip() {
        pendingClip.set(clip);
        pendingRotation = rotation;
        invalidate();
    }

    public void finishClip() {
        // A frame narrower or shorter than 1 pixel keeps the old clip, but the pending rotation is
        // still committed.
        if (pendingClip.width() >= 1 && pendingClip.height() >= 1) clip.set(pendingClip);
        rotation = pendingRotation;
        invalidate();
    }

    /** Back to the whole picture, unturned (pending while cropping). */
    public void reset() {
        // With no picture there is no full size to return to, so reset does nothing.
        if (image == null) return;
        pendingClip.set(0, 0, image.getWidth(), image.getHeight());
        pendingRotation = 0;
        // Outside CLIP, the reset takes effect at once. In CLIP, it waits for finishClip, or
        // cancelClip undoes it.
        if (mode != IMGMode.CLIP) {
            clip.set(pendingClip);
            rotation = 0;
        }
        invalidate();
    }

    /** Turns by 90 degrees clockwise (pending while cropping). */
    public void rotateAngle() {
        if (mode == IMGMode.CLIP) {
            pendingRotation = (pendingRotation + 90) % 360;
        } else {
            rotation = (rotation + 90) % 360;
        }
        invalidate();
    }

    public RectF getClipRect() {
        // Returns a copy, so callers cannot move the frame.
        return new RectF(clip);
    }

    public int getRotationAngle() {
        return rotation;
    }

    /** The picture with its mosaic and doodle strokes, cut to the crop frame and turned. */
    public Bitmap getEditedBitmap() {
        if (image == null) return null;
        Bitmap drawn = compose();
        Matrix turn = new Matrix();
        turn.setRotate(rotation);
        // createBitmap cuts the frame out of the composed picture and then applies the turn. For
        // example, a 400x300 frame at 90 degrees gives a 300x400 result. Math.max keeps each side
        // at least 1, since createBitmap rejects a zero size.
        Bitmap out = Bitmap.createBitmap(drawn, Math.round(clip.left), Math.round(clip.top),
                Math.max(1, Math.round(clip.width())), Math.max(1, Math.round(clip.height())), turn, true);
        // The composed copy is recycled unless createBitmap handed back that same object as its
        // result.
        if (drawn != out && drawn != image) drawn.recycle();
        return out;
    }

    private Bitmap compose() {
        // A mutable ARGB_8888 copy, so strokes are painted without touching the original picture.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        drawStrokes(canvas, mosaics, doodles, current);
        return out;
    }

    private void drawStrokes(Canvas canvas, List<Stroke> mosaicList, List<Stroke> doodleList, Stroke running) {
        // Stroke widths and block size scale with the longer side. For a 1600-pixel picture:
        // mosaic width max(16, 100) = 100, block cell max(8, 40) = 40, and doodle width max(4,
        // 13.3) = 13.3.
        float base = Math.max(image.getWidth(), image.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Copies, so the running stroke can join them without entering the stored lists.
        List<Stroke> m = new ArrayList<>(mosaicList);
        List<Stroke> d = new ArrayList<>(doodleList);
        // The running stroke joins the list that matches its style. Mosaics are painted first, so
        // doodles always lie on top.
        if (running != null) (running.style != null ? m : d).add(running);
        if (!m.isEmpty()) {
            paint.setStrokeWidth(Math.max(16f, base / 16f));
            Bitmap blocks = null;
            Bitmap blur = null;
            for (Stroke s : m) {
                Bitmap layer;
                if (s.style == MskStyleMode.BLUR) {
                    // Each layer is built at most once per call, and only if a stroke of that
                    // style exists.
                    if (blur == null) blur = mosaicLayer(8, true);
                    layer = blur;
                } else {
                    if (blocks == null) blocks = mosaicLayer(Math.max(8, Math.round(base / 40f)), false);
                    layer = blocks;
                }
                // The layer is the same size as the picture, so the shader paints each mosaic
                // pixel at its own position and the stroke uncovers the mosaic beneath it.
                paint.setShader(new BitmapShader(layer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.drawPath(s.path, paint);
            }
            paint.setShader(null);
        }
        paint.setStrokeWidth(Math.max(4f, base / 120f));
        for (Stroke s : d) {
            paint.setColor(s.color);
            canvas.drawPath(s.path, paint);
        }
    }

    /** The picture shrunk by {@code cell} and grown back: hard blocks, or a blur when filtered. */
    private Bitmap mosaicLayer(int cell, boolean filter) {
        // For example, a 1000x800 picture with cell 25 shrinks to 40x32 and is scaled back up.
        // Math.max keeps tiny pictures at least 1 pixel.
        int w = Math.max(1, image.getWidth() / cell);
        int h = Math.max(1, image.getHeight() / cell);
        // Without filtering, the upscale repeats pixels into hard blocks; with filtering, it
        // interpolates into a blur.
        Bitmap small = Bitmap.createScaledBitmap(image, w, h, filter);
        return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), filter);
    }

    private void updateMatrix() {
        toView.reset();
        // Identity when there is no picture or the view is not laid out yet; this also avoids
        // dividing by zero in the scale below.
        if (image == null || getWidth() == 0 || getHeight() == 0) return;
        // In CLIP, the whole picture is shown with the pending turn, so a new frame can be drawn
        // anywhere on it.
        RectF shown = mode == IMGMode.CLIP ? new RectF(0, 0, image.getWidth(), image.getHeight()) : clip;
        int turn = mode == IMGMode.CLIP ? pendingRotation : rotation;
        // The steps run in this order: move the shown area's centre to the origin, rotate, scale
        // to fit, then move to the view's centre.
        toView.setTranslate(-shown.centerX(), -shown.centerY());
        toView.postRotate(turn);
        // At 90 or 270 degrees the sides swap. For example, a 400x300 frame in a 1080x1920 view
        // gives w = 300, h = 400 and scale = min(3.6, 4.8) = 3.6.
        boolean sideways = turn % 180 != 0;
        float w = sideways ? shown.height() : shown.width();
        float h = sideways ? shown.width() : shown.height();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        toView.postScale(scale, scale);
        toView.postTranslate(getWidth() / 2f, getHeight() / 2f);
    }

    private float[] toImage(float x, float y) {
        Matrix inverse = new Matrix();
        // The matrix is rebuilt here so the inverse matches the current mode and turn.
        updateMatrix();
        toView.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        updateMatrix();
        // The picture is recomposed from the lists on every draw, so a new stroke or an undo shows
        // on the next frame.
        Bitmap drawn = compose();
        canvas.save();
        canvas.concat(toView);
        // Outside CLIP, only the crop frame is visible. In CLIP, the whole picture shows with the
        // pending frame drawn over it.
        if (mode != IMGMode.CLIP) canvas.clipRect(clip);
        canvas.drawBitmap(drawn, 0, 0, null);
        if (mode == IMGMode.CLIP) canvas.drawRect(pendingClip, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture or in NONE mode, touches go to the default View handling.
        if (image == null || mode == IMGMode.NONE) return super.onTouchEvent(event);
        float[] p = toImage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = clampX(p[0]);
                downY = clampY(p[1]);
                if (mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC) {
                    current = new Stroke(penColor, mode == IMGMode.MOSAIC ? mskStyle : null);
                    // The stroke starts at the unclamped point; anything past the picture's edge
                    // falls outside the composed bitmap and is not drawn.
                    current.path.moveTo(p[0], p[1]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(p[0], p[1]);
                // In CLIP, the frame follows the finger on every move.
                if (mode == IMGMode.CLIP) setPendingFrame(p);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                    if (current.style != null) {
                        mosaics.add(current);
                        // After each finished stroke, the listener is told that there is something
                        // to undo.
                        if (listener != null) listener.onMskCancelChanged(true);
                    } else {
                        doodles.add(current);
                        if (listener != null) listener.onDoodleCancelChanged(true);
                    }
                    current = null;
                }
                if (mode == IMGMode.CLIP) setPendingFrame(p);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the running stroke without filing it.
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** The frame spans the drag; a drag shorter than 1 pixel of the picture keeps the old frame. */
    private void setPendingFrame(float[] p) {
        float x = clampX(p[0]);
        float y = clampY(p[1]);
        // For example, with the anchor at (100, 100), a point at (100.5, 300) changes nothing,
        // while a point at (50, 300) gives the frame (50, 100, 100, 300).
        if (Math.abs(x - downX) < 1 || Math.abs(y - downY) < 1) return;
        pendingClip.set(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
    }

    private float clampX(float x) {
        // Keeps x within 0 to the picture width; clampY does the same for the height.
        return Math.max(0, Math.min(image.getWidth(), x));
    }

    private float clampY(float y) {
        return Math.max(0, Math.min(image.getHeight(), y));
    }
}
