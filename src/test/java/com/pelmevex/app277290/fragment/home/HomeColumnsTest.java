/*
 * Builds home columns with FragmentFactory and shows them in a plain AppCompatActivity host,
 * against a StandInServer each test starts and stops. show swaps the fragment into
 * android.R.id.content with commitNow, so its view exists before the test waits on its adapter.
 * The tests map column types to fragment classes and page the forum, hot-board and activity
 * columns. They also check that the forum column falls back to its cached page once the server
 * stops, and that discovery reloads on a logout event.
 */
package com.pelmevex.app277290.fragment.home;

import static com.pelmevex.app277290.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.fragment.DefaultFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.discover.DiscoveryFragment;
import com.pelmevex.app277290.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app277290.util.FragmentFactory;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.entity.event.LoginOutEvent;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/**
 * The home columns as FragmentFactory makes them, shown in a host: the forum column (card, paged
 * feed, cached page when the server fails), the hot boards, the activities by last_time, the
 * discovery tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeColumnsTest {

    private AppCompatActivity host;

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private <T extends Fragment> T show(T fragment) {
        // commitNow runs the transaction at once, so the fragment is created and attached before
        // show returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showRetMapsToItsColumn() {
        // The first argument picks the class: 3 the forum column, 6 the hot boards, 9 the
        // activities, 8 a web view, 13 a channel, 16 the cloud column.
        assertTrue(FragmentFactory.createFragment(3, 3, "", "", 0, false, null, "") instanceof HomeForumFragment);
        assertTrue(FragmentFactory.createFragment(6, 6, "", "", 0, false, null, "") instanceof HomeForumHotFragment);
        MultiHomeActivityFragment activities = (MultiHomeActivityFragment) FragmentFactory.createFragment(9, 9, "", "", 0, false, null, "");
        assertEquals(1, activities.getArguments().getInt("page"));
        // The activities column starts at page 1 with last_time "0".
        assertEquals("0", activities.getArguments().getString("last_time"));
        assertTrue(FragmentFactory.createFragment(8, 8, "https://a.example", "", 0, true, null, "") instanceof SystemWebViewFragment);
        assertTrue(FragmentFactory.createFragment(13, 13, "", "", 0, false, null, "") instanceof ChannelFragment);
        // A type the factory does not know, like 99, falls back to DefaultFragment.
        assertTrue(FragmentFactory.createFragment(99, 1, "", "", 0, false, null, "") instanceof DefaultFragment);
        assertTrue(FragmentFactory.createFragment(16, 16, "", "", 0, false, null, "") instanceof TopNovelOrVideoFragment);
    }

    @Test
    public void forumColumnShowsItsCardAndPagesThenTheCachedPageWhenTheServerFails() {
        HomeForumFragment column = show((HomeForumFragment) FragmentFactory.createFragment(3, 3, "", "", 0, false, null, ""));
        // After the first load the column holds 20 threads and page has moved on to 2.
        waitUntil(() -> column.adapter != null && column.adapter.getDataItemCount() == 20 && column.page == 2);
        assertEquals("本地生活", column.tv_forum_name.getText().toString());
        assertEquals(View.VISIBLE, column.rl_top_forum.getVisibility());
        // Loading at the current page appends the last 5 threads, for 25 in all.
        column.loadData(column.page);
        waitUntil(() -> column.adapter.getDataItemCount() == 25);
        // With the server stopped, a fresh column can only show what an earlier load cached.
        StandInServer.stop();
        HomeForumFragment again = show(HomeForumFragment.newInstance(3, 0, false, null));
        // The cached first page returns 20 rows with the card, and the loading view is hidden
        // rather than showing a failure.
        waitUntil(() -> again.adapter != null && again.adapter.getDataItemCount() == 20 && !again.loadingView.isShowing());
        assertEquals("本地生活", again.tv_forum_name.getText().toString());
    }

    @Test
    public void hotBoardsAndActivitiesPage() {
        HomeForumHotFragment hot = show(HomeForumHotFragment.newInstance(6, 0, false, null));
        waitUntil(() -> hot.delegateAdapter != null && hot.delegateAdapter.getDataItemCount() == 2);
        MultiHomeActivityFragment activities = show(MultiHomeActivityFragment.newInstance(9, 0, false, "", 1, "0", null));
        waitUntil(() -> activities.adapter != null && activities.adapter.getDataItemCount() == 10);
        // The first page moves lastTime on from "0", and that value is the cursor for page two.
        assertTrue(!"0".equals(activities.lastTime));
        activities.fetchPageData(9, 0, "", activities.page, activities.lastTime);
        // Page two adds the remaining 2 activities, 12 in all.
        waitUntil(() -> activities.adapter.getDataItemCount() == 12);
    }

    @Test
    public void discoveryShowsItsEntriesAndReloadsOnLogout() {
        DiscoveryFragment discovery = show(DiscoveryFragment.newInstance(null));
        waitUntil(() -> discovery.adapter != null && discovery.adapter.getDataItemCount() == 2);
        StandInServer.state().home.discovery.put("签到", new String[] {"pelmevex://sign", "每日签到"});
        // A LoginOutEvent on the app bus makes discovery reload, so the entry added on the server
        // appears as a third row.
        MyApplication.getBus().post(new LoginOutEvent());
        waitUntil(() -> discovery.adapter.getDataItemCount() == 3);
    }

    @Test
    public void cloudColumnShowsTheNovelItsDataSays() {
        TopNovelOrVideoFragment cloud = new TopNovelOrVideoFragment();
        android.os.Bundle args = new android.os.Bundle();
        // tab_id 16 is the cloud column, whose data sets displayType 1 and adds one child
        // fragment.
        args.putInt("tab_id", 16);
        cloud.setArguments(args);
        show(cloud);
        waitUntil(() -> cloud.displayType == 1 && cloud.getChildFragmentManager().getFragments().size() == 1);
    }
}
