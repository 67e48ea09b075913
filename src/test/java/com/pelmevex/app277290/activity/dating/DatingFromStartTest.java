/*
 * Starts the app from a deep link or from a home jump type, as a user would, and checks which
 * dating screen ends up on top and what it shows. Each test first seeds the server State through
 * DatingTestSupport.start, with the State locked while the test writes to it. It then launches
 * through AppRunner and polls the visible texts until the server's answer has been drawn.
 * DatingTestSupport.stop in tearDown ends the server and the login after every test, so no test
 * sees another's data.
 */
package com.pelmevex.app277290.activity.dating;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.DatingCharmListActivity;
import com.pelmevex.app277290.activity.DatingGiftActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.MatchmakerActivity;
import com.pelmevex.app277290.activity.My.DatingFootprintActivity;
import com.pelmevex.app277290.activity.My.MyMeetActivity;
import com.pelmevex.app277290.activity.NewFriendMeetActivity;
import com.pelmevex.app277290.activity.Pai.PaiFriendActivity;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.TopJiaoYouFragment;
import com.pelmevex.app277290.fragment.channel.ChannelFragment;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.util.JumpUtils;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.State;

/**
 * The dating jobs reached from the start as a user reaches them: the app's deep links
 * (SchemeCenterActivity -> JumpUtils) and the jump types of the home modules, each screen then
 * showing what the stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingFromStartTest {

    @After
    public void tearDown() {
        // Without this, the next test would meet a running server and a signed-in user left over
        // from this one.
        DatingTestSupport.stop();
    }

    private static String texts(Activity a) {
        // Joining with "|" lets a contains check demand neighbours in order. For example,
        // "小中|2魅力值" matches only when the name is directly followed by that value.
        return String.join("|", AppRunner.visibleTexts(a));
    }

    private static Activity launch(String link) {
        // A fresh AppRunner per link, so each launch starts from nothing.
        return new AppRunner().launch(link);
    }

    @Test
    public void charmRankFromDeepLink() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // NEAR and ME both like MID (type 1), which gives MID a count of 2, the figure awaited
            // below.
            st.dating.choose(NEAR, MID, 1);
            st.dating.choose(ME, MID, 1);
        }
        Activity top = launch("pelmevex://meetcharmrank");
        // The class name is the failure message, so a wrong landing screen says which screen it
        // was.
        assertTrue(top.getClass().getName(), top instanceof DatingCharmListActivity);
        waitFor(() -> texts(top).contains("小中|2魅力值"));
    }

    @Test
    public void charmRankSignedOutAsksForLogin() throws IOException {
        // Same link as charmRankFromDeepLink with nobody signed in, so the app shows LoginActivity
        // instead.
        DatingTestSupport.start(false);
        Activity top = launch("pelmevex://meetcharmrank");
        assertTrue(top.getClass().getName(), top instanceof LoginActivity);
    }

    @Test
    public void footprintsFromDeepLinkOpenTheTabOfTheLink() throws IOException {
        DatingTestSupport.start(true);
        // MID visits ME from another phone, so ME's "looked at me" list has one visit, counted
        // once in the awaited text.
        DatingTestSupport.post(DatingTestSupport.MID_TOKEN, "meet/visit", "uid", String.valueOf(ME));
        Activity top = launch("pelmevex://meet_visitor?type=1");
        assertTrue(top.getClass().getName(), top instanceof DatingFootprintActivity);
        waitFor(() -> texts(top).contains("看过你1次"));
    }

    @Test
    public void encountersFromDeepLink() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Only NEAR has liked ME, so NEAR's name is the row expected on the type=0 list.
            st.dating.choose(NEAR, ME, 1);
        }
        Activity top = launch("pelmevex://myencounter?type=0");
        assertTrue(top.getClass().getName(), top instanceof MyMeetActivity);
        waitFor(() -> texts(top).contains("小近"));
    }

    @Test
    public void giftsFromDeepLink() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.addGift(NEAR, ME, "玫瑰", 3);
        }
        Activity top = launch("pelmevex://mymeetgift");
        assertTrue(top.getClass().getName(), top instanceof DatingGiftActivity);
        waitFor(() -> texts(top).contains("玫瑰 x3"));
    }

    @Test
    public void matchmakerFromDeepLinkByMeetMode() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // The server's meet_mode decides where the same link goes. With 1 it lands on the
            // matchmaker screen showing wx_account; with 2, in the next test, it opens a chat.
            st.settings.put("meet_mode", 1);
            st.settings.put("wx_account", "hongniang01");
        }
        Activity top = launch("pelmevex://meetmatchmaker");
        assertTrue(top.getClass().getName(), top instanceof MatchmakerActivity);
        assertTrue(texts(top), texts(top).contains("微信号：hongniang01"));
    }

    @Test
    public void matchmakerInChatModeOpensTheChat() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.settings.put("meet_mode", 2);
            st.settings.put("chat_uid", String.valueOf(MID));
            st.settings.put("chat_nickname", "红娘");
        }
        Activity top = launch("pelmevex://meetmatchmaker");
        assertTrue(top.getClass().getName(), top instanceof ChatActivity);
        // The chat receives the uid as a string extra, hence the String.valueOf.
        assertEquals(String.valueOf(MID), top.getIntent().getStringExtra("uid"));
    }

    @Test
    public void meetCardsAndFindFriendsFromJumpTypes() throws IOException {
        DatingTestSupport.start(true);
        AppRunner runner = new AppRunner();
        // A null link starts the app on its home screen with no jump.
        Activity home = runner.launch(null);
        assertTrue(home.getClass().getName(), home instanceof MainTabActivity);
        // Jump type 18 leads to NewFriendMeetActivity and 17 to PaiFriendActivity, as the
        // following asserts check. The empty strings and 0 fill the other arguments.
        JumpUtils.jumpByType(home, 18, "", "", "", 0, "");
        // followStarts returns the activity that the jump started, which then becomes the context
        // for the next jump.
        Activity meet = runner.followStarts();
        assertTrue(meet.getClass().getName(), meet instanceof NewFriendMeetActivity);
        waitFor(() -> texts(meet).contains("小近"));
        JumpUtils.jumpByType(meet, 17, "", "", "", 0, "");
        Activity friends = runner.followStarts();
        assertTrue(friends.getClass().getName(), friends instanceof PaiFriendActivity);
        // The three names are checked as members of the list, so their order on screen does not
        // matter here.
        waitFor(() -> {
            List<String> t = AppRunner.visibleTexts(friends);
            return t.contains("小近") && t.contains("小中") && t.contains("小远");
        });
    }

    // Job: the making-friends column of the home tab (show_ret 21) shows the server's cards.
    @Test
    public void friendsColumnOfTheHomeTab() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // The seeded column makes a fifth tab, so it sits at index 4 below.
            st.home.addColumn("cid:0", 21, "交友", 21);
            st.settings.put("meet_notice", "本周六线下交友活动报名中");
        }
        MainTabActivity main = (MainTabActivity) launch(null);
        HomeFragment home = (HomeFragment) ((ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0")).getPage();
        // Tabs appear only after the home data loads, so the test waits for the adapter and the
        // count before touching index 4.
        waitFor(() -> home.pagerAdapter != null && home.tabLayout.getTabCount() == 5);
        assertEquals("交友", home.tabLayout.getTitleView(4).getText().toString());
        home.tabLayout.getTitleView(4).performClick();
        TopJiaoYouFragment column = (TopJiaoYouFragment) home.getCurrentColumn();
        // Three cards, one for each of the users other than ME. NEAR comes first, which fits the
        // nearest-first card order checked in DatingRulesTest.
        waitFor(() -> column.cardAdapter != null && column.cardAdapter.dataList.size() == 3);
        assertEquals("小近", column.cardAdapter.dataList.get(0).getUsername());
        // Only the count of one is checked, not the content of that item.
        assertEquals(1, column.topAdapter.getItemCount());
    }
}
