/*
 * Runs the picker's crop screen on the first selected image and checks the OK button's two
 * outcomes as well as cancel. setUp grants media permissions and starts a cropping pick whose
 * listener adds each delivered list to results, so a test reads what reached the picker from that
 * list. Each test puts a file in the picker's selectedImages before open(), which builds the
 * activity and idles the main looper so loading finishes.
 */
package com.pelmevex.app277290.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import picker.ImagePicker;

/** The picker's crop screen: the first picked image cut to the frame, its crop path handed to the picker's listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCropImageActivityTest {
    private final List<List<FileEntity>> results = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = PhotoTestSupport.app();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // crop(true) sends the pick through this screen; every list it delivers lands in results.
        ImagePicker.getInstance().crop(true).pick(results::add);
    }

    private NewCropImageActivity open() {
        NewCropImageActivity a = Robolectric.buildActivity(NewCropImageActivity.class,
                new Intent(PhotoTestSupport.app(), NewCropImageActivity.class)).setup().get();
        // Lets work posted to the main thread finish before a test reads cropBitmap or clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void cropWritesTheFrameAndNotifiesThePicker() throws Exception {
        // A 150x300 image; the checks below expect a 150x150 crop from it.
        String path = PhotoTestSupport.writePng("tall.png", PhotoTestSupport.halves(150, 300));
        ImagePicker.getInstance().selectedImages.add(new FileEntity(path));
        NewCropImageActivity a = open();

        PhotoTestSupport.click(a.findViewById(R.id.btn_ok));

        assertEquals(1, results.size());
        FileEntity picked = results.get(0).get(0);
        assertEquals(path, picked.getPath());
        // The crop is written under the temp image directory, while getPath still gives the source
        // file.
        assertTrue(picked.getCropPath().startsWith(AppConfig.TEMP_IMAGE_DIR));
        assertTrue(new File(picked.getCropPath()).isFile());
        int[] size = PhotoTestSupport.size(picked.getCropPath());
        assertEquals(150, size[0]);
        assertEquals(150, size[1]);
        // Once the result is delivered the picker's selection is cleared.
        assertTrue("the session ends", ImagePicker.getInstance().selectedImages.isEmpty());
    }

    @Test
    public void nothingToCutIsAFailureAndThePickerHearsNothing() throws Exception {
        File bad = new File(PhotoTestSupport.app().getCacheDir(), "not-an-image.jpg");
        // Three bytes that no decoder accepts, so the screen gets no bitmap.
        java.nio.file.Files.write(bad.toPath(), new byte[]{9, 9, 9});
        ImagePicker.getInstance().selectedImages.add(new FileEntity(bad.getAbsolutePath()));
        NewCropImageActivity a = open();
        assertNull(a.cropBitmap);

        PhotoTestSupport.click(a.findViewById(R.id.btn_ok));

        // OK without a bitmap shows the failure toast, delivers nothing and leaves the entry's
        // crop path null.
        assertEquals("裁剪图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        assertNull(ImagePicker.getInstance().selectedImages.get(0).getCropPath());
    }

    @Test
    public void cancelClosesWithoutCropping() throws Exception {
        ImagePicker.getInstance().selectedImages.add(new FileEntity(PhotoTestSupport.writePng("c.png", PhotoTestSupport.halves(50, 50))));
        NewCropImageActivity a = open();
        // rl_finish closes the screen, and the listener receives nothing.
        PhotoTestSupport.click(a.findViewById(R.id.rl_finish));
        assertTrue(a.isFinishing());
        assertTrue(results.isEmpty());
    }
}
