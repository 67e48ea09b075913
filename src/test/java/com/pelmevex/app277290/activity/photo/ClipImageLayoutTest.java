/*
 * Lays out a ClipImageLayout at 360x640 on an mdpi screen, where one dp is one pixel, and checks
 * its square frame, the bitmap that clip() cuts from the picture, and how move and zoom stay
 * bounded. Each test builds a fresh layout through one helper, so measure and layout always run
 * before the frame or a clip is read.
 */
package com.pelmevex.app277290.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import com.pelmevex.app277290.activity.My.view.ClipImageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The clip frame's rules: square, inset 20dp, always covered by the picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageLayoutTest {

    /**
     * Measures and lays out at exactly 360x640 so the frame has a size to work from; a null bitmap
     * leaves the layout with no picture.
     */
    private ClipImageLayout layout(Bitmap b) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ClipImageLayout l = new ClipImageLayout(a);
        if (b != null) l.setImageBitmap(b);
        l.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 360, 640);
        return l;
    }

    @Test
    public void frameIsASquareInsetTwentyDpInTheMiddle() {
        RectF f = layout(null).getFrame();
        // Inset 20 on each side gives a width of 360-40=320; centred vertically, the top is
        // (640-320)/2=160 and the bottom is 160+320=480.
        assertEquals(new RectF(20, 160, 340, 480), f);
    }

    @Test
    public void noPictureGivesNoClip() {
        assertNull(layout(null).clip());
    }

    @Test
    public void draggingMovesTheCutButNeverPastTheEdge() {
        ClipImageLayout l = layout(PhotoTestSupport.halves(640, 320));
        // At start the 640x320 picture is scaled to 640x320 on screen: the frame holds its middle.
        Bitmap middle = l.clip();
        assertEquals(320, middle.getWidth());
        assertEquals(320, middle.getHeight());

        l.move(1000, 0); // far right: the frame shows the left edge, no further
        Bitmap left = l.clip();
        assertEquals(320, left.getWidth());
        // The cut starts at the picture's left edge, so x=300 of its 320 columns lies inside the
        // red half, which spans columns 0 to 319.
        assertEquals(Color.RED, left.getPixel(300, 10));

        l.move(-5000, 0);
        Bitmap right = l.clip();
        // A drag far to the left pins the frame to the picture's right edge, so the cut's first
        // column is in the blue half.
        assertEquals(Color.BLUE, right.getPixel(10, 10));
    }

    @Test
    public void zoomingOutStopsWhenThePictureJustCoversTheFrame() {
        ClipImageLayout l = layout(PhotoTestSupport.halves(640, 320));
        // A quarter-scale zoom would shrink the 320-high picture below the 320 frame, so the scale
        // stops where it just covers the frame and the clip height stays 320.
        l.zoom(0.25f, 180, 320);
        assertEquals(320, l.clip().getHeight());
        // Doubling the scale about the frame centre makes each frame pixel cover half a source
        // pixel, so the 320 frame cuts 160x160.
        l.zoom(2f, 180, 320);
        Bitmap zoomed = l.clip();
        assertEquals(160, zoomed.getWidth());
        assertTrue(zoomed.getHeight() == 160);
    }
}
