/*
 * Drives PayContentVideoDetailActivity against the server's pai data. open() starts the activity
 * with a videoId extra, waits until videoInfo is set, and lays the window out at a fixed size so
 * RecyclerView rows exist to read. Tests seed comments and sign in through the server state before
 * opening, act through tap(), which first advances the main looper by 600 ms, and then read views,
 * adapter fields and the server's counters. Comments are sent through the VideoCommentView
 * fragment that commentBox() finds after a tap.
 */
package com.pelmevex.app277290.fragment.video;

import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.player.IPlayer;
import com.pelmevex.app277290.ScreenTestBase;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PaiData;
import server.StandInServer;

/** A paid-content video's page: detail, comments, praise and the view counter, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest extends ScreenTestBase<PayContentVideoDetailActivity> {

    private PaiData pai() {
        return StandInServer.state().pai;
    }

    /**
     * The default height is 1920; a smaller height lets fewer rows be laid out at once, which the
     * paging test relies on.
     */
    private PayContentVideoDetailActivity open(String videoId) {
        return open(videoId, 1920);
    }

    private PayContentVideoDetailActivity open(String videoId, int screenHeight) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup();
        PayContentVideoDetailActivity a = controller.get();
        // The detail arrives asynchronously, so the looper runs until the answer sets videoInfo
        // before any view is read.
        waitFor(() -> a.videoInfo != null);
        show(a, screenHeight);
        return a;
    }

    /** Lays the screen out at 1080 x height (the window's own pass may have used another size). */
    private static void show(PayContentVideoDetailActivity a, int screenHeight) {
        // Measuring and laying out the decor view with exact specs makes rv_list bind rows for a
        // screen 1080 pixels wide, whatever size the window's own pass used.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, screenHeight);
    }

    /** A user's tap: some time after the last one (quick second taps are ignored). */
    private static void tap(View v) {
        // Advancing 600 ms of looper time first puts this click clear of any window still set by
        // the previous click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    private VideoCommentView commentBox(PayContentVideoDetailActivity a) {
        // Idling first lets the fragment transaction posted by the tap commit, so the box appears
        // in getFragments().
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoCommentView) return (VideoCommentView) f;
        }
        throw new AssertionError("no comment box");
    }

    @Test
    public void detailShowsVideoCountsAndCommentsAndPlays() {
        ScreenTestSupport.signIn(7, "小明");
        // first.id makes the second comment a reply under the first, giving three comments in all,
        // one of them nested, and the counter expects 3.
        PaiData.Comment first = pai().addComment(1, 0, 7, "讲得清楚");
        pai().addComment(1, first.id, 7, "同意");
        pai().addComment(1, 0, 7, "收藏了");
        PayContentVideoDetailActivity a = open("1");

        assertEquals("七天学会手冲咖啡", a.tv_title.getText().toString());
        assertEquals("播放", a.tv_view_count.getText().toString());
        assertEquals("3", a.tv_comment_number.getText().toString());
        assertEquals("点赞", a.tv_praise_number.getText().toString());
        assertEquals(View.VISIBLE, a.play_video.getVisibility());
        // The player is expected to start by itself once the detail loads; the tap on playButton
        // then pauses it.
        assertEquals(IPlayer.started, a.play_video.renderView.getPlayerState());
        tap(a.play_video.playButton);
        assertEquals(IPlayer.paused, a.play_video.renderView.getPlayerState());
        assertFalse(a.mLoadingView.isShowing());

        // Laid out again after the taps, so rv_list rebinds and texts() reads the current rows.
        show(a, 1920);
        List<String> shown = texts(a.rv_list);
        assertTrue(shown.toString(), shown.contains("全部评论"));
        // The later top-level comment 收藏了 is listed above the earlier 讲得清楚, and the reply appears
        // as name：text under its parent.
        assertTrue(shown.indexOf("收藏了") < shown.indexOf("讲得清楚"));
        assertTrue(shown.contains("小明：同意"));
    }

    @Test
    public void backClosesThePage() {
        PayContentVideoDetailActivity a = open("1");
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fullScreenTurnsTheScreenAndLeavingItTurnsItBack() {
        PayContentVideoDetailActivity a = open("1");
        int before = a.getRequestedOrientation();
        tap(a.play_video.fullScreenButton);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        tap(a.play_video.fullScreenButton);
        assertEquals(before, a.getRequestedOrientation());
    }

    @Test
    public void videoDetailLinkOpensTheVideoFromTheStart() {
        ScreenTestSupport.signIn(7, "小明");
        pai().addComment(1, 0, 7, "讲得清楚");
        // Opens the page through the deep link, and launch returns whichever activity ends up on
        // top.
        android.app.Activity top = new AppRunner().launch("pelmevex://videoDetail?videoId=1");
        assertTrue(String.valueOf(top), top instanceof PayContentVideoDetailActivity);
        PayContentVideoDetailActivity a = (PayContentVideoDetailActivity) top;
        waitFor(() -> a.videoInfo != null);
        assertEquals("七天学会手冲咖啡", a.tv_title.getText().toString());
        assertEquals("1", a.tv_comment_number.getText().toString());
    }

    @Test
    public void praiseTakesTheServersCount() {
        ScreenTestSupport.signIn(7, "小明");
        PayContentVideoDetailActivity a = open("1");
        tap(a.ll_praise);
        // The praise label changes from 点赞 to the count the server answers with, here 1 after user
        // 7's like.
        waitFor(() -> "1".equals(a.tv_praise_number.getText().toString()));
        assertTrue(pai().videos.get(1).likers.contains(7));
        assertTrue(a.videoInfo.getIs_like());
    }

    @Test
    public void bottomCommentIsSentAndShownFirst() {
        ScreenTestSupport.signIn(7, "小明");
        pai().addComment(1, 0, 7, "旧评论");
        PayContentVideoDetailActivity a = open("1");
        tap(a.rl_comment);
        VideoCommentView box = commentBox(a);
        box.editText.setText("新评论");
        tap(box.sendButton);
        waitFor(() -> "2".equals(a.tv_comment_number.getText().toString()));
        assertEquals(2, pai().comments.size());
        // The server keeps the seeded comment at index 0 and appends the sent one at index 1, even
        // though the screen lists the new one first.
        assertEquals("新评论", pai().comments.get(1).content);
        show(a, 1920);
        List<String> shown = texts(a.rv_list);
        assertTrue(shown.toString(), shown.indexOf("新评论") < shown.indexOf("旧评论"));
    }

    @Test
    public void tappingACommentRepliesUnderIt() {
        ScreenTestSupport.signIn(7, "小明");
        PaiData.Comment c = pai().addComment(1, 0, 7, "讲得清楚");
        PayContentVideoDetailActivity a = open("1");
        List<VideoCommentAdapter> rows = a.adapter.findAdaptersByType(VideoCommentAdapter.class);
        assertEquals(1, rows.size());
        // getAdapterStart gives the comment row's position in the whole list, which is the
        // position findViewHolderForAdapterPosition needs.
        View row = a.rv_list.findViewHolderForAdapterPosition(a.adapter.getAdapterStart(rows.get(0))).itemView;
        tap(row);
        VideoCommentView box = commentBox(a);
        // The hint names the author of the tapped comment, which shows the box is set up as a
        // reply to it.
        assertEquals("回复 小明", box.editText.getHint().toString());
        box.editText.setText("谢谢");
        tap(box.sendButton);
        // Once the server answers, the reply is added to the row's own reply entity in place,
        // without a reload.
        waitFor(() -> rows.get(0).getReplyEntity().getItems().size() == 1);
        assertEquals("1", rows.get(0).getReplyEntity().getReply_num());
        assertEquals(c.id, pai().comments.get(1).parent);
        assertEquals("2", a.tv_comment_number.getText().toString());
    }

    @Test
    public void viewIsCountedAfterFifteenSecondsForSignedInUsers() {
        ScreenTestSupport.signIn(7, "小明");
        open("1");
        // At 14 seconds no view has been counted; one more second crosses the 15-second mark, and
        // waitFor lets the request's answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(0, pai().videos.get(1).views);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> pai().videos.get(1).views == 1);
    }

    @Test
    public void signedOutUserIsSentToLoginAndNoViewIsCounted() {
        PayContentVideoDetailActivity a = open("1");
        tap(a.rl_comment);
        // A signed-out tap on the comment bar starts LoginActivity instead of opening the box.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Sixteen seconds is past the 15-second mark, yet views stays at 0 because nobody is
        // signed in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(0, pai().videos.get(1).views);
    }

    @Test
    public void commentsComePageByPage() {
        ScreenTestSupport.signIn(7, "小明");
        for (int i = 1; i <= 12; i++) pai().addComment(1, 0, 7, "评论" + i);
        PayContentVideoDetailActivity a = open("1", 1200);
        // Of the twelve comments, the first page is expected to bring 10 rows and leave cursors at
        // "10".
        assertEquals(10, a.adapter.findAdaptersByType(VideoCommentAdapter.class).size());
        assertEquals("10", a.cursors);
        show(a, 1200);
        // Scrolling far past the end reaches the bottom and loads the next page, which brings the
        // rows to 12.
        a.rv_list.scrollBy(0, 100000);
        waitFor(() -> a.adapter.findAdaptersByType(VideoCommentAdapter.class).size() == 12);
        show(a, 1200);
        assertEquals(3, a.page);
        a.rv_list.scrollBy(0, 100000);
        // Another scroll to the end is needed before hasMoreData turns false, and the footer then
        // reads 1105, the same state the hot list shows after an empty page.
        waitFor(() -> !a.hasMoreData);
        assertEquals(1105, a.adapter.getFooterState());
    }
}
