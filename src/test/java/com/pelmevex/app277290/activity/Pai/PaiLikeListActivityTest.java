/*
 * Drives PaiLikeListActivity under Robolectric against a local server that is started before each
 * test and stopped after it. Each test opens the screen through open, which puts the list type and
 * side_id on the intent. It then polls with waitFor until the adapter's data count reaches the
 * expected value, because rows appear only after the server answers. The shared controller field
 * lets tearDown take down whichever screen a test left open. Two tests open the screen while
 * holding the server state's lock, so the starting loading view can be checked before any reply
 * lands.
 */
package com.pelmevex.app277290.activity.Pai;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.ScreenTestSupport;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import event.BusEvent;
import router.QfRouter;
import com.qianfanyun.base.router.QfRouterClass;
import server.ScreensData;
import server.StandInServer;

/** The likers of a pai post or a forum thread, a page at a time, from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaiLikeListActivityTest {

    /**
     * Set by open or by a test that builds the screen itself; tearDown acts only when it is
     * non-null, so a test that destroys its own screen sets it back to null.
     */
    private ActivityController<PaiLikeListActivity> controller;

    @Before
    public void setUp() throws IOException {
        ScreenTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Takes the screen through pause, stop and destroy in lifecycle order before the server
        // goes down.
        if (controller != null) controller.pause().stop().destroy();
        StandInServer.stop();
    }

    /**
     * setup runs create, start and resume. A null listType leaves LIST_TYPE off the intent, so the
     * screen falls back on its own default; side_id is put even when it is null.
     */
    private PaiLikeListActivity open(Integer listType, String sideId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiLikeListActivity.class);
        if (listType != null) intent.putExtra(PaiLikeListActivity.LIST_TYPE, listType);
        intent.putExtra("side_id", sideId);
        controller = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * The adapter is cast to BaseQfDelegateAdapter so the tests can read the data count, which
     * leaves out the footer that getItemCount counts.
     */
    private static BaseQfDelegateAdapter adapter(PaiLikeListActivity a) {
        return (BaseQfDelegateAdapter) a.recyclerView.getRecycleView().getAdapter();
    }

    /**
     * Lays the list out first, so rows bound since the last data change exist as views when their
     * texts are collected in order.
     */
    private static List<String> shown(PaiLikeListActivity a) {
        layout(a.recyclerView.getRecycleView());
        return texts(a.recyclerView.getRecycleView());
    }

    @Test
    public void paiLikersComePagedNewestFirst() {
        PaiLikeListActivity a = open(PaiLikeListActivity.TYPE_PAI, "1");
        // The first page holds ten likers.
        waitFor(() -> adapter(a).getDataItemCount() == 10);
        List<String> rows = shown(a);
        assertEquals("糖糖", rows.get(0));   // uid 112 liked last
        // getmPage is the page the list will ask for next; after page 1 it is 2.
        assertEquals(2, a.recyclerView.getmPage());

        RecyclerView rv = a.recyclerView.getRecycleView();
        // Because getItemCount counts the footer and getDataItemCount does not, position
        // getItemCount() - 1 is the footer row.
        rv.scrollToPosition(adapter(a).getItemCount() - 1);   // the footer comes into view: page 2
        layout(rv);
        // Page 2 adds two rows to the first ten, making 12.
        waitFor(() -> adapter(a).getDataItemCount() == 12);
        assertTrue(shown(a).contains("山间小溪"));   // uid 101 liked first; the footer in view asks for page 3
        // Page 3 brings no rows, which switches the footer to FOOTER_NO_MORE and leaves the count
        // at 12.
        waitFor(() -> adapter(a).getFooterState() == BaseQfDelegateAdapter.FOOTER_NO_MORE);
        assertEquals(12, adapter(a).getDataItemCount());
        // The empty page 3 did not advance the page number past 3.
        assertEquals(3, a.recyclerView.getmPage());
        assertTrue(shown(a).contains("没有更多了"));
    }

    @Test
    public void theAppsRouteTableOpensTheLikersOfAPost() {
        // Resolves the screen from its route key and opens it with only side_id, so the screen's
        // default list type must still yield the pai likers.
        Class<?> target = QfRouter.getRouteClass(QfRouterClass.PaiLikeListActivity);
        assertEquals(PaiLikeListActivity.class, target);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtra("side_id", "1");
        controller = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup();
        PaiLikeListActivity a = controller.get();
        waitFor(() -> adapter(a).getDataItemCount() == 10);
        assertEquals("糖糖", shown(a).get(0));
    }

    @Test
    public void forumListShowsThreadLikersAfterTheFirstLoading() {
        PaiLikeListActivity a;
        // The reply is held back while this block holds the state's lock, so the forum list's
        // first loading view is still showing for the assertion.
        synchronized (StandInServer.state()) {   // the server answers once the screen is up
            a = open(PaiLikeListActivity.TYPE_FORUM, "1");
            assertTrue(a.mLoadingView.isShowing());
        }
        // The forum thread has two likers, and the loading view hides once they arrive.
        waitFor(() -> adapter(a).getDataItemCount() == 2);
        assertFalse(a.mLoadingView.isShowing());
        List<String> rows = shown(a);
        assertEquals("阿飞", rows.get(0));
        assertTrue(rows.contains("晴天"));
    }

    @Test
    public void anyOtherListTypeIsThePaiList() {
        // Seven is a list type the screen names neither as TYPE_PAI nor as TYPE_FORUM, yet the
        // same ten pai likers load.
        PaiLikeListActivity a = open(7, "1");
        waitFor(() -> adapter(a).getDataItemCount() == 10);
        a.recyclerView.refresh();   // a pull starts again at page 1
        // After the refresh the page is back at 2 with ten rows, so page 1 was read again and
        // replaced the list rather than being appended to it.
        waitFor(() -> a.recyclerView.getmPage() == 2);
        assertEquals(10, adapter(a).getDataItemCount());
    }

    @Test
    public void aMissingPostShowsTheFailureAndATapAsksAgain() {
        // No list type and side 9, which has no post on the server at first, so the first load
        // fails and the loading view shows the failure text.
        PaiLikeListActivity a = open(null, "9");
        waitFor(() -> a.mLoadingView.isShowing());
        assertEquals("加载失败(2)，点击重试", a.mLoadingView.getText().toString());
        synchronized (StandInServer.state()) {
            // Records a like by uid 105 on side 9 under the state's lock, so the retry finds
            // exactly one liker.
            ScreensData.like(StandInServer.state().screens.paiLikes, 9, 105, 1_700_000_000L);
        }
        // The loading view's first child takes the retry tap; the reload brings one row and hides
        // the failure view.
        a.mLoadingView.getChildAt(0).performClick();
        waitFor(() -> adapter(a).getDataItemCount() == 1);
        assertFalse(a.mLoadingView.isShowing());
    }

    @Test
    public void aPostNobodyLikedShowsEmpty() {
        PaiLikeListActivity a;
        synchronized (StandInServer.state()) {
            a = open(PaiLikeListActivity.TYPE_PAI, "2");
            assertFalse(a.mLoadingView.isShowing());   // the pai list shows no first loading
        }
        // Side 2 has no likers, so once the empty reply arrives the loading view appears with the
        // empty text.
        waitFor(() -> a.mLoadingView.isShowing());
        assertEquals("暂无内容", a.mLoadingView.getText().toString());
    }

    @Test
    public void aBusEventIsHandledOnceAndTheScreenLeavesTheBusWhenDestroyed() {
        PaiLikeListActivity a = open(PaiLikeListActivity.TYPE_PAI, "1");
        // A one-element array lets the lambda count its runs.
        int[] runs = {0};
        BusEvent e = new BusEvent(() -> runs[0]++);
        // The same event is posted twice but its action runs once, so the screen handles a given
        // BusEvent only once.
        MyApplication.getBus().post(e);
        MyApplication.getBus().post(e);
        assertEquals(1, runs[0]);
        // Destroyed here and the field nulled, so tearDown does not destroy it a second time.
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(MyApplication.getBus().isRegistered(a));
    }

    @Test
    public void theBackAreaClosesTheScreen() {
        PaiLikeListActivity a = open(PaiLikeListActivity.TYPE_PAI, "1");
        // rl_finish is the back area; a click finishes the activity.
        a.rl_finish.performClick();
        assertTrue(a.isFinishing());
    }
}
