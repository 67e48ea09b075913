/*
 * Drives the app from launch by synthetic touches on a 360 by 740 dp screen. The path goes through
 * the home column's tabs into a post, its share panel, the reply box that leads to sign-in, the
 * sign-in form, and back to the bottom tabs. Each touch finds its control by shown text or by
 * view, checks that the control has a size and lies in the window, and hit-tests the control's
 * middle to make sure no other view takes the touch. It then dispatches a down and an up from the
 * window root. After each touch the main looper is idled and started activities are followed, so
 * runner.top() gives the current screen. checkControls walks a whole window and relaxes the
 * on-screen check along any axis that a scrolling parent or pager moves.
 */
package com.pelmevex.app277290.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.login.LoginTestBase;

import java.time.Duration;

import account.LoginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.LoginRoutes;
import server.StandInServer;

/**
 * The ways in from the start, by touch on a phone of 360 by 740 dp: the home column's tabs, a
 * post, its share panel, its reply box to the sign-in, the sign-in, and the bottom tabs. Each screen's controls
 * have a size and lie on the screen, and each touch reaches the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromTheStartTest {

    /**
     * One runner serves the whole walk: launch, top and followStarts all go through it, so its
     * screens are what each touch advances.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void setUp() throws Exception {
        AppRunner.initApplication("http://127.0.0.1:" + StandInServer.start(0) + "/");
        // Clearing the login makes the reply box lead to the sign-in; tearDown clears it again so
        // the next test starts signed out too.
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    @Test
    public void everyWayInIsReachedByTouch() {
        // The account has to exist on the server before the sign-in form later submits these same
        // credentials.
        LoginRoutes.addAccount(StandInServer.state(), "alice", "abc123", "13800000001");
        // The cast asserts that the first screen launched with no intent is the main tab screen.
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        checkControls(main.getWindow().getDecorView());

        touch(main, "热门版块");
        touch(main, "本地生活");
        touch(main, "本地生活帖子25");
        Activity post = runner.top();
        assertTrue(post instanceof SystemPostActivity);
        checkControls(post.getWindow().getDecorView());

        // the share panel: copying the link closes it
        touch(post, "更多");
        // The share panel is taken as the latest dialog shown after 更多 is touched.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        checkControls(panel.getWindow().getDecorView());
        // The panel is a dialog with its own window, so its text is searched and the touch is
        // dispatched from the dialog's decor view, not the post's.
        touch(panel.getWindow().getDecorView(), "复制链接");
        assertFalse(panel.isShowing());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        // signed out, the reply box asks for the sign-in
        touch(post, "说点什么吧...");
        // Signed out, touching the reply box has to bring up the sign-in screen.
        Activity login = runner.top();
        assertTrue(login instanceof LoginActivity);
        // The form is waited for until btn_login exists, then given half a second to lay out
        // before its controls are checked.
        LoginTestBase.waitFor(() -> login.findViewById(R.id.btn_login) != null);
        settle();
        checkControls(login.getWindow().getDecorView());
        // Each field is touched before its text is set, so the covering check also runs on the
        // input fields; setText then stands in for typing.
        touch(login.findViewById(R.id.username));
        ((EditText) login.findViewById(R.id.username)).setText("alice");
        touch(login.findViewById(R.id.password));
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        // The privacy selector is touched before the login button, so it is selected when the form
        // is submitted.
        touch(login.findViewById(R.id.iv_select_privacy_login));
        touch(login.findViewById(R.id.btn_login));
        // A successful sign-in finishes its screen; followStarts then picks up anything started on
        // the way out.
        LoginTestBase.waitFor(login::isFinishing);
        runner.followStarts();
        assertTrue(LoginManager.getInstance().isLogin());

        // signed in, back from the post to the home tabs
        touch(runner.top(), "返回");
        // After 返回 closes the post, the home tab screen has to be on top.
        MainTabActivity home = (MainTabActivity) runner.top();
        // Expected tab indexes come from (i + 1) % 4: 论坛 gives 1, 消息 2, 我的 3, and 首页 gives (3 + 1)
        // % 4 = 0, so 首页 is tab 0.
        String[] tabs = {"论坛", "消息", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            // Searching only inside main_tab_bar keeps the same word elsewhere on the screen from
            // being picked.
            touch(home.findViewById(R.id.main_tab_bar), tabs[i]);
            assertEquals(tabs[i], (i + 1) % 4, home.getCurrentTab());
            checkControls(home.getWindow().getDecorView());
        }
    }

    private static void settle() {
        // Runs the main looper through 500 ms of simulated time, so posted work and short delays
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Touches the control of the shown text on the screen, or within root. */
    private void touch(Activity screen, String text) {
        touch(screen.getWindow().getDecorView(), text);
    }

    private void touch(View root, String text) {
        // The match is the first visible TextView, in depth-first order, whose text equals this
        // string exactly.
        View found = findText(root, text);
        assertTrue("no shown \"" + text + "\"", found != null);
        // Text views are often not clickable themselves, so the walk climbs to the nearest
        // clickable ancestor and stops at the window's root view if there is none.
        View control = found;
        while (!control.isClickable() && control.getParent() instanceof View) control = (View) control.getParent();
        touch(control);
    }

    /** A down and an up at the control's middle, dispatched from its window's root as a finger's are. */
    private void touch(View control) {
        // No scroll allowance is given here, because a finger can only reach what is on the
        // screen.
        assertPlaced(control, false, false);
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The touch point is the control's middle in window coordinates; for example, at x 20 with
        // width 100 it is 70.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // The same point is hit-tested; if the view that would take it is neither the control nor
        // one of its descendants, the control counts as covered.
        View taker = taker(root, x, y);
        assertTrue(name(control) + " is covered by " + name(taker), within(taker, control));
        // Both events share down time t; the up's event time is 50 ms later, making a short tap.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The first settle lets the click run, followStarts brings up any screen it started, and
        // the second settle lets that new screen run its posted work.
        settle();
        runner.followStarts();
        settle();
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one there, as ViewGroup dispatch picks it. */
    private static View taker(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are scanned from last to first because later children draw on top.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE || !contains(c, x, y)) continue;
                View t = taker(c, x, y);
                if (t != null) return t;
            }
        }
        // A view with no taking descendant at the point takes the touch itself only if it is
        // clickable or focusable in touch mode, such as an edit field; otherwise null lets the
        // parent's own check decide.
        return v.isClickable() || v.isFocusableInTouchMode() ? v : null;
    }

    private static boolean contains(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open: a view at x 0 with width 100 holds x 0 to 99.9 but not 100.
        return x >= at[0] && x < at[0] + v.getWidth() && y >= at[1] && y < at[1] + v.getHeight();
    }

    private static boolean within(View v, View ancestor) {
        // The walk starts at v itself, so a control that takes its own touch is within itself; a
        // null taker gives false.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) return true;
        }
        return false;
    }

    /**
     * Every shown control with an id (a clickable view, or a text with words) has a size and lies
     * on the screen, but along the way that its list, scroll view or pager moves it.
     */
    private static void checkControls(View window) {
        check(window, false, false);
    }

    private static void check(View v, boolean xMoves, boolean yMoves) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only non-blank text counts as words, so a TextView holding "  " is not checked unless it
        // is clickable.
        boolean words = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
        if (v.getId() != View.NO_ID && (v.isClickable() || words)) assertPlaced(v, xMoves, yMoves);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Once set, xMoves stays on for every descendant; a ViewPager counts even when it
            // cannot currently scroll.
            xMoves |= v.canScrollHorizontally(1) || v.canScrollHorizontally(-1) || v instanceof androidx.viewpager.widget.ViewPager;
            // yMoves likewise: a ScrollView, NestedScrollView or RecyclerView counts even when its
            // content fits.
            yMoves |= v.canScrollVertically(1) || v.canScrollVertically(-1) || v instanceof android.widget.ScrollView
                    || v instanceof androidx.core.widget.NestedScrollView || v instanceof androidx.recyclerview.widget.RecyclerView;
            for (int i = 0; i < g.getChildCount(); i++) check(g.getChildAt(i), xMoves, yMoves);
        }
    }

    private static void assertPlaced(View v, boolean xMoves, boolean yMoves) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A zero width or height fails even inside a scrolling parent.
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        // The control's left edge must be at least 0 and its right edge within the root's width,
        // unless an ancestor moves it horizontally.
        assertTrue(name(v) + " is off the screen at x " + at[0], xMoves || at[0] >= 0 && at[0] + v.getWidth() <= root.getWidth());
        assertTrue(name(v) + " is off the screen at y " + at[1], yMoves || at[1] >= 0 && at[1] + v.getHeight() <= root.getHeight());
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the exact characters, so "更多 " with a trailing space does not
        // match "更多".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(View v) {
        if (v == null) return "nothing";
        String id = "";
        try {
            // Ids that have no resource entry throw NotFoundException and are shown as # plus the
            // number instead.
            if (v.getId() != View.NO_ID) id = " " + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + v.getId();
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Gives labels for failure messages such as EditText username "alice".
        return v.getClass().getSimpleName() + id + text;
    }
}
