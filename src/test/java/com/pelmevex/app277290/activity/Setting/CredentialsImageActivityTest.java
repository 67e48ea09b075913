/*
 * Tests CredentialsImageActivity, which shows the licence images named in the site settings in a
 * pull-refresh list. Tapping an image opens PhotoSeeAndSaveChatActivity at the tapped position.
 * Settings are loaded before each open so the list reflects them. open lays the inner RecyclerView
 * out by hand so that its rows have view holders the tests can tap.
 */
package com.pelmevex.app277290.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** The licence images of the site's settings, and the preview a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsImageActivityTest extends SettingsTestBase {

    private CredentialsImageActivity open() {
        CredentialsImageActivity a = Robolectric.buildActivity(CredentialsImageActivity.class, new Intent(app, CredentialsImageActivity.class)).setup().get();
        RecyclerView rv = ((PullRefreshRecycleView) a.findViewById(R.id.recyclerView)).getRecycleView();
        // Measures and lays the list out at 1080 by 1920, so findViewHolderForAdapterPosition has
        // a bound holder to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return a;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tapOpensThePreviewAtThatImage() throws Exception {
        loadSettings();
        CredentialsImageActivity a = open();
        assertEquals("相关许可证", ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Each path is HostManager.HOST followed by the file path from the settings, in the order
        // the settings give them.
        assertEquals(Arrays.asList(HostManager.HOST + "files/licence/business.png", HostManager.HOST + "files/licence/icp.png"), a.imagePaths);
        // The images are the server's own files.
        HttpURLConnection c = (HttpURLConnection) new URL(a.imagePaths.get(1)).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());

        RecyclerView rv = ((PullRefreshRecycleView) a.findViewById(R.id.recyclerView)).getRecycleView();
        assertEquals(2, rv.getAdapter().getItemCount());
        // Taps the image in the second row, position 1.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();

        Intent preview = nextStarted();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the tapped position, the whole list in order with the sources
        // unchanged, and the flag to show the index.
        assertEquals(1, preview.getIntExtra(PhotoSeeAndSaveChatActivity.EXTRA_POSITION, -1));
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) preview.getSerializableExtra(PhotoSeeAndSaveChatActivity.EXTRA_PHOTOS);
        assertEquals(2, photos.size());
        assertEquals(a.imagePaths.get(0), photos.get(0).src);
        assertTrue(preview.getBooleanExtra(PhotoSeeAndSaveChatActivity.EXTRA_SHOW_INDEX, false));
    }

    @Test
    public void noImagesBeforeTheSettingsArriveAndNoPreview() {
        // Without credential_images in the settings the list is empty and nothing can be tapped,
        // so back only finishes and nothing else is started.
        server().settings.remove("credential_images");
        loadSettings();
        CredentialsImageActivity a = open();
        assertTrue(a.imagePaths.isEmpty());
        RecyclerView rv = ((PullRefreshRecycleView) a.findViewById(R.id.recyclerView)).getRecycleView();
        assertEquals(0, rv.getAdapter().getItemCount());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
    }
}
