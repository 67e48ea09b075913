/*
 * Tests the host's start-live screen against the local server, with the host signed in, through
 * loading the room, starting and ending a live, background music, refresh events, stream restarts
 * and dialogs. open keeps the ActivityController so a test can pause and resume the same activity
 * later. It waits until the portrait menu button is enabled, the sign that the room info has
 * arrived. Tests click, confirm the latest Custom2btnDialog and meanwhile post to the server as
 * viewer or host, as another phone would. They check the binding, the activity's fields, the
 * recorder's state and the server's live rooms.
 */
package com.pelmevex.app277290.activity.live;

import static com.pelmevex.app277290.activity.live.LiveTestSupport.HOST_TOKEN;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.HOST_UID;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.VIEWER_TOKEN;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.post;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app277290.activity.LoginActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import livecore.LiveState;
import livecore.MusicPlayer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.LiveRoom;
import server.State;
import streaming.StreamRecorder;

/** The host's start-live screen against the stand-in server, entered the way the route opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {

    /**
     * Set only by open; refreshReachesHandlerOnlyWhenNotPaused relies on it to pause and resume.
     */
    private ActivityController<StartLiveActivity> controller;

    @After
    public void tearDown() {
        LiveTestSupport.stop();
    }

    private StartLiveActivity open(State st) {
        controller = Robolectric.buildActivity(StartLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class)).setup();
        StartLiveActivity activity = controller.get();
        // The menu buttons come back enabled only once the live info has loaded, so a returned
        // activity has its room info on screen.
        waitFor(() -> activity.getBinding().includeBarPortraitStartlive.tvMenuBarStartlive.isEnabled());
        return activity;
    }

    private static void startLive(StartLiveActivity activity) {
        activity.getBinding().btnStartStartlive.performClick();
        // The start request is answered on the network thread, so the test waits for isLiving
        // rather than checking right after the click.
        waitFor(activity::isLiving);
    }

    private static Custom2btnDialog latestConfirm() {
        // The cast requires the latest dialog to be a Custom2btnDialog. If none was shown,
        // getPositiveButton on the null result fails; another dialog type fails the cast.
        return (Custom2btnDialog) ShadowDialog.getLatestDialog();
    }

    // Job: the room's info fills the screen and re-enables the buttons.
    @Test
    public void liveInfoFillsScreenAndEnablesButtons() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);

        assertEquals("主播小王", activity.getBinding().includeTopStartlive.tvNameStartlive.getText().toString());
        // With no title set, the title field is filled with the host name followed by a suffix.
        assertEquals("主播小王的直播间", activity.getBinding().etTitleStartlive.getText().toString());
        // A fresh room starts at zero heat and zero viewers.
        assertEquals("0", activity.getBinding().includeTopStartlive.includeHotStartlive.tvHotStartlive.getText().toString());
        assertEquals("0观看", activity.getBinding().includeTopStartlive.tvLookStartlive.getText().toString());
        assertTrue(activity.getBinding().includeBarLandscapeStartlive.tvMusicBarStartlive.isEnabled() && activity.getBinding().includeBarPortraitStartlive.tvMusicBarStartlive.isEnabled() && activity.getBinding().includeBarLandscapeStartlive.tvMenuBarStartlive.isEnabled());
        assertFalse(activity.dialog.isShowing());
        // The camera preview is running before any live starts.
        assertEquals(StreamRecorder.State.PREVIEWING, activity.recorder.getState());
    }

    @Test
    public void signedOutOpensLoginInstead() throws IOException {
        LiveTestSupport.start(false);
        // Built without signing in, the screen starts LoginActivity and finishes during setup.
        StartLiveActivity activity = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // Job: start, viewers come (refresh reaches the screen), close dialog ends the live, summary opens.
    @Test
    public void closeDialogEndsLiveAndOpensSummary() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        startLive(activity);
        assertEquals(StreamRecorder.State.STREAMING, activity.recorder.getState());
        // On a fresh server the first live gets id 1, which is why the posts below and the push
        // URL use "1".
        assertEquals("rtmp://127.0.0.1/live/1", activity.recorder.getPushUrl());

        // Acting as a second phone, the viewer enters, likes and sends a gift of two.
        post(VIEWER_TOKEN, "live/enter", "live_id", "1");
        post(VIEWER_TOKEN, "live/like", "live_id", "1");
        post(VIEWER_TOKEN, "live/gift", "live_id", "1", "num", "2");
        // Advances the main looper's clock by one refresh interval so the screen's periodic
        // refresh fires; waitFor then lets its answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(LiveState.REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS);
        waitFor(() -> "1观看".equals(activity.getBinding().includeTopStartlive.tvLookStartlive.getText().toString()));
        // The test expects a heat of 22 after the entry, the like and the two gifts.
        assertEquals("22", activity.getBinding().includeTopStartlive.includeHotStartlive.tvHotStartlive.getText().toString());
        String duration = activity.duration;
        assertEquals(duration, activity.getBinding().tvDurationStartlive.getText().toString());
        // The duration is fixed-width and zero-padded, so the string comparison follows time
        // order; for example "00:00:10" sorts after "00:00:09".
        assertTrue(duration, duration.compareTo("00:00:09") >= 0);

        activity.onBackPressed();
        latestConfirm().getPositiveButton().performClick();
        // closing is set at once on confirm, before the server answers the stop.
        assertTrue(activity.closing);
        waitFor(activity::isFinishing);

        // The summary gets every figure as a string extra: heat 22, one viewer, two gifts, and num
        // 1.
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("22", summary.getStringExtra("hot"));
        assertEquals("1", summary.getStringExtra("look"));
        assertEquals("2", summary.getStringExtra("gift"));
        assertEquals("1", summary.getStringExtra("num"));
        assertEquals(duration, summary.getStringExtra("duration"));
        assertTrue(activity.liveFinished);
        // Status 0 marks the room's live as ended on the server.
        assertEquals(0, st.liveRooms.get(HOST_UID).status);
        assertEquals(StreamRecorder.State.STOPPED, activity.recorder.getState());
    }

    // A live the host left running is offered to be ended; ending it keeps the screen.
    @Test
    public void leftRunningLiveIsEndedQuietly() throws IOException {
        State st = LiveTestSupport.start(true);
        // The host starts a live before the screen opens, as if one had been left running, so the
        // screen offers to end it when it loads.
        post(HOST_TOKEN, "live/start", "title", "昨晚的直播");
        StartLiveActivity activity = open(st);

        latestConfirm().getPositiveButton().performClick();
        assertTrue(activity.closing);
        // Ending the leftover live is a network round trip, so the test waits until the server
        // records status 0.
        waitFor(() -> st.liveRooms.get(HOST_UID).status == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Ending a leftover live must neither finish the screen nor open a summary.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        startLive(activity);
        assertFalse(activity.closing);
        // liveNum counts both the leftover live and the new one.
        assertEquals(2, st.liveRooms.get(HOST_UID).liveNum);
    }

    // A stop the server refuses (the live already ended elsewhere) leaves the screen.
    @Test
    public void refusedStopClosesScreen() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        startLive(activity);
        // The host ends the live from elsewhere first, so the stop the screen sends later is
        // refused.
        post(HOST_TOKEN, "live/stop", "live_id", "1");

        activity.onBackPressed();
        latestConfirm().getPositiveButton().performClick();
        waitFor(activity::isFinishing);
        // After a refused stop, the screen finishes without opening a summary and liveFinished
        // stays false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.liveFinished);
    }

    // Job: the music dialog stops the background music...
    @Test
    public void musicDialogStopsMusic() throws IOException {
        State st = LiveTestSupport.start(true);
        // The music is set on the room before the screen opens, so the live info already carries
        // it.
        LiveRoom room = roomWithMusic(st);
        StartLiveActivity activity = open(st);
        assertEquals("晚风", activity.getBinding().tvMusicStartlive.getText().toString());
        startLive(activity);
        // MusicPlayer is static, so its flag shows whether the screen started playback when the
        // live began.
        assertTrue(MusicPlayer.isPlaying);
        assertEquals(room.musicUrl, activity.recorder.getMusicUrl());

        activity.getBinding().ivMusicStartlive.performClick();
        // Confirming the music dialog stops playback, clears the recorder's music, hides the music
        // views and records that music was closed.
        latestConfirm().getPositiveButton().performClick();

        assertFalse(MusicPlayer.isPlaying);
        assertNull(activity.recorder.getMusicUrl());
        assertEquals(View.GONE, activity.getBinding().tvMusicStartlive.getVisibility());
        assertEquals(View.GONE, activity.getBinding().ivMusicStartlive.getVisibility());
        assertTrue(activity.musicClosed);
        assertFalse(activity.musicEnabled);
        assertNull(activity.musicUrl);
    }

    @Test
    public void musicStopFailsWithoutLive() throws IOException {
        State st = LiveTestSupport.start(true);
        roomWithMusic(st);
        StartLiveActivity activity = open(st);
        // Clears the live state after the screen has loaded, so the stop that follows has no live
        // to act on and fails, and the music stays enabled.
        LiveState.reset();

        activity.getBinding().ivMusicStartlive.performClick();
        latestConfirm().getPositiveButton().performClick();

        assertEquals("关闭音乐失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.musicEnabled);
        assertEquals(View.VISIBLE, activity.getBinding().ivMusicStartlive.getVisibility());
    }

    // ...or, before the live, ends the screen.
    @Test
    public void exitDialogBeforeLiveFinishes() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        activity.onBackPressed();
        latestConfirm().getPositiveButton().performClick();
        assertTrue(activity.isFinishing());
        // A liveNum of 0 shows that no live was ever started on the server.
        assertEquals(0, st.liveRooms.get(HOST_UID).liveNum);
    }

    // Job: refresh events reach the screen unless it is paused or closing.
    @Test
    public void refreshReachesHandlerOnlyWhenNotPaused() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        // Builds the callback directly on the activity, standing in for the refresh source.
        StartLiveRefreshCallback refresh = new StartLiveRefreshCallback(activity);

        controller.pause();
        refresh.onRefresh();
        // While the screen is paused, onRefresh queues no MSG_REFRESH. hasMessages checks the
        // queue without running the message.
        assertFalse(activity.handler.hasMessages(StartLiveActivity.MSG_REFRESH));

        controller.resume();
        refresh.onRefresh();
        assertTrue(activity.handler.hasMessages(StartLiveActivity.MSG_REFRESH));
    }

    @Test
    public void closingScreenIgnoresRefresh() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        startLive(activity);
        post(VIEWER_TOKEN, "live/enter", "live_id", "1");
        // closing is set directly after a viewer has entered, so a refresh that got through would
        // show "1观看".
        activity.closing = true;

        activity.handler.sendEmptyMessage(StartLiveActivity.MSG_REFRESH);
        // There is no change to wait for, so the looper runs for half a second. The count must
        // still read zero viewers.
        waitForQuiet();
        assertEquals("0观看", activity.getBinding().includeTopStartlive.tvLookStartlive.getText().toString());
    }

    // Job: stream-restart events reach the recorder; audio failures are ignored.
    @Test
    public void droppedStreamIsRestarted() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        // An audio failure before the live is ignored: the live still starts.
        activity.recorder.audioRecordFailed();
        startLive(activity);

        // A connection lost during a live is restarted once and ends up streaming again.
        activity.recorder.connectionLost();

        assertEquals(StreamRecorder.State.STREAMING, activity.recorder.getState());
        assertEquals(1, activity.recorder.getRestartCount());
        assertTrue(activity.isLiving());
    }

    @Test
    public void droppedPreviewIsNotRestartedBeforeLive() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        // Streaming started on the recorder alone, without a live, is not restarted when the
        // connection drops: it stops and the restart count stays 0.
        activity.recorder.startStreaming("rtmp://127.0.0.1/test");
        activity.recorder.connectionLost();
        assertEquals(StreamRecorder.State.STOPPED, activity.recorder.getState());
        assertEquals(0, activity.recorder.getRestartCount());
    }

    // Job: the preview click stops and releases the recorder.
    @Test
    public void previewClickReleasesRecorder() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        activity.getBinding().flPreviewStartlive.performClick();
        assertEquals(StreamRecorder.State.RELEASED, activity.recorder.getState());
    }

    @Test
    public void locationActionOpensSettings() throws IOException {
        State st = LiveTestSupport.start(true);
        StartLiveActivity activity = open(st);
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.show();
        // Builds the listener by hand with the "location" action; the clicked view passed in is
        // null. It must dismiss the dialog, leave closing unset and open the system settings.
        new LiveDialogClickListener(dialog, "location", activity).onClick(null);
        assertFalse(dialog.isShowing());
        assertFalse(activity.closing);
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The host's room, with the background music the site set for it. */
    private static LiveRoom roomWithMusic(State st) throws IOException {
        // The host's room is looked up in liveRooms right after this request, so the request comes
        // first.
        LiveTestSupport.get(HOST_TOKEN, "live/info");
        // The server thread reads the room, so it is changed under the State lock.
        synchronized (st) {
            LiveRoom room = st.liveRooms.get(HOST_UID);
            room.musicName = "晚风";
            room.musicUrl = "http://127.0.0.1/music/wanfeng.mp3";
            return room;
        }
    }

    /** Runs the main looper for half a second, time for an answer that should not come. */
    private static void waitForQuiet() {
        // Uses real time instead of a condition, and Thread.yield gives the network thread a
        // chance to deliver an answer the test expects never to show.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
