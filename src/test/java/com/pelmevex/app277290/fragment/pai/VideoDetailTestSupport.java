package com.pelmevex.app277290.fragment.pai;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app277290.activity.Pai.VideoDetailActivity;
import com.pelmevex.app277290.fragment.pai.adapter.NewDetailVideoAdapter;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.PaiVideoData;
import server.StandInServer;

/** For the video detail list tests: opening the list, reading its pages, tapping the video. */
public final class VideoDetailTestSupport {

    private VideoDetailTestSupport() {
    }

    public static PaiVideoData videos() {
        return StandInServer.state().paiVideos;
    }

    /** The list as a smallvideos link opens it (extras as JumpUtils puts them), its first page shown. */
    public static ActivityController<VideoDetailActivity> open(String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("mode", 3);
        intent.putExtra("first_target_type", 2);
        if (targetId == null) intent.putExtra("first_target_id", 0);
        else intent.putExtra("first_target_id", targetId);
        intent.putExtra("first_relate_id", 0);
        intent.putExtra("mCursor", "0");
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        NewDetailVideoFragment f = controller.get().fragment;
        waitFor(() -> f.adapter.getItemCount() > 0);
        show(f);
        return controller;
    }

    /** Lays the list out at 1080x1920 and runs what it posted. */
    public static void show(NewDetailVideoFragment f) {
        layout(f.getView());
        shadowOf(Looper.getMainLooper()).idle();
        layout(f.getView());
    }

    public static NewDetailVideoAdapter.VideoViewHolder holder(NewDetailVideoFragment f, int position) {
        return (NewDetailVideoAdapter.VideoViewHolder) f.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Two taps at (x, y) 100ms apart, as a finger makes them. */
    public static void doubleTap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(v, t, t + 50, MotionEvent.ACTION_UP, x, y);
        touch(v, t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y);
        touch(v, t + 100, t + 150, MotionEvent.ACTION_UP, x, y);
    }

    /** One tap at (x, y), then long enough for it to count as a single tap, not the first of two. */
    public static void singleTap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
        touch(v, t, t + 50, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void touch(View v, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Lets the like animation run to its end (its end sends the like). */
    public static void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}
