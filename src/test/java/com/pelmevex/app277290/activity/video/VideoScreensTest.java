/*
 * Checks three video pieces. VideoRecommendActivity shows the ContentPayVideoInfo list passed in
 * its intent as a grid, and shows an empty state when the list is missing. ShortVideoActivity
 * holds one ShortVideoFragment, tagged "f1", of type NEW_PAGE. VideoPlayView shows a cover until
 * playback has run and reports the player's state. layout and texts from ScreenTestSupport lay out
 * a view tree and gather the texts under a view, and the main looper is advanced by hand where the
 * cover change is delayed.
 */
package com.pelmevex.app277290.activity.video;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.player.IPlayer;
import com.pelmevex.app277290.fragment.ShortVideoFragment;
import com.pelmevex.app277290.util.StaticUtil;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The short-video page, the recommended-videos grid and the video view. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * Builds an item with only a title and a view count string set.
     */
    private static ContentPayVideoInfo video(String title, String views) {
        ContentPayVideoInfo v = new ContentPayVideoInfo();
        v.setTitle(title);
        v.setView_num(views);
        return v;
    }

    @Test
    public void recommendedVideosShowInThreeColumns() {
        ArrayList<ContentPayVideoInfo> list = new ArrayList<>();
        // Four items titled 1 to 4 with view counts 10 to 40, passed as a serializable list under
        // "recommendList".
        for (int i = 1; i <= 4; i++) list.add(video("视频" + i, String.valueOf(i * 10)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecommendActivity.class);
        intent.putExtra("recommendList", list);
        VideoRecommendActivity a = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        layout(a.getWindow().getDecorView());
        // The grid's span count must equal SPAN_COUNT, and the adapter holds all four items.
        assertEquals(VideoRecommendActivity.SPAN_COUNT, ((GridLayoutManager) a.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(4, a.recyclerView.getAdapter().getItemCount());
        List<String> shown = texts(a.recyclerView);
        // Item 4's count "40" is shown with a suffix appended, so the check looks for the whole
        // combined text; the failure message prints every text found.
        assertTrue(shown.toString(), shown.contains("视频4") && shown.contains("40次播放"));
        // the first column sits flush with the edge, the others are 2 dp apart
        assertEquals(0, a.recyclerView.getChildAt(0).getLeft());
        assertTrue(a.recyclerView.getChildAt(1).getLeft() > a.recyclerView.getChildAt(0).getRight());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() {
        // The intent carries no list, so no adapter is set and the loading view shows the
        // empty-state texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecommendActivity.class);
        VideoRecommendActivity a = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        assertTrue(a.mLoadingView.isShowing());
        assertEquals("真棒！内容全都看完啦", a.mLoadingView.getTextEmpty().getText().toString());
        assertEquals("去APP其他页面再看看吧", a.mLoadingView.getTextEmptyHint().getText().toString());
        assertEquals(null, a.recyclerView.getAdapter());
    }

    @Test
    public void shortVideoPageHostsTheFragmentAsAPage() {
        ShortVideoActivity a = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        // The fragment is found by its tag "f1" and must be a new page; back then finishes the
        // activity.
        ShortVideoFragment f = (ShortVideoFragment) a.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE, f.getType());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRecreatedShortVideoPageHoldsOneVideoFragment() {
        org.robolectric.android.controller.ActivityController<ShortVideoActivity> c = Robolectric.buildActivity(ShortVideoActivity.class).setup();
        // recreate rebuilds the activity with its saved state; the restored fragment must stay the
        // only one, so exactly one ShortVideoFragment is expected, not a restored one plus a fresh
        // one.
        c.recreate();
        long pages = c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShortVideoFragment).count();
        assertEquals(1, pages);
    }

    @Test
    public void videoViewShowsCoverThenPlaysPausesAndStops() {
        VideoPlayView v = new VideoPlayView(RuntimeEnvironment.getApplication());
        v.setData("https://video.invalid/a.mp4", "https://img.invalid/a.jpg");
        // With a cover URL given, the cover is visible right after setData and before play.
        assertEquals(View.VISIBLE, v.coverView.getVisibility());
        v.play();
        assertEquals(IPlayer.started, v.videoView.getPlayerState());
        // After one second of main-looper time the cover becomes INVISIBLE, not GONE, while the
        // player reports started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, v.coverView.getVisibility());
        v.pausePlayback();
        assertEquals(IPlayer.paused, v.videoView.getPlayerState());
        // pausePlayback and stopPlayback each move the player to the matching state.
        v.stopPlayback();
        assertEquals(IPlayer.stopped, v.videoView.getPlayerState());
    }

    @Test
    public void videoViewWithoutCoverHidesIt() {
        VideoPlayView v = new VideoPlayView(RuntimeEnvironment.getApplication());
        // An empty video URL and a null cover: the cover is GONE from the start, and play ends in
        // the error state once the looper idles.
        v.setData("", null);
        assertEquals(View.GONE, v.coverView.getVisibility());
        v.play();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IPlayer.error, v.videoView.getPlayerState());
    }
}
