/*
 * Checks the cloud content screens, each of which shows a ContentFragment in fragment_container.
 * shownContent idles the main looper so pending fragment transactions have run, then reads the
 * fragment's getWhat() label. The novel screen's disclaimer dialog shows on the first opening
 * only, and the second check is made within the same test after the dialog record is reset.
 * ArticleActivity registers its feed with VideoFragmentManager under fragmentTag and removes it
 * when destroyed.
 */
package com.pelmevex.app277290.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.dialog.MessageDialog;
import com.wangjing.utilslibrary.ActivityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import video.ContentFragment;
import video.VideoFragmentManager;

/** The cloud content screens: the novel store (with its one-time disclaimer) and the article feed. */
@RunWith(RobolectricTestRunner.class)
public class CloudContentScreensTest {

    @Before
    public void setUp() {
        // Runs before each test, so ActivityUtils has the application before any screen is built.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
    }

    private static String shownContent(androidx.fragment.app.FragmentActivity activity) {
        // Fragment commits run later on the main looper, so idling first makes sure the container
        // holds the fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getWhat();
    }

    @Test
    public void novelScreenShowsTheStoreAndTheDisclaimerOnlyOnce() {
        NovelActivity first = Robolectric.buildActivity(NovelActivity.class, new Intent()).setup().get();
        assertEquals("小说书城", shownContent(first));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
        assertEquals("免责申明", ((MessageDialog) dialog).getTitleText().toString());
        dialog.dismiss();

        // Clearing the dialog record means a null below can only mean the second screen showed no
        // dialog.
        ShadowDialog.reset();
        NovelActivity second = Robolectric.buildActivity(NovelActivity.class, new Intent()).setup().get();
        assertEquals("小说书城", shownContent(second));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClosesTheNovelScreen() {
        NovelActivity activity = Robolectric.buildActivity(NovelActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.finish_novel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleScreenShowsTheSingleOrMultiTabFeedAndReleasesIt() {
        Intent single = new Intent().putExtra("type", ArticleActivity.TabType.SINGLE_TAB);
        ActivityController<ArticleActivity> c = Robolectric.buildActivity(ArticleActivity.class, single).setup();
        assertEquals("单栏目视频", shownContent(c.get()));
        // The tag joins the activity name with the tab type, and the same tag is looked up in
        // VideoFragmentManager.
        assertEquals("ArticleActivity_single", c.get().fragmentTag);
        assertTrue(VideoFragmentManager.getInstance().has("ArticleActivity_single"));
        // Taking the activity through to destroy removes its feed from the manager.
        c.pause().stop().destroy();
        assertFalse(VideoFragmentManager.getInstance().has("ArticleActivity_single"));

        Intent multi = new Intent().putExtra("type", ArticleActivity.TabType.MULTI_TAB);
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, multi).setup().get();
        assertEquals("多栏目视频", shownContent(activity));
        // The multi-tab feed screen has an action bar.
        assertNotNull(activity.getSupportActionBar());
    }
}
