package com.pelmevex.app277290.fragment.pai;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app277290.ScreenTestSupport;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.module_delegate_adapter.InfoFlowUserAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.State;

/** The 24-hour active list: users ranked by what they did in the last day, a page at a time, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaiActiveFragmentTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, so comments seeded in one test never reach another.
        ScreenTestSupport.startServer();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * commitNow attaches the fragment at once, so its views and adapter exist when this returns;
     * tabId goes straight to newInstance.
     */
    private static PaiActiveFragment show(int tabId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiActiveFragment f = PaiActiveFragment.newInstance(tabId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /**
     * Each listed user is one InfoFlowUserAdapter delegate, so their count is the number of rows.
     */
    private static int rows(PaiActiveFragment f) {
        return f.delegateAdapter.findAdaptersByType(InfoFlowUserAdapter.class).size();
    }

    @Test
    public void mostActiveUsersComeFirstPageByPage() {
        State st = StandInServer.state();
        List<Integer> uids;
        synchronized (st) {
            uids = new java.util.ArrayList<>(st.users.keySet());
            // the first user comments three times, eleven more once each (a second page)
            for (int i = 0; i < 3; i++) st.pai.addComment(1, 0, uids.get(0), "评论" + i);
            for (int i = 1; i <= 11; i++) st.pai.addComment(1, 0, uids.get(i), "来了");
        }
        PaiActiveFragment f = show(0);
        assertEquals(0, f.tabId);
        // The first page holds 10 rows, and the user with three comments is first.
        waitFor(() -> rows(f) == 10);
        assertEquals(uids.get(0).intValue(), f.delegateAdapter.findAdaptersByType(InfoFlowUserAdapter.class).get(0).getModuleData().getUser_id());
        layout(f.recyclerView);
        List<String> shown = texts(f.recyclerView);
        // Row text for three interactions in the last day.
        assertTrue(shown.toString(), shown.contains("24小时内互动3次"));
        assertTrue(shown.contains(st.users.get(uids.get(0)).username));

        // The second page brings the remaining 2 users, for 12 rows.
        f.recyclerView.loadMore();
        waitFor(() -> rows(f) == 12);
        // A third request finds nothing, so the footer turns to no more and the count stays at 12.
        f.recyclerView.loadMore();
        waitFor(() -> f.delegateAdapter.getFooterState() == BaseQfDelegateAdapter.FOOTER_NO_MORE);
        assertEquals(12, rows(f));
    }

    @Test
    public void noActivityInTheLastDayShowsTheEmptyNotice() {
        // Nothing is seeded, so the list answer is empty and the loading view shows its empty
        // notice.
        PaiActiveFragment f = show(2);
        waitFor(() -> f.loadingView.isEmptyShowing());
        assertEquals(0, rows(f));
    }

    @Test
    public void unreachableServerShowsTheFailureAndATapRetries() {
        // The server is stopped before the fragment asks, so the first request fails.
        StandInServer.stop();
        PaiActiveFragment f = show(0);
        waitFor(() -> f.loadingView.isFailed());
        State st;
        try {
            // startServer declares IOException, which this test does not declare, so the exception
            // is wrapped; the restarted server has fresh state, which is why st is read again
            // afterwards.
            ScreenTestSupport.startServer();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        st = StandInServer.state();
        synchronized (st) {
            st.pai.addComment(1, 0, st.users.keySet().iterator().next(), "回来了");
        }
        // Tapping the loading view's text starts the request again, and it now finds the one
        // seeded user.
        f.loadingView.getTextEmpty().performClick();
        waitFor(() -> rows(f) == 1);
    }

    @Test
    public void anActiveUpdateAndATopRefreshKeepTheList() {
        PaiActiveFragment f = show(2);
        waitFor(() -> f.loadingView.isEmptyShowing());
        // An ActiveUpdateEvent is posted on the app bus before the refresh; the list must still
        // reload after it.
        com.pelmevex.app277290.MyApplication.getBus().post(new event.ActiveUpdateEvent(true, 1, "来过"));
        State st = StandInServer.state();
        synchronized (st) {
            st.pai.addComment(1, 0, st.users.keySet().iterator().next(), "来了");
        }
        f.scrollToTopAndRefresh();
        // Moves the main looper a second forward so any delayed refresh work runs before the wait.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        waitFor(() -> rows(f) == 1);
    }
}
