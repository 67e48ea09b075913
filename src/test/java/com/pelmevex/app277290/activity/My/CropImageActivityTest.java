/*
 * Robolectric tests drive the crop screen from picture to saved file. Each test opens the activity
 * with a "path" extra and optional extras, idles the main looper, then clicks the confirm or close
 * view and checks the written file, the activity result and whether the screen is finishing. setUp
 * grants media permissions and writes a 400x200 PNG into the shared picture field, which open
 * reads. A test needing another source reassigns that field before calling open. Target paths are
 * static AppConfig values, so a stale file from an earlier test could pass a check unless it is
 * deleted first.
 */
package com.pelmevex.app277290.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import java.io.File;

import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The crop screen: the picked picture cut to the square frame and saved where the extras say. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    private String picture;

    @Before
    public void setUp() throws Exception {
        Application app = PhotoTestSupport.app();
        // Granted so the default case skips the storage explanation; the permission test denies
        // both again before it opens the screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Rewritten before every test, so a test that pointed picture at another file does not
        // affect the next one.
        picture = PhotoTestSupport.writePng("pick.png", PhotoTestSupport.halves(400, 200));
    }

    /**
     * Caller extras are merged over the base intent, so they could replace "path"; null leaves
     * only the picture path.
     */
    private CropImageActivity open(Intent extras) {
        Intent intent = new Intent(PhotoTestSupport.app(), CropImageActivity.class).putExtra("path", picture);
        if (extras != null) intent.putExtras(extras);
        // setup() runs create, start and resume, so the picture load and any permission dialog
        // have already happened when this returns.
        ActivityController<CropImageActivity> c = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        // ButterKnife's click debouncing is re-armed by a main-thread post.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return c.get();
    }

    private static File cropAndGetFile(CropImageActivity a, String path) {
        // Deleting first means isFile() afterwards proves this click wrote the file, not an
        // earlier test.
        new File(path).delete();
        PhotoTestSupport.click(a.findViewById(R.id.btn_ok));
        return new File(path);
    }

    @Test
    public void cropSavesTheFrameAsTheAvatarAndReturnsOk() {
        CropImageActivity a = open(null);
        assertNotNull(a.mClipImageLayout);
        File saved = cropAndGetFile(a, AppConfig.AVATAR_PATH);

        assertTrue(saved.isFile());
        Bitmap out = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The 400x200 picture just covers the square frame at start: its middle 200x200 is cut.
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        // x=20 lies in the left half of the 200-wide cut and x=180 in the right, so red then blue
        // shows the middle was kept in order. Thresholds are used instead of exact colours.
        assertTrue(Color.red(out.getPixel(20, 100)) > 200 && Color.blue(out.getPixel(20, 100)) < 50);
        assertTrue(Color.blue(out.getPixel(180, 100)) > 200 && Color.red(out.getPixel(180, 100)) < 50);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cropTargetFollowsTheExtras() {
        // Both flags are set to show which one decides the target.
        Intent zxing = new Intent().putExtra("isZxing", true).putExtra("isPhoto", "photo");
        assertTrue("isZxing wins over isPhoto", cropAndGetFile(open(zxing), AppConfig.QR_CODE_IMAGE_PATH).isFile());

        assertTrue(cropAndGetFile(open(new Intent().putExtra("isPhoto", "livecover")), AppConfig.LIVE_COVER_PATH).isFile());

        // For "photo" the target is not fixed: the save assigns a new AppConfig.PHOTO_PATH, so the
        // old value is kept to prove it changed.
        String before = AppConfig.PHOTO_PATH;
        PhotoTestSupport.click(open(new Intent().putExtra("isPhoto", "photo")).findViewById(R.id.btn_ok));
        assertFalse(before.equals(AppConfig.PHOTO_PATH));
        assertTrue(AppConfig.PHOTO_PATH.startsWith(AppConfig.IMAGE_DIR + "pelmevex" + File.separator));
        assertTrue(new File(AppConfig.PHOTO_PATH).isFile());

        assertTrue("any other value is the avatar",
                cropAndGetFile(open(new Intent().putExtra("isPhoto", "other")), AppConfig.AVATAR_PATH).isFile());
    }

    @Test
    public void closingDoesNotSave() {
        CropImageActivity a = open(null);
        new File(AppConfig.AVATAR_PATH).delete();
        PhotoTestSupport.click(a.findViewById(R.id.rl_finish));
        assertTrue(a.isFinishing());
        assertFalse(new File(AppConfig.AVATAR_PATH).exists());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutStoragePermissionTheExplanationComesFirstAndCancelLoadsNothing() {
        // Overrides the grant from setUp, so opening the screen must show the explanation dialog
        // first.
        shadowOf(PhotoTestSupport.app()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CropImageActivity a = open(null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof StoragePermissionDialog);
        ((StoragePermissionDialog) d).getCancelView().performClick();
        assertFalse(d.isShowing());
        // Cancelling the dialog leaves no picture loaded, so confirm has nothing to cut.
        assertNull(a.croppedBitmap);
        // Nothing to cut: no result, but the screen still closes.
        PhotoTestSupport.click(a.findViewById(R.id.btn_ok));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFileThatIsNoImageIsReported() throws Exception {
        File bad = new File(PhotoTestSupport.app().getCacheDir(), "bad.png");
        // Three bytes with no image header, so decoding the file gives no bitmap.
        java.nio.file.Files.write(bad.toPath(), new byte[]{1, 2, 3});
        // Set before open so the intent's "path" names the broken file.
        picture = bad.getAbsolutePath();
        CropImageActivity a = open(null);
        assertNull(a.croppedBitmap);
        assertEquals("图片不存在或已损坏", ShadowToast.getTextOfLatestToast());
    }
}
