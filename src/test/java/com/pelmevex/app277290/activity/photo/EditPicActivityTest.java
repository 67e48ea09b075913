/*
 * Opens the picture editor on a 200x100 PNG with a red left half and a blue right half, then
 * drives its tool buttons and canvas with clicks and drags to check doodle, mosaic, undo, crop,
 * turn and save. A static callback holder collects each saved path, so save() can decode the
 * written file and test its pixels. Clicks go through PhotoTestSupport.click, which idles the main
 * looper so debounced listeners re-arm between clicks.
 */
package com.pelmevex.app277290.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app277290.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app277290.activity.photo.editpic.view.IMGView;

import java.util.ArrayList;
import java.util.List;

import imageedit.CallbackHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The picture editor: doodle, mosaic, undo, crop and turn, and the save that hands back the new file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {
    /**
     * Paths handed back by the editor's save callback; save() expects exactly one of them.
     */
    private final List<String> saved = new ArrayList<>();
    private EditPicActivity activity;
    private IMGView canvas;

    @Before
    public void setUp() throws Exception {
        String path = PhotoTestSupport.writePng("edit.png", PhotoTestSupport.halves(200, 100));
        // The holder is static, so each test replaces the previous test's callback here and routes
        // every saved path into its own list.
        CallbackHolder.EditCallback.instance.callback = saved::add;
        // The path extra names the file the editor loads.
        activity = Robolectric.buildActivity(EditPicActivity.class,
                new Intent(PhotoTestSupport.app(), EditPicActivity.class).putExtra("path", path)).setup().get();
        canvas = activity.findViewById(R.id.image_canvas);
    }

    /** A drag across the middle of the canvas, left to right. */
    private void strokeAcross() {
        // The stroke runs from 20% to 80% of the canvas width at mid height, so it crosses the
        // red-blue seam in the middle of a picture that fills the canvas width.
        float y = canvas.getHeight() / 2f;
        PhotoTestSupport.drag(canvas, canvas.getWidth() * 0.2f, y, canvas.getWidth() * 0.5f, y, canvas.getWidth() * 0.8f, y);
    }

    /** The saved file is a JPEG: colours come back within a few steps. */
    private static boolean isRed(int c) {
        // The limits of 240 and 16 let JPEG rounding pass while rejecting a mixed or tinted
        // colour.
        return Color.red(c) > 240 && Color.green(c) < 16 && Color.blue(c) < 16;
    }

    private static boolean isBlue(int c) {
        return Color.blue(c) > 240 && Color.red(c) < 16 && Color.green(c) < 16;
    }

    /**
     * A second call in the same test would fail the size check, because the list would then hold
     * two paths.
     */
    private Bitmap save() {
        PhotoTestSupport.click(activity.findViewById(R.id.tv_last_finish));
        assertEquals(1, saved.size());
        return BitmapFactory.decodeFile(saved.get(0));
    }

    @Test
    public void doodleThenSaveWritesTheDrawing() {
        PhotoTestSupport.click(activity.findViewById(R.id.tuya));
        assertEquals(IMGMode.DOODLE, canvas.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_doodle).getVisibility());
        PhotoTestSupport.click(activity.findViewById(R.id.cr_yellow));
        // The yellow swatch sets the pen to #FFCC00, which the pixel check after saving reads
        // back.
        assertEquals(Color.parseColor("#FFCC00"), canvas.getPenColor());

        strokeAcross();
        assertEquals(1, canvas.getDoodleCount());

        Bitmap out = save();
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        // Pixel (100,50) sits on the seam at mid height, under the stroke.
        int mid = out.getPixel(100, 50);
        // #FFCC00 is red 255, green 204, blue 0; the bounds leave room for JPEG loss and
        // anti-aliased edges.
        assertTrue("yellow ink over the picture", Color.red(mid) > 200 && Color.green(mid) > 150 && Color.blue(mid) < 80);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void undoRemovesTheLastStrokeAndTheUndoIconFollows() {
        PhotoTestSupport.click(activity.findViewById(R.id.tuya));
        strokeAcross();
        strokeAcross();
        // Each drag adds one stroke, and each undo below removes exactly one.
        assertEquals(2, canvas.getDoodleCount());
        PhotoTestSupport.click(activity.findViewById(R.id.btn_undo));
        assertEquals(1, canvas.getDoodleCount());
        PhotoTestSupport.click(activity.findViewById(R.id.btn_undo));
        assertEquals(0, canvas.getDoodleCount());

        Bitmap out = save();
        // With both strokes undone the saved picture keeps its original halves: x=10 is red and
        // x=190 is blue.
        assertTrue(isRed(out.getPixel(10, 50)));
        assertTrue(isBlue(out.getPixel(190, 50)));
    }

    @Test
    public void mosaicHidesWhatItCoversAndUndoesOnItsOwn() {
        PhotoTestSupport.click(activity.findViewById(R.id.tv_mask));
        assertEquals(IMGMode.MOSAIC, canvas.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mosaic).getVisibility());
        // Choosing mosaic hides the doodle palette, so only one tool bar shows at a time.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_doodle).getVisibility());
        PhotoTestSupport.click(activity.findViewById(R.id.tv_msk_style_two));
        assertTrue(activity.findViewById(R.id.tv_msk_style_two).isSelected());
        assertFalse(activity.findViewById(R.id.tv_msk_style_one).isSelected());

        strokeAcross();
        assertEquals(1, canvas.getMosaicCount());
        Bitmap blurred = canvas.getEditedBitmap();
        int seam = blurred.getPixel(100, 50);
        // The mosaic cell over the seam mixes neighbouring red and blue pixels, so the pixel
        // carries both colours.
        assertTrue("red and blue run together at the seam", Color.red(seam) > 30 && Color.blue(seam) > 30);

        PhotoTestSupport.click(activity.findViewById(R.id.tv_msk_back));
        // The mosaic's own back button undoes the mosaic stroke, and pixel 101, just right of the
        // seam, is pure blue again.
        assertEquals(0, canvas.getMosaicCount());
        assertEquals(Color.BLUE, canvas.getEditedBitmap().getPixel(101, 50));
    }

    @Test
    public void sameModeAgainTurnsItOff() {
        PhotoTestSupport.click(activity.findViewById(R.id.tuya));
        // A second tap on the same tool returns to NONE, so the drag that follows draws nothing.
        PhotoTestSupport.click(activity.findViewById(R.id.tuya));
        assertEquals(IMGMode.NONE, canvas.getMode());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_doodle).getVisibility());
        strokeAcross();
        assertEquals(0, canvas.getDoodleCount());
    }

    @Test
    public void cropAndTurnApplyOnlyWhenFinished() {
        PhotoTestSupport.click(activity.findViewById(R.id.tv_club));
        assertEquals(IMGMode.CLIP, canvas.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_club).getVisibility());
        // Clip mode swaps the main bar for the crop bar.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_main_bar).getVisibility());
        // Drag over the left half of the picture (the picture fills the canvas width).
        float y0 = canvas.getHeight() / 2f - canvas.getWidth() / 4f;
        // The drag goes from the picture's top-left to half the width across and half the width
        // down, that is, to the bottom of the seam, marking the red half, 100x100 in picture
        // pixels.
        PhotoTestSupport.drag(canvas, 0, y0, canvas.getWidth() / 4f, y0 + canvas.getWidth() / 8f, canvas.getWidth() / 2f, y0 + canvas.getWidth() / 2f);
        PhotoTestSupport.click(activity.findViewById(R.id.iv_rotate));
        // Cancel throws away both the drag and the turn: the angle goes back to 0 and the clip
        // width stays at the full 200.
        PhotoTestSupport.click(activity.findViewById(R.id.iv_club_cancel));
        assertEquals(IMGMode.NONE, canvas.getMode());
        assertEquals(0, canvas.getRotationAngle());
        assertEquals(200f, canvas.getClipRect().width(), 0.01f);

        PhotoTestSupport.click(activity.findViewById(R.id.tv_club));
        PhotoTestSupport.drag(canvas, 0, y0, canvas.getWidth() / 4f, y0 + canvas.getWidth() / 8f, canvas.getWidth() / 2f, y0 + canvas.getWidth() / 2f);
        PhotoTestSupport.click(activity.findViewById(R.id.iv_rotate));
        PhotoTestSupport.click(activity.findViewById(R.id.iv_club_finish));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_bar).getVisibility());
        // Finish keeps the turn and the crop and brings the main bar back.
        assertEquals(90, canvas.getRotationAngle());

        Bitmap out = save();
        // The kept cut is the 100x100 red half, so a quarter turn leaves it square; the tolerance
        // of 2 allows for rounding at the frame edges.
        assertEquals(100, out.getWidth(), 2);
        assertEquals(100, out.getHeight(), 2);
        assertTrue(isRed(out.getPixel(50, 50)));
    }

    @Test
    public void originalRestoresTheWholePicture() {
        PhotoTestSupport.click(activity.findViewById(R.id.tv_club));
        float y0 = canvas.getHeight() / 2f - canvas.getWidth() / 4f;
        PhotoTestSupport.drag(canvas, 0, y0, canvas.getWidth() / 2f, y0 + canvas.getWidth() / 2f);
        PhotoTestSupport.click(activity.findViewById(R.id.iv_club_finish));
        assertNotEquals(200f, canvas.getClipRect().width(), 0.01f);
        PhotoTestSupport.click(activity.findViewById(R.id.tv_club));
        // tv_original resets the clip to the whole picture, which finish applies, so the width
        // returns to 200.
        PhotoTestSupport.click(activity.findViewById(R.id.tv_original));
        PhotoTestSupport.click(activity.findViewById(R.id.iv_club_finish));
        assertEquals(200f, canvas.getClipRect().width(), 0.01f);
        assertNotNull(canvas.getEditedBitmap());
    }
}
