/*
 * Robolectric tests of PersonHomeActivity against StandInServer. setUp starts the server, clears
 * Robolectric's dialog record and turns ButterKnife taps back on; tearDown stops the server and
 * clears the login. Each test signs in as 102 and may seed server state under State's monitor. It
 * then opens 101's page, waits until homeData is set, and clicks header, dialog or active-bar
 * controls. It checks the server's follows, blacklists, greetings or gifts, and then the page and
 * toasts that follow.
 */
package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import dialog.ConfirmDialog;
import server.StandInServer;
import server.State;

/**
 * A user's home page (user 101 山间小溪 seen by 102 老街口): header and tabs from the server,
 * follow, blacklist, remove fan, say hi, gift and chat, each changing the server's state and the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    @Before
    public void setUp() throws IOException {
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ScreenTestSupport.startServer();
        // Resetting ShadowDialog makes getLatestDialog return only dialogs this test opened.
        ShadowDialog.reset();
        // ButterKnife's debounce flag is static, so a tap left pending by an earlier test would
        // otherwise block the first click here.
        PersonProfileTestBase.enableTaps();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    private static State st() {
        return StandInServer.state();
    }

    private PersonHomeActivity open(String uid) {
        // The uid is passed as a String extra; "0" is the no-user case in the last test.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", uid);
        PersonHomeActivity a = Robolectric.buildActivity(PersonHomeActivity.class, i).setup().get();
        return a;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> header(PersonHomeActivity a) {
        // The header is a RecyclerView, so it must be laid out before its rows, and their texts,
        // exist.
        layout(a.rv_header);
        return texts(a.rv_header);
    }

    private static boolean loaded(PersonHomeActivity a) {
        // homeData is null until the first load finishes. The gift test also compares its identity
        // to detect a reload.
        return a.homeData != null;
    }

    @Test
    public void headerAndTabsComeFromTheServerAndFollowChangesBoth() {
        signIn(102, "老街口");
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        assertEquals("山间小溪", a.tv_title_username.getText().toString());
        assertTrue(header(a).contains("粉丝 0"));
        assertEquals(View.VISIBLE, a.mPagerSlidingTabStrip.getVisibility());
        assertEquals("动态", a.pagerAdapter.getPageTitle(0).toString());

        // The first click follows: isFollow becomes 1, 102's follows gain 101, the fan count goes
        // from 0 to 1 and the top button switches to chat.
        a.rv_header.findViewById(R.id.btn_head_follow).performClick();   // 关注
        waitFor(() -> a.isFollow == 1);
        synchronized (st()) {
            assertTrue(st().followsOf(102).contains(101));
        }
        waitFor(() -> header(a).contains("粉丝 1"));
        assertTrue(header(a).contains("已关注"));
        assertEquals("聊天", a.btTopFollow.getText().toString());

        // Clicking while already following opens the unfollow popup instead of sending a request.
        // Its view confirms the unfollow.
        a.rv_header.findViewById(R.id.btn_head_follow).performClick();   // followed: the unfollow popup
        assertTrue(a.unfollowPopup.isShowing());
        a.unfollowView.performClick();
        waitFor(() -> a.isFollow == 0);
        synchronized (st()) {
            assertFalse(st().followsOf(102).contains(101));
        }
        waitFor(() -> header(a).contains("粉丝 0"));
        assertTrue(header(a).contains("关注"));
    }

    @Test
    public void blacklistFromTheShareDialogAndRemoveFan() {
        signIn(102, "老街口");
        synchronized (st()) {
            // 101 following 102 makes 101 a fan of the viewer, which is what adds the remove-fan
            // item to the dialog.
            st().followsOf(101).add(102);   // 101 is 102's fan
        }
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        a.rl_share.performClick();
        assertTrue(a.shareDialog.getItemTexts().containsAll(List.of("加入黑名单", "移除粉丝")));

        a.shareDialog.clickItem("移除粉丝");
        waitFor(() -> "移除粉丝成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st()) {
            assertFalse(st().followsOf(101).contains(102));
        }

        a.rl_share.performClick();
        a.shareDialog.clickItem("加入黑名单");
        // Adding to the blacklist asks for confirmation first, so the latest dialog is taken as
        // the ConfirmDialog.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.getConfirmButton().performClick();
        waitFor(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st()) {
            assertTrue(st().person.blacklistOf(102).contains(101));
        }
    }

    @Test
    public void afterBlacklistingTheShareDialogOffersRemoval() {
        signIn(102, "老街口");
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        // setBlacklist is called directly, not from the dialog. The success toast shows the server
        // added 101, and the dialog then offers removal.
        a.setBlacklist(0, "101");
        waitFor(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        a.rl_share.performClick();
        assertTrue(a.shareDialog.getItemTexts().contains("移出黑名单"));
    }

    @Test
    public void sayHiSendsThePickedGreetingOnce() {
        signIn(102, "老街口");
        synchronized (st()) {
            // The female gender, a dating profile and say_hi set to 1 in the config together make
            // the greeting button appear in the active bar.
            st().users.get(101).gender = 2;
            st().dating.profileOf(101);   // greetings go to users on the dating pages
        }
        Chat chat = new Chat();
        chat.setSay_hi(1);
        Global_icon icon = new Global_icon();
        icon.setChat(chat);
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getOther_setting().setGlobal_icon(icon);
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        assertEquals(View.VISIBLE, a.activeView.getVisibility());
        a.ivActive.performClick();
        idle();   // taps are debounced until the next main-loop turn
        assertEquals(View.VISIBLE, a.ivSayhi.getVisibility());
        a.ivSayhi.performClick();
        waitFor(() -> a.greetDialog != null && a.greetDialog.isShowing());
        android.widget.LinearLayout options = ((DatingHiDialog) a.greetDialog).getOptionsLayout();
        // The last option's text is the one the server must record in greetings.
        options.getChildAt(options.getChildCount() - 1).performClick();   // the last greeting
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st()) {
            assertTrue(st().dating.greetings.stream().anyMatch(g -> g.from == 102 && g.to == 101 && "周末有空一起喝杯咖啡吗？".equals(g.text)));
        }
        // A second greeting the same day: the server refuses, no list opens.
        a.greetDialog = null;
        idle();
        a.ivActive.performClick();
        idle();
        a.ivSayhi.performClick();
        // hiDialog closes when the server refuses the second greeting the same day, and no
        // greeting list opens.
        waitFor(() -> !a.hiDialog.isShowing());
        assertTrue(a.greetDialog == null);
    }

    @Test
    public void giftFromTheActiveButtonGoesToTheServerAndReloadsThePage() {
        signIn(102, "老街口");
        synchronized (st()) {
            st().users.get(101).gender = 2;
        }
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        a.ivActive.performClick();
        idle();
        assertEquals(View.VISIBLE, a.ivGift.getVisibility());
        a.ivGift.performClick();
        idle();
        // The gift dialog is a fragment added under the tag "gift".
        GiftDialog gifts = (GiftDialog) a.getSupportFragmentManager().findFragmentByTag("gift");
        // The server offers three gifts, and child 0 is the rose the assertion below names.
        waitFor(() -> gifts.getGiftList() != null && gifts.getGiftList().getChildCount() == 3);
        // The old reference is kept so that an identity change shows the page loaded again.
        Object before = a.homeData;
        gifts.getGiftList().getChildAt(0).performClick();   // 玫瑰
        waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st()) {
            assertTrue(st().dating.gifts.stream().anyMatch(g -> g.from == 102 && g.to == 101 && "玫瑰".equals(g.name)));
        }
        waitFor(() -> a.homeData != before);   // the page loads again after the gift
    }

    @Test
    public void chatOpensTheChatScreenAndSignedOutFollowAsksToLogIn() {
        signIn(102, "老街口");
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        a.rv_header.findViewById(R.id.btn_head_chat).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("101", chat.getStringExtra("uid"));
        assertEquals("山间小溪", chat.getStringExtra("nickname"));

        LoginManager.getInstance().clearLogin();
        // When signed out, a follow tap opens LoginActivity with PERSON_HOME set to 1 instead of
        // following.
        a.handleFollowClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("PERSON_HOME", 0));
    }

    @Test
    public void blacklistedViewerSeesTheServersPlaceholderAndNoTabs() {
        signIn(102, "老街口");
        synchronized (st()) {
            // 101 has blacklisted the viewer. The page then shows the server's placeholder text
            // and no tabs, and a follow tap only shows a refusal toast.
            st().person.blacklistOf(101).add(102);
        }
        PersonHomeActivity a = open("101");
        waitFor(() -> loaded(a));
        assertEquals(View.VISIBLE, a.ll_blacklist.getVisibility());
        assertEquals(View.GONE, a.mViewPager.getVisibility());
        assertEquals("你已被对方拉黑，无法查看TA的主页", a.tv_black_msg.getText().toString());
        a.handleFollowClick();
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privatePageShowsThePrivacyTextAndNoUidShowsEmpty() {
        signIn(102, "老街口");
        synchronized (st()) {
            // A private page makes loading fail with the privacy text.
            st().person.privatePages.add(101);
        }
        PersonHomeActivity a = open("101");
        waitFor(() -> a.mLoadingView.isFailed());
        assertTrue(a.mLoadingView.getText().toString().startsWith("该用户设置了主页隐私"));

        // With uid "0" the empty text is already there without waiting, so no load is awaited for
        // it.
        PersonHomeActivity empty = open("0");
        assertEquals("暂无内容", empty.mLoadingView.getText().toString());
    }
}
