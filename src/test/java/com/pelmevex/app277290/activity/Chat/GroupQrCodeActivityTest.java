/*
 * Tests the group QR code card. setUp writes a PNG into the cache directory, and open() passes it
 * as both the avatar and the QR URL, then spins the main looper until the activity sets qrReady or
 * WAIT_MS runs out. The save test checks that the snapshot lands under AppConfig.SAVE_PATH and
 * that the snackbar's view action serves it through a content URI. The share test checks for a
 * chooser wrapping ACTION_SEND with the snapshot's file URI under CACHE_PATH. The last test checks
 * that without a QR URL, saving writes nothing.
 */
package com.pelmevex.app277290.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import config.AppConfig;

/** The group QR code card: what the extras show, saving the snapshot and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class GroupQrCodeActivityTest {

    private File qr;

    @Before
    public void setUp() throws IOException {
        // Loaded first because the tests compare the saved paths with AppConfig.SAVE_PATH and
        // CACHE_PATH.
        AppConfig.loadConfig();
        Application app = RuntimeEnvironment.getApplication();
        qr = new File(app.getCacheDir(), "qr.png");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x += 2) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x000000);
        // ImageIO writes a real PNG, so the image loader has a decodable file behind the URI.
        ImageIO.write(image, "png", qr);
    }

    private GroupQrCodeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_avatar", Uri.fromFile(qr).toString());
        intent.putExtra("group_name", "跑步群");
        intent.putExtra("group_desc", "每周六早上一起跑");
        intent.putExtra("qrcode_url", Uri.fromFile(qr).toString());
        GroupQrCodeActivity activity = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        // The QR image loads off the main thread, hence the wall-clock deadline. open() returns
        // even if qrReady never turns true and leaves the assertions to report it.
        long end = System.currentTimeMillis() + ScreenTestSupport.WAIT_MS;
        while (!activity.qrReady && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return activity;
    }

    @Test
    public void showsTheGroupFromTheExtras() {
        GroupQrCodeActivity activity = open();
        assertEquals("跑步群", activity.tvGroupName.getText().toString());
        assertEquals("每周六早上一起跑", activity.tvGroupDesc.getText().toString());
        assertTrue("QR image loaded", activity.qrReady);
        assertTrue(activity.qrCodeImage.getDrawable() != null);
    }

    @Test
    public void saveWritesTheSnapshotWithTheGreetingAndWithoutButtons() throws IOException {
        GroupQrCodeActivity activity = open();
        activity.findViewById(R.id.tv_save).performClick();
        // Idling runs the work the click posted, so savedFilePath and the visibility changes are
        // in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(activity.savedFilePath);
        assertTrue(saved.getAbsolutePath().startsWith(AppConfig.SAVE_PATH));
        assertTrue(saved.length() > 0);
        // The buttons come back and the greeting hides again after the snapshot.
        assertEquals(View.VISIBLE, activity.rlButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.tvHello.getVisibility());

        // 查看 hands the saved picture to a viewer app, through the app's file provider
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // Reading the content URI back through the ContentResolver shows the provider serves as
        // many bytes as the saved file holds.
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertEquals(saved.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareSendsTheSnapshotThroughTheChooser() {
        GroupQrCodeActivity activity = open();
        activity.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Unlike save's view action, which goes through a content URI, share puts a plain file URI
        // of the cached snapshot into EXTRA_STREAM.
        assertEquals(Uri.fromFile(new File(activity.savedFilePath)), stream);
        assertTrue(new File(activity.savedFilePath).getAbsolutePath().startsWith(AppConfig.CACHE_PATH));
    }

    @Test
    public void saveWaitsForTheQrImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "跑步群");
        // There is no qrcode_url extra, so the QR image never loads and qrReady stays false.
        GroupQrCodeActivity activity = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        assertFalse(activity.qrReady);
        // The tap was refused, so no path was recorded.
        assertEquals("", activity.savedFilePath);
    }
}
