/*
 * Exercises the post page SystemPostActivity against StandInServer, using the data PostTestSupport
 * seeds: post 101 with 12 replies in a forum that allows anonymous replies, and post 102 without.
 * open() builds the activity from the intent JumpUtils would send, then polls the main looper
 * until url becomes nonzero, which the tests treat as the page being loaded. Assertions look at
 * three things: the HTML and JavaScript recorded by Robolectric's WebView shadow, the views on
 * screen, and the server State read under its lock. tearDown destroys the activity first, then
 * stops the server.
 */
package com.pelmevex.app277290.activity.Forum;

import static com.pelmevex.app277290.activity.Forum.PostTestSupport.AUTHOR;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.POST;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.QUIET_POST;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.READER;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.postIntent;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.signIn;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import db.UserDataStore;
import server.ForumData;
import server.StandInServer;
import server.State;

/** The post page: opening a post, like and collect, replying, sharing and following, paging, history and leaving. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {

    private Application app;
    /**
     * Kept so tearDown can pause, stop and destroy whichever page the test built.
     */
    private ActivityController<SystemPostActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PostTestSupport.start(app);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        StandInServer.stop();
    }

    /** Opens the post the way JumpUtils does and waits until its page is shown. */
    private SystemPostActivity open(String tid) {
        controller = Robolectric.buildActivity(SystemPostActivity.class, postIntent(app, tid)).setup();
        SystemPostActivity activity = controller.get();
        // Tid 999 never gets a url, so waiting would only time out; that test waits for the error
        // text instead.
        if (!"999".equals(tid)) waitUntil(() -> activity.url != 0);
        return activity;
    }

    private static String text(SystemPostActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String pageHtml(SystemPostActivity a) {
        // The post is rendered through loadDataWithBaseURL, so the data of the last such call is
        // the HTML on screen.
        return shadowOf(a.getIWebview().getWebView()).getLastLoadDataWithBaseURL().data;
    }

    private static ForumData.Post serverPost(String tid) {
        State st = StandInServer.state();
        // The lookup happens under the State lock, and the returned Post is read afterwards, once
        // the server has answered.
        synchronized (st) {
            return st.forum.posts.get(Integer.parseInt(tid));
        }
    }

    /**
     * Walks the tree depth first, adding the text of each TextView in child order.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static TextView entry(Dialog dialog, String label) {
        return find(dialog.getWindow().getDecorView(), label);
    }

    /**
     * Depth first; returns the first TextView whose text equals label exactly, or null if none
     * does.
     */
    private static TextView find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), label);
                if (t != null) return t;
            }
        }
        return null;
    }

    private Intent nextStarted(SystemPostActivity a) {
        // getNextStartedActivity consumes the intent, so each call returns the next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    // ---- Open a post

    @Test
    public void openPost_showsTheServersPageTitleReplyCountAndPageCount() {
        SystemPostActivity a = open(POST);
        String html = pageHtml(a);
        assertTrue(html.contains("周末去哪儿玩"));
        assertTrue(html.contains("第1条回复"));
        // Replies go ten to a page, so page 1 holds replies 1 to 10 and reply 11 is absent; 12
        // replies make 2 pages.
        assertFalse(html.contains("第11条回复"));
        assertEquals("12", text(a, R.id.tv_reply_num));
        assertEquals("1/2", text(a, R.id.tv_page));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void openPost_fromADeepLink_readsTheTidOfTheLink() {
        // The deep link uses the app_name_pinyin string as its scheme, post as its host, and the
        // tid as a query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.app_name_pinyin) + "://post?tid=102"));
        link.setClass(app, SystemPostActivity.class);
        controller = Robolectric.buildActivity(SystemPostActivity.class, link).setup();
        SystemPostActivity a = controller.get();
        waitUntil(() -> a.url != 0);
        assertTrue(pageHtml(a).contains("今天天气不错"));
        assertEquals("1/1", text(a, R.id.tv_page));
    }

    @Test
    public void openPost_unknownTid_showsTheServersError() {
        SystemPostActivity a = open("999");
        // Waits until the loading view is showing and its text reports a failure.
        waitUntil(() -> a.mLoadingView.isShowing() && a.mLoadingView.getText().toString().contains("失败"));
        assertEquals("加载失败(2)，点击重试", a.mLoadingView.getText().toString());
    }

    // ---- Like and collect

    @Test
    public void like_countsOnTheServerAndASecondTapUndoesIt() {
        signIn(READER);
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.rl_forum_detail_like).performClick();
        // The test also waits for followInProgress to be false, so the second tap is not made
        // while that flag is still set.
        waitUntil(() -> "1".equals(text(a, R.id.post_zan_num)) && !a.followInProgress);
        assertTrue(serverPost(POST).likes.contains(READER));
        assertEquals(View.VISIBLE, a.findViewById(R.id.post_zan_num).getVisibility());
        // The page learns the new count through client_update_like in evaluated JavaScript.
        assertTrue(shadowOf(a.getIWebview().getWebView()).getLastEvaluatedJavascript().contains("client_update_like(1)"));

        a.findViewById(R.id.rl_forum_detail_like).performClick();
        // Unliking back to zero hides the count view and leaves its text empty rather than showing
        // 0.
        waitUntil(() -> a.findViewById(R.id.post_zan_num).getVisibility() == View.GONE && !a.followInProgress);
        assertFalse(serverPost(POST).likes.contains(READER));
        assertEquals("", text(a, R.id.post_zan_num));
    }

    @Test
    public void collect_togglesOnTheServerAndTellsTheUser() {
        signIn(READER);
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.rl_collect).performClick();
        // mediaPosition reflects the collected state here: 1 after collecting, 0 after undoing it.
        waitUntil(() -> a.mediaPosition == 1);
        assertTrue(serverPost(POST).collects.contains(READER));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_collect).performClick();
        waitUntil(() -> a.mediaPosition == 0);
        assertFalse(serverPost(POST).collects.contains(READER));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectedPost_opensCollected() {
        signIn(READER);
        // The collect is seeded on the server before opening, so the page's starting state must
        // come from the server's answer.
        serverPost(POST).collects.add(READER);
        SystemPostActivity a = open(POST);
        assertEquals(1, a.mediaPosition);
    }

    // ---- Reply

    @Test
    public void reply_fetchesTheAnonymousConfigSendsAndTheCountGrows() {
        signIn(READER);
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.ll_say_post).performClick();
        // The dialog shows asynchronously, so the test waits until it exists before reading it.
        waitUntil(() -> a.jsReplyView != null && a.jsReplyView.getDialog() != null);
        // Forum 1 allows anonymous replies, switched off at first.
        assertEquals(1, a.replyConfig.hideUser);
        assertFalse(a.jsReplyView.getAnonymousSwitch().isChecked());
        // A parent means the switch is attached inside the dialog; the quiet-post test checks for
        // a null parent instead.
        assertNotNull(a.jsReplyView.getAnonymousSwitch().getParent());

        a.jsReplyView.getInput().setText("我也想去");
        a.jsReplyView.getSendButton().performClick();
        // The 12 seeded replies plus this one make 13, so index 12 is the new reply.
        waitUntil(() -> "13".equals(text(a, R.id.tv_reply_num)));
        ForumData.Post post = serverPost(POST);
        assertEquals(13, post.replies.size());
        assertEquals("我也想去", post.replies.get(12).content);
        assertEquals(READER, post.replies.get(12).uid);
        // Thirteen replies still fit in 2 pages, since 11 to 20 replies make 2, so the indicator
        // stays 1/2.
        assertEquals("1/2", text(a, R.id.tv_page));
        // The new reply reaches the page through a client_comment_user call.
        assertTrue(shadowOf(a.getIWebview().getWebView()).getLastEvaluatedJavascript().startsWith("javascript:client_comment_user("));
    }

    @Test
    public void reply_inAForumWithoutAnonymity_hasNoSwitch() {
        signIn(READER);
        SystemPostActivity a = open(QUIET_POST);
        a.findViewById(R.id.ll_say_post).performClick();
        waitUntil(() -> a.jsReplyView != null && a.jsReplyView.getDialog() != null);
        assertEquals(0, a.replyConfig.hideUser);
        assertEquals(null, a.jsReplyView.getAnonymousSwitch().getParent());
    }

    @Test
    public void reply_emptyIsNotSent() {
        signIn(READER);
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.ll_say_post).performClick();
        waitUntil(() -> a.jsReplyView != null && a.jsReplyView.getDialog() != null);
        // Sending with an empty input is refused on the device, and the server still holds the
        // seeded 12 replies.
        a.jsReplyView.getSendButton().performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(12, serverPost(POST).replies.size());
    }

    // ---- Share and follow

    @Test
    public void share_showsThePanelWithThePostsTitleAndLink() {
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.icon_share).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        List<String> shown = texts(panel.getWindow().getDecorView());
        assertTrue(shown.contains("周末去哪儿玩"));
        // The share link has the form baseUrl + "wap/thread/view-thread/tid/" + tid.
        assertTrue(shown.contains(StandInServer.baseUrl() + "wap/thread/view-thread/tid/101"));
    }

    @Test
    public void screenshot_isOfferedForSharingWhileThePostIsShown() {
        SystemPostActivity a = open(POST);
        String shot = new java.io.File(app.getCacheDir(), "shot.png").getPath();
        screenshot.FileChooserHelper screenshots = screenshot.FileChooserHelper.getInstance(a);
        // Reports a screenshot as taken while the post is in front, which should bring up a
        // sharing offer with the post's link.
        screenshots.onScreenshotTaken(shot);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains(StandInServer.baseUrl() + "wap/thread/view-thread/tid/101"));
        // another screen in front: a screenshot is not this post's
        controller.pause();
        screenshots.onScreenshotTaken(shot);
        // While the page is paused no new dialog appears, so the latest dialog is still the
        // earlier offer.
        assertSame(offer, ShadowDialog.getLatestDialog());
        controller.resume();
        screenshots.onScreenshotTaken(shot);
        assertNotSame(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void share_beforeThePostLoaded_asksToWait() {
        // Only create() has run, so the post has not loaded when sharing is requested.
        controller = Robolectric.buildActivity(SystemPostActivity.class, postIntent(app, POST)).create();
        controller.get().showShareDialog();
        assertEquals("加载中，请稍后操作...", ShadowToast.getTextOfLatestToast());
        // Let the load under way finish: an answer arriving after the test would be dropped with
        // the looper, and the settings holder (one per process) would wait for it in later tests.
        controller.start().resume();
        // The load finishes here, within this test.
        waitUntil(() -> controller.get().url != 0);
    }

    @Test
    public void share_askedByThePage_showsThePanel() {
        SystemPostActivity a = open(POST);
        // The page requests sharing by posting an event on the app bus tagged with the activity's
        // eventTag. The panel is checked straight after the post, with no waiting.
        com.pelmevex.app277290.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent(a.eventTag));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("周末去哪儿玩"));
    }

    @Test
    public void followAuthor_throughTheBridge_followsOnTheServer() {
        signIn(READER);
        SystemPostActivity a = open(POST);
        // Calls the JS bridge as the page would. The callback name passed in comes back as the
        // evaluated script onFollow(1); once the follow succeeds.
        a.wapInterface.followUser(0, "onFollow");
        waitUntil(() -> "关注用户成功".equals(ShadowToast.getTextOfLatestToast()));
        State st = StandInServer.state();
        synchronized (st) {
            assertTrue(st.followsOf(READER).contains(AUTHOR));
        }
        assertEquals("onFollow(1);", shadowOf(a.getIWebview().getWebView()).getLastEvaluatedJavascript());
    }

    // ---- Paging, history, leaving

    @Test
    public void jumpToPage_loadsThatPageFromTheServer() {
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.icon_share).performClick();
        // The page-jump entry sits in the share panel; tapping it puts the current page and the
        // page total into loadingDialog's title.
        entry(ShadowDialog.getLatestDialog(), "跳页").performClick();
        assertEquals("当前1/2页", a.loadingDialog.getTitleView().getText().toString());
        a.loadingDialog.getEditText().setText("2");
        a.loadingDialog.getConfirmView().performClick();
        // Page 2 holds replies 11 and 12.
        waitUntil(() -> pageHtml(a).contains("第11条回复"));
        assertFalse(pageHtml(a).contains("第1条回复<"));
        assertEquals("2/2", text(a, R.id.tv_page));
    }

    @Test
    public void jumpToPage_outsideThePages_isRefused() {
        SystemPostActivity a = open(POST);
        // The value is entered without opening the dialog first. Page 3 is past the post's 2
        // pages, so it is refused and currentPage stays 1.
        a.loadingDialog.getEditText().setText("3");
        a.loadingDialog.getConfirmView().performClick();
        assertEquals("请输入正确的页数", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.currentPage);
    }

    @Test
    public void pageChangeFromThePage_updatesTheIndicator() {
        SystemPostActivity a = open(POST);
        // A page change from the bridge reaches the indicator asynchronously, hence the wait.
        a.wapInterface.changePage(2);
        waitUntil(() -> "2/2".equals(text(a, R.id.tv_page)));
    }

    @Test
    public void openingAPost_savesTheReadHistory() {
        signIn(READER);
        open(POST);
        // The local history's first entry is this post with its title and reply count, and the
        // server records the post id for READER as well.
        List<ViewHistoryItemEntity> history = UserDataStore.getInstance().getViewHistory(READER);
        assertEquals(101, history.get(0).getSide_id());
        assertEquals("周末去哪儿玩", history.get(0).getContent());
        assertEquals(12, history.get(0).getNum_replay());
        State st = StandInServer.state();
        synchronized (st) {
            assertEquals(Integer.valueOf(101), st.forum.history.get(READER).get(0));
        }
    }

    @Test
    public void exitPostType1_opensTheHomeScreen() {
        SystemPostActivity a = open(POST);
        // Type 1 finishes the page and starts MainTabActivity.
        a.wapInterface.exitPost(1);
        waitUntil(a::isFinishing);
        Intent next = nextStarted(a);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- Rules

    @Test
    public void pageCount_tenRepliesAPage_atLeastOne() {
        SystemPostActivity a = open(POST);
        // Replies are counted ten to a page, rounded up, with at least one page: 0 gives 1, 10
        // gives 1, 11 gives 2 and 25 gives 3, the same as the server's ForumData.pageCount.
        assertEquals(1, a.calcPageCount(0));
        assertEquals(1, a.calcPageCount(10));
        assertEquals(2, a.calcPageCount(11));
        assertEquals(3, a.calcPageCount(25));
        assertEquals(ForumData.pageCount(25), a.calcPageCount(25));
    }

    @Test
    public void fastDoubleClick_secondTapWithinASecondIsDropped() {
        SystemPostActivity a = open(POST);
        // The first call records the click time and returns false, and the call right after it
        // falls within a second and returns true. Backdating lastClickTime2 by 1500 ms lets the
        // next call through.
        assertFalse(a.isFastDoubleClick());
        assertTrue(a.isFastDoubleClick());
        a.lastClickTime2 = System.currentTimeMillis() - 1500;
        assertFalse(a.isFastDoubleClick());
    }

    @Test
    public void urlOverride_telDialsAndWebLinksOpenTheWebScreen() {
        SystemPostActivity a = open(POST);
        // True means the activity handled the URL itself. A tel: URL opens the dialer with the
        // same URI, and a web URL starts SystemWebviewActivity with the URL as its url extra.
        assertTrue(a.afterShouldOverrideUrlLoading("tel:10086"));
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());

        assertTrue(a.afterShouldOverrideUrlLoading("https://example.com/a"));
        Intent web = nextStarted(a);
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("url"));
    }

    @Test
    public void urlOverride_x5WebLinksStayInThePage_unknownSchemesFallThrough() {
        SystemPostActivity a = open(POST);
        // For X5 requests, a web URL returns false and starts nothing, so it loads in the page. An
        // unknown scheme also returns false, and only tel: is handled.
        assertFalse(a.handleUrlOverride(x5Request("https://example.com/b")));
        assertEquals(null, nextStarted(a));
        assertFalse(a.handleUrlOverride(x5Request("nosuchapp://open")));
        assertTrue(a.handleUrlOverride(x5Request("tel:10010")));
        assertEquals(Intent.ACTION_DIAL, nextStarted(a).getAction());
    }

    private static com.tencent.smtt.export.external.interfaces.WebResourceRequest x5Request(String url) {
        // A minimal X5 request in which only the URL differs between calls.
        return new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void loginGates_likeReplyAndTheBridgesReplyOpenLoginWhenSignedOut() {
        // No one is signed in, because PostTestSupport.start cleared the login.
        SystemPostActivity a = open(POST);
        a.findViewById(R.id.rl_forum_detail_like).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // Resets the double-click guard so this tap, made right after the first, is not dropped.
        a.lastClickTime2 = 0;
        a.findViewById(R.id.ll_say_post).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        a.wapInterface.replyThread();
        // The bridge call reaches the activity asynchronously, so the test polls until an intent
        // is queued.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The signed-out like never reached the server.
        assertFalse(serverPost(POST).likes.contains(READER));
    }
}
