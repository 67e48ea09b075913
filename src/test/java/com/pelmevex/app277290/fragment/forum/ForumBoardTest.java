/*
 * Exercises the forum board end to end under Robolectric: AppRunner runs the app's start, then
 * ForumPlateActivity is opened the way the home forum card opens it. Each test starts the
 * StandInServer and clears the LoginManager singleton both before and after, so login state never
 * carries over. Helpers find the tab shown by the view pager and wait until its adapter has rows.
 * They lay lists out before reading texts and pop the next activity intent the Robolectric
 * application recorded. The tests click the board's views and check the popups, the list order or
 * count, the clipboard, or the started intent.
 */
package com.pelmevex.app277290.fragment.forum;

import static com.pelmevex.app277290.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Forum.ForumSearchActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.home.HomeForumFragment;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app277290.newforum.entity.ForumPublishPageParmer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.LoginManager;
import server.StandInServer;

/**
 * The forum board (ForumPlateFragment in ForumPlateActivity, as the home forum column's card
 * opens it): head, thread tabs, type and sort popups, pull-to-refresh, share, search, publish.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBoardTest {

    /**
     * Keeps the activity it launches, so start and followStarts work on the same task.
     */
    private final AppRunner runner = new AppRunner();

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
        // Clearing login in both setUp and tearDown keeps the singleton's state from leaking
        // between tests.
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    private static void login() {
        // User 7 and session tok-7 go into the server state first, so requests with this token
        // resolve to that user once the client logs in with it.
        StandInServer.state().users.put(7, new server.State.User(7, "Me", ""));
        StandInServer.state().sessions.put("tok-7", 7);
        LoginManager.getInstance().login(7, "tok-7", "Me", "");
    }

    /** The start, then the board the way the home forum column's card opens it. */
    private ForumPlateFragment openBoard(String fid) {
        // The start must run first, so the app's config is loaded before the board opens.
        runner.launch(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        // With a null fid no extra is set, which is the no-board case.
        if (fid != null) intent.putExtra("fid", fid);
        return ((ForumPlateActivity) runner.start(intent)).getPlateFragment();
    }

    private static ForumPlateTabFragment shownTab(ForumPlateFragment board) {
        // The pager adapter's item at the current index is the tab on screen; index 0 lists all
        // threads, 1 the digest, 2 the hot ones.
        return (ForumPlateTabFragment) board.pagerAdapter.getItem(board.viewpager.getCurrentItem());
    }

    private static ForumPlateFragment loaded(ForumPlateFragment board) {
        // A board counts as loaded only when the pager exists and the shown tab has at least one
        // row.
        waitUntil(() -> board.pagerAdapter != null && shownTab(board).adapter != null && shownTab(board).adapter.getDataItemCount() > 0);
        return board;
    }

    /** The texts the tab's list shows, laid out at the screen's size. */
    private static List<String> rows(ForumPlateTabFragment tab) {
        View list = tab.recyclerView.getRecycleView();
        HomeTestSupport.layout(list);
        return HomeTestSupport.texts(list);
    }

    private static Intent nextStarted() {
        // Each call consumes one recorded intent, so it returns the start caused by the click just
        // made.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void forumColumnCardOpensTheBoardWherePublishStartsPublishing() {
        login();
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        HomeFragment home = (HomeFragment) ((ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0")).getPage();
        // The column must have its fid set before the card is clicked, otherwise the board would
        // open with no fid.
        waitUntil(() -> home.getCurrentColumn() instanceof HomeForumFragment && ((HomeForumFragment) home.getCurrentColumn()).fid != -1);
        home.getCurrentColumn().getView().findViewById(R.id.rl_top_forum).performClick();
        Activity top = runner.followStarts();
        ForumPlateFragment board = loaded(((ForumPlateActivity) top).getPlateFragment());
        assertEquals("本地生活", board.tv_forum_name.getText().toString());
        // The board head shows one item, and the publish icon is visible.
        assertEquals(1, board.headAdapter.getDataItemCount());
        assertEquals(View.VISIBLE, board.iv_publish.getVisibility());
        board.iv_publish.performClick();
        Intent publish = nextStarted();
        assertEquals(NewForumPublish2Activity.class.getName(), publish.getComponent().getClassName());
        // Publishing carries the board's fid 1 in the pageParmer extra.
        assertEquals(1, ((ForumPublishPageParmer) publish.getSerializableExtra("pageParmer")).fid);
    }

    @Test
    public void publishWhileLoggedOutOpensLogin() {
        // setUp left the user logged out, so publish leads to login instead.
        ForumPlateFragment board = loaded(openBoard("1"));
        board.iv_publish.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void digestTabAndTypePopupNarrowTheThreadsAndTheTitleFollowsTheType() {
        ForumPlateFragment board = loaded(openBoard("1"));
        board.viewpager.setCurrentItem(1);
        ForumPlateTabFragment digest = shownTab(board);
        // The digest tab has 5 threads before any type is picked.
        waitUntil(() -> digest.adapter != null && digest.adapter.getDataItemCount() == 5);
        board.tv_forum_name.performClick();
        assertTrue(board.forumPopup.isShowing());
        assertEquals("[全部, 求助, 分享]", board.forumPopup.getTypeNames().toString());
        assertTrue(board.forumPopup.pick("分享"));
        // Picking 分享 reloads the digest with only its 2 threads, closes the popup, sets typeId to
        // 2 and shows the type name as the title.
        waitUntil(() -> digest.adapter.getDataItemCount() == 2);
        assertFalse(board.forumPopup.isShowing());
        assertEquals("分享", board.tv_forum_name.getText().toString());
        assertEquals(2, board.typeId);
        board.tv_forum_name.performClick();
        board.forumPopup.pick("全部");
        // 全部 brings back all 5 threads and the board name as the title.
        waitUntil(() -> digest.adapter.getDataItemCount() == 5);
        assertEquals("本地生活", board.tv_forum_name.getText().toString());
    }

    @Test
    public void sortPopupReordersTheShownTabOnly() {
        ForumPlateFragment board = loaded(openBoard("1"));
        ForumPlateTabFragment all = shownTab(board);
        // The default order puts the newest thread, 帖子25, first.
        assertEquals("本地生活帖子25", rows(all).get(0));
        assertEquals(View.VISIBLE, board.imv_filter.getVisibility());
        board.imv_filter.performClick();
        assertTrue(board.filterPopup.isShowing());
        assertTrue(board.filterPopup.pick("最多回复"));
        // The size check keeps get(0) from failing while the list is empty during the reload.
        waitUntil(() -> rows(all).size() > 0 && "本地生活帖子20".equals(rows(all).get(0)));
        assertEquals(2, all.sortId);
        // Sorting sets sortId 2 on the shown tab only; the digest tab keeps 0.
        assertEquals(0, ((ForumPlateTabFragment) board.pagerAdapter.getItem(1)).sortId);
        // the hot tab has its own order: no sorts there
        board.viewpager.setCurrentItem(2);
        assertEquals(View.GONE, board.imv_filter.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsTheShownTabAgainThenStops() throws ReflectiveOperationException {
        ForumPlateFragment board = loaded(openBoard("1"));
        StandInServer.state().home.addThread(StandInServer.state().forum, 1, "刚发的帖子", 9001);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // listener is read from the private mListener field and called by hand, as a pull would
        // call it.
        board.srf_refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(board.srf_refresh)).onRefresh();
        ForumPlateTabFragment all = shownTab(board);
        waitUntil(() -> "刚发的帖子".equals(rows(all).get(0)));
        // The new thread must come first, then the spinner must stop.
        waitUntil(() -> !board.srf_refresh.isRefreshing());
    }

    @Test
    public void closingTheSortPopupByItsIconTakesTheMaskAway() {
        ForumPlateFragment board = loaded(openBoard("1"));
        board.imv_filter.performClick();
        // The second click on the icon closes the popup it opened.
        board.imv_filter.performClick();
        assertFalse(board.filterPopup.isShowing());
        // The mask aml_layout is hidden along with the popup.
        assertEquals(View.GONE, board.aml_layout.getVisibility());
    }

    @Test
    public void pullWhileTheNextPageLoadsShowsTheFirstPageOnce() {
        ForumPlateFragment board = loaded(openBoard("1"));
        ForumPlateTabFragment all = shownTab(board);
        StandInServer.state().home.addThread(StandInServer.state().forum, 1, "刚发的帖子", 9001);
        // loadMore starts page 2, and refresh starts page 1 before page 2's answer is back.
        all.recyclerView.loadMore();
        all.recyclerView.refresh();
        waitUntil(() -> "刚发的帖子".equals(rows(all).get(0)));
        // 300 ms more lets a late page-2 answer arrive before counting.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // 10 rows is exactly the first page; the late page 2 must not be appended to the new list
        // or added twice.
        assertEquals(10, all.adapter.getDataItemCount());
    }

    @Test
    public void shareCopiesTheBoardLink() {
        ForumPlateFragment board = loaded(openBoard("1"));
        board.icon_share.performClick();
        assertNotNull(board.shareDialog);
        assertTrue(board.shareDialog.isShowing());
        // 复制链接 puts the board's link for fid 1 on the clipboard.
        assertTrue(board.shareDialog.clickItem("复制链接"));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/forum?fid=1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void searchOpensTheForumSearch() {
        // The search icon is visible only with search_mode set to 1 in the server settings.
        StandInServer.state().settings.put("search_mode", 1);
        ForumPlateFragment board = loaded(openBoard("1"));
        assertEquals(View.VISIBLE, board.imvSearch.getVisibility());
        board.imvSearch.performClick();
        assertEquals(ForumSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownBoardShowsTheFailureAndNoBoardShowsEmpty() {
        // fid 999 is unknown to the server, so the status view shows a failure and no pager is
        // built.
        ForumPlateFragment unknown = openBoard("999");
        waitUntil(() -> unknown.statusView.isFailed());
        assertNull(unknown.pagerAdapter);
        // No fid extra means there is no board to ask for, so the status view shows empty.
        ForumPlateActivity none = (ForumPlateActivity) runner.start(new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class));
        assertTrue(none.getPlateFragment().statusView.isEmptyShowing());
    }
}
