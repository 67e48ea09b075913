package com.pelmevex.app277290.fragment.pai.adapter;

import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.doubleTap;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.holder;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.open;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.runAnimations;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.singleTap;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.pelmevex.app277290.ScreenTestBase;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.Pai.VideoDetailActivity;
import com.pelmevex.app277290.fragment.pai.NewDetailVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The rules of the video page's gestures and like: double tap, single tap, like toggle and its rollback. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoAdapterRulesTest extends ScreenTestBase<VideoDetailActivity> {

    /**
     * Keeps the controller in the inherited field and returns the fragment, whose first page open
     * has already loaded and laid out.
     */
    private NewDetailVideoFragment list(String targetId) {
        controller = open(targetId);
        return controller.get().fragment;
    }

    /**
     * Takes the same lock as the tests' own writes to server state, so each check sees a settled
     * set of likes.
     */
    private static boolean likedOnServer(int post, int uid) {
        synchronized (StandInServer.state()) {
            return videos().liked(post, uid);
        }
    }

    @Test
    public void aDoubleTapLikesAndCentresTheHeartOnTheFinger() {
        ScreenTestSupport.signIn(7, "小明");
        NewDetailVideoFragment f = list("205");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        // Gives the heart a 100x100 size so its centring can be checked: a tap at (300, 500) puts
        // its top-left at (300 - 50, 500 - 50) = (250, 450).
        h.likeView.layout(0, 0, 100, 100);
        doubleTap(h.videoView, 300, 500);
        assertEquals(250f, h.likeView.getX(), 0.01);
        assertEquals(450f, h.likeView.getY(), 0.01);
        assertEquals(1, h.likeView.getPlayCount());
        runAnimations();
        // The like is only sent when the animation ends, so the server is checked after
        // runAnimations.
        waitFor(() -> likedOnServer(205, 7));
        waitFor(() -> h.likeIcon.isEnabled());
        assertEquals(1, f.adapter.getItem(0).getIs_liked());
        // Post 205 starts with no likes, so one like shows the count as "1".
        assertEquals("1", h.likeCount.getText().toString());
    }

    @Test
    public void aDoubleTapNeverTakesALikeBack() {
        ScreenTestSupport.signIn(7, "小明");
        synchronized (StandInServer.state()) {
            // Seeds the like before the list opens, so the post loads already marked as liked.
            server.ScreensData.like(StandInServer.state().screens.paiLikes, 205, 7, 1_700_000_000L);
        }
        NewDetailVideoFragment f = list("205");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals(1, f.adapter.getItem(0).getIs_liked());
        // On a post already liked, the double tap replays the heart but must not send an unlike.
        doubleTap(h.videoView, 300, 500);
        runAnimations();
        assertEquals(1, h.likeView.getPlayCount());   // the heart still shows
        assertTrue(h.likeIcon.isEnabled());             // no request went out
        assertTrue(likedOnServer(205, 7));
        assertEquals(1, f.adapter.getItem(0).getIs_liked());
    }

    @Test
    public void theLikeIconTogglesBothWays() {
        ScreenTestSupport.signIn(7, "小明");
        NewDetailVideoFragment f = list("201");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        // Post 201 starts with 2 likes, so the first click shows "3" and the second click brings
        // it back to "2".
        h.likeIcon.performClick();
        runAnimations();
        waitFor(() -> likedOnServer(201, 7) && h.likeIcon.isEnabled());
        assertEquals("3", h.likeCount.getText().toString());
        // Called between the two clicks so the second click counts as a fresh tap.
        ScreenTestSupport.forgetLastTap();
        h.likeIcon.performClick();
        runAnimations();
        waitFor(() -> !likedOnServer(201, 7) && h.likeIcon.isEnabled());
        assertEquals("2", h.likeCount.getText().toString());
        assertEquals(0, f.adapter.getItem(0).getIs_liked());
    }

    @Test
    public void aLikeTheServerRefusesIsRolledBack() {
        ScreenTestSupport.signIn(7, "小明");
        NewDetailVideoFragment f = list("205");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        synchronized (StandInServer.state()) {
            // Likes are closed only after the page has loaded, so the page still offers the like
            // and only the server refuses it.
            videos().posts.get(205).likeBan = 1;   // the author closes likes meanwhile
        }
        doubleTap(h.videoView, 300, 500);
        runAnimations();
        waitFor(() -> h.likeIcon.isEnabled());
        // After the refusal, is_liked and like_num fall back to 0, and the count text shows the
        // label used for zero likes.
        assertEquals(0, f.adapter.getItem(0).getIs_liked());
        assertEquals(0, f.adapter.getItem(0).getLike_num());
        assertEquals("点赞", h.likeCount.getText().toString());
        assertFalse(likedOnServer(205, 7));
    }

    @Test
    public void aLikeThatCannotReachTheServerIsRolledBack() {
        ScreenTestSupport.signIn(7, "小明");
        NewDetailVideoFragment f = list("201");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        // With the server stopped, the like request fails, and the page must restore is_liked to 0
        // and the count to "2".
        StandInServer.stop();
        h.likeIcon.performClick();
        runAnimations();
        waitFor(() -> h.likeIcon.isEnabled());
        assertEquals(0, f.adapter.getItem(0).getIs_liked());
        assertEquals("2", h.likeCount.getText().toString());
    }

    @Test
    public void aThreadsLikeGoesToTheThreadLikes() {
        ScreenTestSupport.signIn(7, "小明");
        // Builds the intent by hand with target type 1 and id "1", without the mode, relate id and
        // cursor extras that open adds.
        controller = org.robolectric.Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra("first_target_type", 1).putExtra("first_target_id", "1")).setup();
        NewDetailVideoFragment f = controller.get().fragment;
        waitFor(() -> f.adapter.getItemCount() > 0);
        com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.show(f);
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals(1, f.adapter.getItem(0).getTarget_type());
        // Thread 1 starts with 2 likes, so a successful like raises the count to "3".
        assertEquals("2", h.likeCount.getText().toString());
        doubleTap(h.videoView, 300, 500);
        runAnimations();
        waitFor(() -> h.likeIcon.isEnabled() && threadLiked(1, 7));
        assertEquals("3", h.likeCount.getText().toString());
    }

    private static boolean threadLiked(int tid, int uid) {
        synchronized (StandInServer.state()) {
            // The thread counts as liked when any stored like for it carries that uid.
            for (server.ScreensData.Like l : StandInServer.state().screens.threadLikes.get(tid)) if (l.uid == uid) return true;
            return false;
        }
    }

    @Test
    public void aDoubleTapSignedOutOpensLogin() {
        // No signIn here, so the double tap opens LoginActivity instead of playing the heart.
        NewDetailVideoFragment f = list("205");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        doubleTap(h.videoView, 300, 500);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.pelmevex.app277290.activity.LoginActivity", next.getComponent().getClassName());
        assertEquals(0, h.likeView.getPlayCount());
    }

    @Test
    public void aPostWithLikesClosedIgnoresTheDoubleTapAndHidesLikeAndReply() {
        ScreenTestSupport.signIn(7, "小明");
        // Post 204 has likes closed from the start, so both icons are hidden and the double tap
        // plays no heart.
        NewDetailVideoFragment f = list("204");
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals(View.INVISIBLE, h.likeIcon.getVisibility());
        assertEquals(View.INVISIBLE, h.replyIcon.getVisibility());
        doubleTap(h.videoView, 300, 500);
        runAnimations();
        assertEquals(0, h.likeView.getPlayCount());
        assertFalse(likedOnServer(204, 7));
    }

    @Test
    public void aSingleTapPausesAPlayingVideoAndResumesAPausedOne() {
        NewDetailVideoFragment f = list("205");
        // playerState is a static on the fragment, so the test waits until playback has started
        // before tapping.
        waitFor(() -> NewDetailVideoFragment.playerState == IPlayer.started);
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        // singleTap waits 400ms after its tap, so the tap is not taken as the first half of a
        // double tap; one tap pauses, the next resumes.
        singleTap(h.videoView, 300, 500);
        assertEquals(IPlayer.paused, NewDetailVideoFragment.playerState);
        assertEquals(View.VISIBLE, h.playIcon.getVisibility());
        singleTap(h.videoView, 300, 500);
        assertEquals(IPlayer.started, NewDetailVideoFragment.playerState);
        assertEquals(View.GONE, h.playIcon.getVisibility());
        assertEquals(0, h.likeView.getPlayCount());   // single taps are no like
    }

    @Test
    public void holdingThePagePlaysAtDoubleSpeedUntilTheFingerLifts() {
        NewDetailVideoFragment f = list("205");
        waitFor(() -> NewDetailVideoFragment.playerState == IPlayer.started);
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        long t = android.os.SystemClock.uptimeMillis();
        // A down with no up: after being held for 200ms, the page shows the 2.0X overlay and the
        // player runs at double speed.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 500, 0);
        h.videoView.dispatchTouchEvent(down);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(View.VISIBLE, h.speedLayout.getVisibility());
        assertEquals("2.0X", h.speedText.getText().toString());
        assertEquals(2.0f, h.videoView.getSpeed(), 0.001);
        // The up shares down time t, so it ends the same gesture, which restores 1x speed and
        // hides the overlay.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 300, 500, 0);
        h.videoView.dispatchTouchEvent(up);
        assertEquals(View.GONE, h.speedLayout.getVisibility());
        assertEquals(1.0f, h.videoView.getSpeed(), 0.001);
    }
}
