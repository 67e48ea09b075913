/*
 * Launches the app through AppRunner against the StandInServer and walks its bottom tabs. Each
 * module's page comes from ModuleFragmentFactory and sits under a tag main_tab_ plus its position.
 * Tests may add modules to the server state before launching. Then they tap the tab bar, reach the
 * channel's HomeFragment and its columns, lay lists out and click rows by title. They follow the
 * activity a click starts. Login is cleared before and after each test because later checks depend
 * on being logged out.
 */
package com.pelmevex.app277290.fragment.home;

import static com.pelmevex.app277290.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.fragment.ChatFragment;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.ShortVideoFragment;
import com.pelmevex.app277290.fragment.TabPlaceholderFragment;
import com.pelmevex.app277290.fragment.channel.ChannelActivity;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app277290.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app277290.fragment.discover.DiscoveryFragment;
import com.pelmevex.app277290.fragment.forum.ForumPlateFragment;
import com.pelmevex.app277290.fragment.forum.ForumPlateTabFragment;
import com.pelmevex.app277290.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app277290.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.util.StaticUtil;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app277290.wedgit.ModuleFragmentFactory;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import server.StandInServer;

/**
 * The home tabs from the start: each module's page as ModuleFragmentFactory makes it, the home
 * tab's columns (FragmentFactory), the forum tab's board, the discovery tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private final AppRunner runner = new AppRunner();

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    private static Fragment page(MainTabActivity main, int position) {
        // The main activity tags each tab's page with main_tab_ and its position.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + position);
    }

    private static void tapTab(MainTabActivity main, int position) {
        ((LinearLayout) main.findViewById(R.id.main_tab_bar)).getChildAt(position).performClick();
    }

    private static Map<String, Object> module(String type, String name) {
        // Each call adds a module to the server's layout; every test calls it before
        // runner.launch. The returned map takes extra keys such as cloud or float_entrance.
        return StandInServer.state().addModule(type, name);
    }

    @Test
    public void homeTabShowsItsChannelColumnsEachLoadingWhenShown() {
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        HomeFragment home = (HomeFragment) ((ChannelFragment) page(main, 0)).getPage();
        waitUntil(() -> home.pagerAdapter != null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) titles.add(home.tabLayout.getTitleView(i).getText().toString());
        // The home channel shows four columns, and the title bar reads 首页.
        assertEquals("[本地生活, 热门版块, 活动, 小说]", titles.toString());
        assertEquals("首页", home.mainTabBar.getTitle().toString());
        HomeForumFragment forum = (HomeForumFragment) home.getCurrentColumn();
        // The first column is the forum column, with its 20-thread first page.
        waitUntil(() -> forum.adapter != null && forum.adapter.getDataItemCount() == 20);
        assertEquals("本地生活", forum.tv_forum_name.getText().toString());
        home.tabLayout.getTitleView(2).performClick();
        // Tapping title 2 makes the activities column current, and it loads its 10 rows once
        // shown.
        MultiHomeActivityFragment activities = (MultiHomeActivityFragment) home.getCurrentColumn();
        waitUntil(() -> activities.adapter != null && activities.adapter.getDataItemCount() == 10);
    }

    /** The row of the list under the column's view whose title reads title (the list laid out first). */
    private static View row(Fragment column, String title) {
        HomeTestSupport.layout(column.getView());
        return rowIn(column.getView(), title);
    }

    private static View rowIn(View v, String title) {
        // A matching TextView's parent is taken as the row to click; the search is depth-first in
        // child order and returns null if no text matches.
        if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowIn(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aRowOpensWhatItShows() {
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        HomeFragment home = (HomeFragment) ((ChannelFragment) page(main, 0)).getPage();
        waitUntil(() -> home.getCurrentColumn() instanceof HomeForumFragment && ((HomeForumFragment) home.getCurrentColumn()).adapter != null
                && ((HomeForumFragment) home.getCurrentColumn()).adapter.getDataItemCount() == 20);
        row(home.getCurrentColumn(), "本地生活帖子25").performClick();
        SystemPostActivity post = (SystemPostActivity) runner.followStarts();
        // url turns nonzero once the post has loaded, and the web view's data then holds the
        // thread title.
        waitUntil(() -> post.url != 0);
        assertTrue(shadowOf(post.getIWebview().getWebView()).getLastLoadDataWithBaseURL().data.contains("本地生活帖子25"));
        // Finishing the post returns to the home tab for the next column.
        post.finish();
        home.tabLayout.getTitleView(1).performClick();
        HomeForumHotFragment hot = (HomeForumHotFragment) home.getCurrentColumn();
        waitUntil(() -> hot.delegateAdapter != null && hot.delegateAdapter.getDataItemCount() == 2);
        row(hot, "二手市场").performClick();
        ForumPlateActivity board = (ForumPlateActivity) runner.followStarts();
        // The board opened from a hot-board row is the one whose row was clicked.
        waitUntil(() -> "二手市场".equals(board.getPlateFragment().forumName));
    }

    @Test
    public void aColumnShownAgainListsAndOpensAgain() {
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        HomeFragment home = (HomeFragment) ((ChannelFragment) page(main, 0)).getPage();
        waitUntil(() -> home.getCurrentColumn() instanceof HomeForumFragment && ((HomeForumFragment) home.getCurrentColumn()).adapter != null);
        Fragment forum = home.getCurrentColumn();
        showColumn(home, 1);
        waitUntil(() -> row(home.getCurrentColumn(), "二手市场") != null);
        Fragment hot = home.getCurrentColumn();
        showColumn(home, 3);
        // The jump to column 3 drops the views of columns 0 and 1.
        waitUntil(() -> forum.getView() == null && hot.getView() == null);
        showColumn(home, 0);
        // Coming back rebuilds the forum column's view, and its rows must list and open as before.
        waitUntil(() -> row(home.getCurrentColumn(), "本地生活帖子25") != null);
        row(home.getCurrentColumn(), "本地生活帖子25").performClick();
        SystemPostActivity post = (SystemPostActivity) runner.followStarts();
        waitUntil(() -> post.url != 0);
        post.finish();
        showColumn(home, 1);
        // The hot column also lists again after its view was rebuilt.
        waitUntil(() -> row(home.getCurrentColumn(), "二手市场") != null);
    }

    /** Taps the column's tab and runs the frames that end the pager's scroll (a jump drops far columns' views then). */
    private static void showColumn(HomeFragment home, int position) {
        home.tabLayout.getTitleView(position).performClick();
        for (int frame = 0; frame < 2; frame++) {
            // Each frame idles the main looper for a second and then steps the pager's scroll; two
            // frames let the smooth scroll to a far tab finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.viewPager.computeScroll();
        }
    }

    @Test
    public void mineTabShowsItsChannelColumn() {
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        tapTab(main, 3);
        // Tab 3 is the 我的 channel, whose only column is the hot boards.
        assertShowsTheHotBoardsColumn((ChannelFragment) page(main, 3));
    }

    /** The link usercenter, rerouted by JumpUtils to channel?cid=4, opens the 我的 channel as a screen. */
    @Test
    public void usercenterLinkShowsTheMineChannelColumn() {
        ChannelActivity top = (ChannelActivity) runner.launch("pelmevex://usercenter");
        // The launched screen's first fragment is the ChannelFragment of that channel.
        assertShowsTheHotBoardsColumn((ChannelFragment) top.getSupportFragmentManager().getFragments().get(0));
    }

    private static void assertShowsTheHotBoardsColumn(ChannelFragment channel) {
        HomeFragment mine = (HomeFragment) channel.getPage();
        waitUntil(() -> mine.pagerAdapter != null);
        // The channel's first column is titled 热门版块 and lists 2 boards.
        assertEquals("热门版块", mine.pagerAdapter.getPageTitle(0).toString());
        HomeForumHotFragment hot = (HomeForumHotFragment) mine.getCurrentColumn();
        waitUntil(() -> hot.delegateAdapter != null && hot.delegateAdapter.getDataItemCount() == 2);
    }

    @Test
    public void channelWithoutColumnsShowsTheEmptyCover() {
        // With cid:4 gone from the server, the 我的 channel has no columns.
        StandInServer.state().home.channels.remove("cid:4");
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        tapTab(main, 3);
        HomeFragment mine = (HomeFragment) ((ChannelFragment) page(main, 3)).getPage();
        waitUntil(() -> mine.loadingView.isEmptyShowing());
        // The empty cover shows, but the title bar still names the tab.
        assertEquals("我的", mine.mainTabBar.getTitle().toString());
    }

    @Test
    public void forumTabShowsItsBoardWithThreadTabs() {
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        tapTab(main, 1);
        // The forum tab's page is the board itself, not a ChannelFragment.
        ForumPlateFragment board = (ForumPlateFragment) page(main, 1);
        waitUntil(() -> board.pagerAdapter != null && board.headAdapter.getDataItemCount() == 1);
        assertEquals(3, board.pagerAdapter.getCount());
        assertEquals("精华", board.pagerAdapter.getPageTitle(1).toString());
        ForumPlateTabFragment all = (ForumPlateTabFragment) board.pagerAdapter.getItem(0);
        // The board has three thread tabs, 精华 second, and its first tab lists a first page of 10
        // threads.
        waitUntil(() -> all.adapter != null && all.adapter.getDataItemCount() == 10);
        assertEquals("本地生活", board.forumName);
    }

    @Test
    public void findTabShowsTheDiscoveryEntries() {
        module("find", "发现");
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        // The added find module comes after the launch config's modules, at position 4.
        tapTab(main, 4);
        DiscoveryFragment discovery = (DiscoveryFragment) ((ChannelFragment) page(main, 4)).getPage();
        waitUntil(() -> discovery.adapter != null && discovery.adapter.getDataItemCount() == 2);
    }

    @Test
    public void cloudTabShowsTheCloudContentItsModuleNames() {
        Map<String, Object> cloud = new LinkedHashMap<>();
        cloud.put("target_id", 2);
        cloud.put("content_type", 3);
        module("cloud", "云").put("cloud", cloud);
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        tapTab(main, 4);
        // The cloud module with target_id 2 and content_type 3 shows the 视频宫格 text.
        waitUntil(() -> AppRunner.visibleTexts(main).contains("视频宫格"));
    }

    @Test
    public void tinyVideoTabListsTheServersShortVideosNewestFirst() {
        module("tiny_video", "小视频");
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        tapTab(main, 4);
        ShortVideoFragment page = (ShortVideoFragment) page(main, 4);
        waitUntil(() -> page.getList() != null && page.getList().adapter.getItemCount() > 0);
        NewDetailVideoFragment list = page.getList();
        // The short video list holds 5 items, and the first has target_id 205.
        assertEquals(205, list.adapter.getItem(0).getTarget_id());
        assertEquals(5, list.adapter.getItemCount());
    }

    @Test
    public void eachModuleTypeGetsItsPage() {
        // Clearing the modules makes positions 0 to 9 follow the order of the calls below.
        StandInServer.state().modules.clear();
        module("dynamic", "首页");
        module("message", "消息");
        module("tiny_video", "小视频");
        module("publish", "发布");
        // define_direct_type 1 makes this define module a web page; the define at position 5 has
        // no type and gets no page.
        module("define", "网页").put("define_direct_type", 1);
        module("define", "自定义");
        module("tribe", "支部");
        Map<String, Object> cloud = new LinkedHashMap<>();
        cloud.put("target_id", 2);
        cloud.put("content_type", 3);
        module("cloud", "云").put("cloud", cloud);
        Map<String, Object> entrance = new LinkedHashMap<>();
        entrance.put("link", "pelmevex://sign");
        module("category_message_native", "分类").put("float_entrance", entrance);
        module("something_new", "新");
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        assertTrue(ModuleFragmentFactory.createFragment(main, 0) instanceof ChannelFragment);
        // The dynamic module becomes a channel with cid "0".
        assertEquals("0", ModuleFragmentFactory.createFragment(main, 0).getArguments().getString("cid"));
        assertTrue(ModuleFragmentFactory.createFragment(main, 1) instanceof ChatFragment);
        ShortVideoFragment video = (ShortVideoFragment) ModuleFragmentFactory.createFragment(main, 2);
        assertEquals(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB, video.getType());
        // publish gets no page from the factory.
        assertNull(ModuleFragmentFactory.createFragment(main, 3));
        assertTrue(ModuleFragmentFactory.createFragment(main, 4) instanceof SystemWebViewFragment);
        assertNull(ModuleFragmentFactory.createFragment(main, 5));
        // The tribe module gives ZhiBuListFragment while logged out and DangZhiBuFragment after
        // login, so the check depends on setUp having cleared login.
        assertTrue(ModuleFragmentFactory.createFragment(main, 6) instanceof ZhiBuListFragment);
        LoginManager.getInstance().login(7, "tok-7", "Me", "");
        assertTrue(ModuleFragmentFactory.createFragment(main, 6) instanceof DangZhiBuFragment);
        BottomNovelOrVideoFragment cloudPage = (BottomNovelOrVideoFragment) ModuleFragmentFactory.createFragment(main, 7);
        // The cloud page receives target_id 2 and content_type 3 from the module's cloud map as
        // arguments.
        assertEquals(2, cloudPage.getArguments().getInt("target_id"));
        assertEquals(3, cloudPage.getArguments().getInt("content_type"));
        assertTrue(ModuleFragmentFactory.createFragment(main, 8) instanceof ClassifyHomeFragment);
        // The config read back for module 8 has no float_entrance, even though the module was
        // given one.
        assertNull(ConfigProvider.getInstance(main).getConfig().getLayout_setting().getModules().get(8).getFloat_entrance());
        // The unknown type something_new also gets a web view page.
        assertTrue(ModuleFragmentFactory.createFragment(main, 9) instanceof SystemWebViewFragment);
        // a tab the factory gives no page shows its title
        tapTab(main, 3);
        assertTrue(page(main, 3) instanceof TabPlaceholderFragment);
        assertTrue(AppRunner.visibleTexts(main).contains("发布"));
    }
}
