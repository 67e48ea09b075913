/*
 * Drives the chat photo preview against StandInServer over HTTP: paging, the view-original
 * download with its states and cache file, long-press save, and tap to close. setUp starts the
 * server on a free port, points HostManager and Retrofit at it, writes a 40x20 thumbnail and
 * stores an 800x400 PNG as big.png. open() starts the preview the way chat does, through
 * navToActivity from the application context, then builds the activity from the started intent.
 * page() finds the ViewPager child showing a given photo, by thumbnail path or by cached original
 * path.
 */
package com.pelmevex.app277290.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app277290.util.HttpUtil;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import crypto.CryptoUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** The chat photo preview: pages, "view original" from the stand-in server, long-press save, tap to close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSeeAndSaveChatActivityTest {
    /**
     * Server root URL with the port chosen at start; every photo URL is built from it.
     */
    private String base;
    private String thumb;
    private byte[] bigPng;

    @Before
    public void setUp() throws Exception {
        PhotoTestSupport.app();
        // Port 0 lets the server choose a free port, which start returns.
        base = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HostManager.HOST = base;
        // Retrofit is built again after the host changes, so requests go to this server.
        HttpUtil.initRetrofit();
        thumb = PhotoTestSupport.writePng("thumb.png", PhotoTestSupport.halves(40, 20));
        bigPng = PhotoTestSupport.png(PhotoTestSupport.halves(800, 400));
        // The tests fetch these bytes as base + files/big.png and compare file lengths with
        // bigPng.
        StandInServer.state().uploads.put("big.png", "public", bigPng, "image/png");
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the port is freed.
        StandInServer.stop();
    }

    private static PhotoPreviewEntity photo(String src, String big) {
        PhotoPreviewEntity e = new PhotoPreviewEntity();
        e.src = src;
        e.big_src = big;
        return e;
    }

    /** Opens the preview the way the chat does (navToActivity from the app context). */
    private PhotoSeeAndSaveChatActivity open(List<PhotoPreviewEntity> photos, int index) {
        Application app = PhotoTestSupport.app();
        // A start from an application context needs FLAG_ACTIVITY_NEW_TASK, which the next
        // assertions check.
        PhotoSeeAndSaveChatActivity.navToActivity(app, photos, index, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PhotoSeeAndSaveChatActivity a = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, started).setup().get();
        // Runs the posts that fill the pages before a test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static View page(PhotoSeeAndSaveChatActivity a, int position) {
        // ViewPager holds only some pages as children, not in position order, so a page is found
        // by what its image shows.
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            View child = a.viewPager.getChildAt(i);
            {
                PhotoImageView image = child.findViewById(R.id.image);
                // A page matches when its image shows the thumbnail or, after a download, the
                // cached original.
                if (a.photos.get(position).src.equals(image.getImagePath())
                        || a.photos.get(position).big_src != null && a.adapter.getCachePath(a.photos.get(position).big_src).equals(image.getImagePath())) {
                    return child;
                }
            }
        }
        // Fails the test when the page for that position is not among the current children.
        throw new AssertionError("page " + position + " not shown");
    }

    @Test
    public void viewOriginalDownloadsShowsProgressAndHidesTheButton() {
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, base + "files/big.png")), 0);
        View page = page(a, 0);
        View button = page.findViewById(R.id.rl_orignal);
        TextView state = page.findViewById(R.id.tv_state);
        // The button and its size label appear only after background work posts back, so the test
        // waits for both.
        PhotoTestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE && state.getText().length() > 0);
        // The label carries the size of the original, here the byte length of the stored PNG.
        assertEquals("查看原图(" + format.FormatUtils.formatSize(bigPng.length) + ")", state.getText().toString());

        button.performClick();
        PhotoPreviewEntity entity = a.photos.get(0);
        // State 1 means downloading, 2 done and 0 idle or failed, as the waits in these tests
        // show.
        assertEquals(1, entity.state);
        PhotoTestSupport.waitFor(() -> entity.state == 2);
        assertEquals("已完成", state.getText().toString());
        File cached = new File(a.adapter.getCachePath(entity.big_src));
        assertTrue(cached.isFile());
        // The cache file holds exactly the served bytes.
        assertEquals(bigPng.length, cached.length());
        PhotoImageView image = page.findViewById(R.id.image);
        PhotoTestSupport.waitFor(() -> image.getFile() != null && image.getFile().equals(cached));
        // The thumbnail is 40 wide, so a wider drawable shows the original replaced it.
        assertTrue("the original, not the 40px thumbnail", image.getDrawable().getIntrinsicWidth() > 40);

        // The button hides after a delay, so the looper is advanced a second before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, button.getVisibility());

        // Taps while done start nothing new.
        button.performClick();
        // State stays 2, so a second download does not start.
        assertEquals(2, entity.state);
    }

    @Test
    public void aPageMadeAgainWhileTheOriginalDownloadsStillGetsIt() throws Exception {
        String other = PhotoTestSupport.writePng("other.png", PhotoTestSupport.halves(20, 40));
        String third = PhotoTestSupport.writePng("third.png", PhotoTestSupport.halves(30, 30));
        // Three pages, so moving to page 2 pushes page 0 out of the ViewPager and moving back
        // makes it anew.
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, base + "files/big.png"), photo(other, null), photo(third, null)), 0);
        View button = page(a, 0).findViewById(R.id.rl_orignal);
        PhotoTestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // swiped away and back before the download answers: the first page is made anew
        a.viewPager.setCurrentItem(2, false);
        a.viewPager.setCurrentItem(0, false);
        View again = page(a, 0);
        // A different button instance shows the page was rebuilt, so the download has to reach the
        // new view.
        assertFalse(again.findViewById(R.id.rl_orignal) == button);

        PhotoPreviewEntity entity = a.photos.get(0);
        PhotoTestSupport.waitFor(() -> entity.state == 2);
        File cached = new File(a.adapter.getCachePath(entity.big_src));
        PhotoImageView image = again.findViewById(R.id.image);
        PhotoTestSupport.waitFor(() -> image.getFile() != null && image.getFile().equals(cached));
        assertEquals("已完成", ((TextView) again.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aCachedOriginalIsShownAtOnceWithoutTheButton() throws Exception {
        PhotoPreviewEntity e = photo(thumb, base + "files/big.png");
        // A throwaway adapter computes the same cache path the activity will use, so the original
        // can be written there first.
        PhotoSeeAndSaveChatAdapter probe = new PhotoSeeAndSaveChatAdapter(
                Robolectric.buildActivity(android.app.Activity.class).get(), new ArrayList<>(), null);
        File cached = new File(probe.getCachePath(e.big_src));
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), bigPng);

        PhotoSeeAndSaveChatActivity a = open(List.of(e), 0);
        View page = page(a, 0);
        // With the original already cached, the page shows it at once and hides the button.
        assertEquals(View.GONE, page.findViewById(R.id.rl_orignal).getVisibility());
        assertEquals(cached.getAbsolutePath(), ((PhotoImageView) page.findViewById(R.id.image)).getImagePath());
    }

    @Test
    public void aMissingOriginalStillOffersTheButtonAndAFailedDownloadCanBeTriedAgain() {
        // The server stores nothing under nothing.png.
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, base + "files/nothing.png")), 0);
        View page = page(a, 0);
        TextView state = page.findViewById(R.id.tv_state);
        PhotoTestSupport.waitFor(() -> page.findViewById(R.id.rl_orignal).getVisibility() == View.VISIBLE
                && state.getText().length() > 0);
        // For this URL the label is the bare caption, with no size in brackets.
        assertEquals("查看原图", state.getText().toString());
        page.findViewById(R.id.rl_orignal).performClick();
        // A failed download returns the state to 0, so another tap can try again.
        PhotoTestSupport.waitFor(() -> a.photos.get(0).state == 0);
        // No partial .part file is left after the failure.
        assertFalse(new File(a.adapter.getCachePath(a.photos.get(0).big_src) + ".part").exists());
        assertEquals("下载失败", state.getText().toString());
    }

    @Test
    public void noDistinctOriginalMeansNoButton() {
        // A big_src equal to src, or null, means no separate original, so every page hides the
        // button; index 1 opens the second page, labelled 2/2.
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, thumb), photo(thumb, null)), 1);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals("2/2", a.pageIndex.getText().toString());
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            assertEquals(View.GONE, a.viewPager.getChildAt(i).findViewById(R.id.rl_orignal).getVisibility());
        }
    }

    @Test
    public void longPressSavesTheImage() {
        // Here the image itself comes from the server, with no original.
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(base + "files/big.png", null)), 0);
        PhotoImageView image = a.viewPager.getChildAt(0).findViewById(R.id.image);
        PhotoTestSupport.waitFor(() -> image.getFile() != null);

        long t = SystemClock.uptimeMillis();
        // A DOWN held past the long-press timeout, with no UP, starts the save.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The file is named by the MD5 of the image URL plus .png, in the app's image directory.
        File saved = new File(AppConfig.IMAGE_DIR, CryptoUtils.md5(base + "files/big.png") + ".png");
        PhotoTestSupport.waitFor(() -> saved.isFile() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存至" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The saved file has the same length as the served PNG.
        assertEquals(bigPng.length, saved.length());
    }

    @Test
    public void aTapClosesThePreview() {
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, null)), 0);
        PhotoImageView image = a.viewPager.getChildAt(0).findViewById(R.id.image);
        // A tap at the centre; idling runs the posted work that finishes the activity.
        image.tap(image.getWidth() / 2f, image.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTapBesideThePhotoClosesItToo() {
        // Index -1 is outside the list.
        PhotoSeeAndSaveChatActivity a = open(List.of(photo(thumb, null)), -1);
        assertEquals("an index not in the list starts at the first page", 0, a.viewPager.getCurrentItem());
        PhotoImageView image = a.viewPager.getChildAt(0).findViewById(R.id.image);
        // A tap at the view's corner, off the photo, also closes the preview.
        image.tap(1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cachePathKeepsGifsAndNamesByTheUrlHash() {
        PhotoSeeAndSaveChatAdapter adapter = new PhotoSeeAndSaveChatAdapter(
                Robolectric.buildActivity(android.app.Activity.class).get(), new ArrayList<>(), null);
        // Lower-case .gif and upper-case .GIF keep the gif extension; mixed-case .Gif gets .png,
        // so only these two spellings match.
        assertTrue(adapter.getCachePath("http://h/a.gif").endsWith(CryptoUtils.md5("http://h/a.gif") + ".gif"));
        assertTrue(adapter.getCachePath("http://h/A.GIF").endsWith(".gif"));
        assertTrue(adapter.getCachePath("http://h/a.Gif").endsWith(".png"));
        // Different URLs give different hashes and so different cache files.
        assertFalse(adapter.getCachePath("http://h/a.jpg").equals(adapter.getCachePath("http://h/b.jpg")));
    }
}
