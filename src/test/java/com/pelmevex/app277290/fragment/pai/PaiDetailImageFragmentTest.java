package com.pelmevex.app277290.fragment.pai;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.launch.AppRunner;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRedPackageEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.pai.PaiReplyView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import publish.PublishFailEvent;
import publish.PublishSuccessEvent;
import router.QfRouter;
import server.PaiPostData;
import server.ScreensData;
import server.StandInServer;
import server.State;
import server.WalletState;

/** A pai image post's page: the post and its replies from the stand-in server, like, follow, reply, share, red packet, publish bar. */
@RunWith(RobolectricTestRunner.class)
public class PaiDetailImageFragmentTest {

    /**
     * Set by open or by a test building the screen itself, so tearDown can destroy it; it stays
     * null when no screen was built.
     */
    private ActivityController<PaiDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.startServer();
        LoginManager.getInstance().clearLogin();
        // Each test's clock starts again: the tap guards must not remember the last test's taps.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        com.wangjing.utilslibrary.ClickUtils.isFastDoubleClick();
        // The site's settings, as the start screen fetches them (poster, red packet, delete switches, ban text).
        final boolean[] loaded = {false};
        // The settings load answers asynchronously, so the callback sets a flag that the wait
        // below polls.
        settings.AppSettings.getInstance().loadBaseSettings(ok -> loaded[0] = ok);
        waitFor(() -> loaded[0]);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        StandInServer.stop();
    }

    private static State state() {
        return StandInServer.state();
    }

    /** Runs the main looper, its clock moving on (animations, debounced clicks), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall time, because idleFor moves only the looper's clock.
        long end = System.currentTimeMillis() + ScreenTestSupport.WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs the tasks due within the next 600 ms of looper time, and the short
            // sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more round after the condition holds lets UI work posted by the same answer run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private PaiDetailImageFragment open(Intent intent) {
        controller = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup();
        PaiDetailActivity a = controller.get();
        // The fragment is added only after the post loads, so both the fragment and its detail
        // entity must be present.
        waitFor(() -> a.getFragment() != null && a.getFragment().detailEntity != null);
        PaiDetailImageFragment f = a.getFragment();
        // A layout pass binds the list's rows, so their texts can be read.
        layout(f.getView());
        return f;
    }

    private PaiDetailImageFragment open(String id) {
        return open(new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", id));
    }

    private static List<String> shown(PaiDetailImageFragment f) {
        layout(f.getView());
        return texts(f.rv_content);
    }

    private static void tap(View v) {
        // Idling 600 ms first lets the previous tap's debounce expire; performClick returns true
        // only when a listener handled the click, and the final idle runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the job from the start ----

    @Test
    public void sideLinkOpensThePostWithItsRepliesFromTheStart() {
        // The side link with sid 1 resolves to PaiDetailActivity for post 1.
        Activity top = new AppRunner().launch("pelmevex://side?sid=1");
        assertTrue(String.valueOf(top), top instanceof PaiDetailActivity);
        PaiDetailActivity a = (PaiDetailActivity) top;
        waitFor(() -> a.getFragment() != null && a.getFragment().detailEntity != null);
        PaiDetailImageFragment f = a.getFragment();
        List<String> rows = shown(f);
        assertTrue(rows.toString(), rows.contains("周末去爬山，山顶的云海太美了，下次约上朋友一起来！"));
        assertTrue(rows.contains("#周末去哪儿#"));
        assertTrue(rows.contains("第12条回复"));   // the newest reply first
        assertEquals("山间小溪", ((TextView) f.getView().findViewById(com.pelmevex.app277290.R.id.tv_name)).getText().toString());
        assertEquals("12", f.paiCommentNum.getText().toString());
        assertEquals("12", f.paiZanNum.getText().toString());
        // The first page holds 10 of the 12 replies, so the footer offers more.
        assertEquals(10, f.adapter.getReplyList().size());
        assertEquals(BaseQfDelegateAdapter.FOOTER_MORE, f.adapter.getFooterState());
        assertTrue(f.hasMore);
    }

    @Test
    public void theAppsRouteTableOpensThePostPage() {
        assertEquals(PaiDetailActivity.class, QfRouter.getRouteClass(QfRouterClass.PaiDetailActivity));
    }

    // ---- content and replies ----

    @Test
    public void theNextPageOfRepliesComesAfterTheCursorAndAShortPageEndsPaging() {
        PaiDetailImageFragment f = open("1");
        assertEquals("第12条回复", f.adapter.getReplyList().get(0).getContent());
        f.loadingMore = true;   // as the list's scroll listener does at the bottom
        // The page is advanced by hand, as the scroll listener does, so loadMoreReplies asks for
        // page 2.
        f.page++;
        f.loadMoreReplies();
        // Page 2 holds the last 2 replies, 2 and 1, bringing the list to 12.
        waitFor(() -> f.adapter.getReplyList().size() == 12);
        f.rv_content.scrollToPosition(f.adapter.getItemCount() - 1);
        assertEquals("第2条回复", f.adapter.getReplyList().get(10).getContent());
        assertEquals("第1条回复", f.adapter.getReplyList().get(11).getContent());
        // A page shorter than 10 ends paging: the footer turns to no more, and both flags clear.
        assertEquals(BaseQfDelegateAdapter.FOOTER_NO_MORE, f.adapter.getFooterState());
        assertFalse(f.hasMore);
        assertFalse(f.loadingMore);
        assertTrue(shown(f).contains("没有更多回复"));
    }

    @Test
    public void aPostWithoutRepliesShowsTheEmptyFooterAndTheOldTitleBar() {
        // Post 2 has no replies and view_style 0.
        PaiDetailImageFragment f = open("2");
        assertEquals(0, f.adapter.getReplyList().size());
        assertEquals(BaseQfDelegateAdapter.FOOTER_EMPTY, f.adapter.getFooterState());
        assertEquals(View.VISIBLE, f.toolbar_old.getVisibility());   // view_style 0
        assertEquals(View.GONE, f.toolbar.getVisibility());
        // With zero counts the numbers are INVISIBLE, which keeps their space in the layout.
        assertEquals(View.INVISIBLE, f.paiCommentNum.getVisibility());
        assertEquals(View.INVISIBLE, f.paiZanNum.getVisibility());
    }

    @Test
    public void aReplyLinkShowsThatReplyAloneUntilTheFooterIsTapped() {
        // replyId 3 asks the page to show only that reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class)
                .putExtra("id", "1").putExtra("replyId", "3");
        PaiDetailImageFragment f = open(intent);
        assertEquals(1, f.adapter.getReplyList().size());
        assertEquals("第3条回复", f.adapter.getReplyList().get(0).getContent());
        assertEquals(BaseQfDelegateAdapter.FOOTER_RELOAD, f.adapter.getFooterState());
        List<String> rows = shown(f);
        assertTrue(rows.contains("查看全部回复"));
        // The footer is the list's last child.
        View footer = f.rv_content.getChildAt(f.rv_content.getChildCount() - 1);
        tap(footer);
        waitFor(() -> f.adapter.getReplyList().size() == 10);
        // Tapping the footer clears replyId to 0 and loads the normal first page, newest first.
        assertEquals(0, f.replyId);
        assertEquals("第12条回复", f.adapter.getReplyList().get(0).getContent());
    }

    @Test
    public void aMissingPostShowsTheServersWords() {
        controller = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "99")).setup();
        PaiDetailActivity a = controller.get();
        // The loading view starts empty or showing a loading text; the wait ends once it shows
        // anything else, which is the server's message.
        waitFor(() -> !"".equals(a.mLoadingView.getText().toString()) && !a.mLoadingView.getText().toString().contains("加载中"));
        assertEquals("内容不存在或已被删除", a.mLoadingView.getText().toString());
        // When loading fails, no fragment is added.
        assertNull(a.getFragment());
    }

    @Test
    public void withoutHandedDataThePageLoadsThePostItself() {
        controller = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class)).setup();
        // The fragment is given no post data and only id "1", so it must fetch the post itself.
        PaiDetailImageFragment f = PaiDetailImageFragment.newInstance(null, "1", 0, -1, false, false, "详情", "0");
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(com.pelmevex.app277290.R.id.fl_pai_detail, f).commitNow();
        waitFor(() -> f.detailEntity != null);
        assertTrue(shown(f).contains("周末去爬山，山顶的云海太美了，下次约上朋友一起来！"));
    }

    @Test
    public void footerStatesFollowThePageSizeAndTheReplyCount() {
        PaiDetailImageFragment f = open("2");
        // Worked cases: a full page of 10 with 30 replies gives more; 7 with 3 gives no more; 7
        // with 0 gives empty; a null list with 5 also gives empty and clears hasMore.
        f.updateFooter(items(10), 30);
        assertEquals(BaseQfDelegateAdapter.FOOTER_MORE, f.adapter.getFooterState());
        assertTrue(f.hasMore);
        f.updateFooter(items(7), 3);
        assertEquals(BaseQfDelegateAdapter.FOOTER_NO_MORE, f.adapter.getFooterState());
        assertFalse(f.hasMore);
        f.updateFooter(items(7), 0);
        assertEquals(BaseQfDelegateAdapter.FOOTER_EMPTY, f.adapter.getFooterState());
        f.updateFooter(null, 5);
        assertEquals(BaseQfDelegateAdapter.FOOTER_EMPTY, f.adapter.getFooterState());
        assertFalse(f.hasMore);
    }

    /**
     * n blank entities; these tests vary only the list's size and the reply count passed beside
     * it.
     */
    private static List<ModuleItemEntity> items(int n) {
        List<ModuleItemEntity> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(new ModuleItemEntity());
        return out;
    }

    // ---- like ----

    @Test
    public void aLikeGoesToTheServerAndASecondTapTakesItBack() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        assertEquals(0, f.detailEntity.getIs_liked());
        tap(f.rlPaiDetailLike);
        // Waits for the button to be enabled again and the count to reach 13, one more than post
        // 1's 12.
        waitFor(() -> f.rlPaiDetailLike.isEnabled() && f.detailEntity.getLike_num() == 13);
        assertEquals("13", f.paiZanNum.getText().toString());
        assertEquals(1, f.detailEntity.getIs_liked());
        // The new liker is put first in liked_users.
        assertEquals(7, f.detailEntity.getLiked_users().get(0).getUid());
        synchronized (state()) {
            assertTrue(likers(1).contains(7));
        }
        // A second tap takes the like back: the count returns to 12, and the server no longer
        // lists user 7.
        tap(f.rlPaiDetailLike);
        waitFor(() -> f.rlPaiDetailLike.isEnabled() && f.detailEntity.getLike_num() == 12);
        assertEquals("12", f.paiZanNum.getText().toString());
        assertEquals(0, f.detailEntity.getIs_liked());
        synchronized (state()) {
            assertFalse(likers(1).contains(7));
        }
    }

    /**
     * Lists the uids the server holds as likers of a post; callers hold the State lock.
     */
    private static List<Integer> likers(int post) {
        List<Integer> out = new ArrayList<>();
        for (ScreensData.Like l : state().screens.paiLikes.get(post)) out.add(l.uid);
        return out;
    }

    @Test
    public void aRefusedLikePutsTheCountBack() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        synchronized (state()) {
            state().sessions.clear();   // the server no longer knows the session: ret 1001
        }
        tap(f.rlPaiDetailLike);
        // When the server refuses the like, the count returns to 12 and the entity stays unliked.
        waitFor(() -> f.rlPaiDetailLike.isEnabled() && "12".equals(f.paiZanNum.getText().toString()));
        assertEquals(0, f.detailEntity.getIs_liked());
        assertEquals(12, f.detailEntity.getLike_num());
    }

    @Test
    public void aGuestsLikeOpensLogin() {
        PaiDetailImageFragment f = open("1");
        // No sign-in in this test, so the tap starts the login screen.
        tap(f.rlPaiDetailLike);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- follow ----

    @Test
    public void followingTheAuthorTurnsTheButtonIntoChat() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        TextView follow = f.getView().findViewById(com.pelmevex.app277290.R.id.tv_follow_user);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        // After the follow is accepted, the button turns into a chat button and stays enabled.
        waitFor(() -> "聊天".equals(follow.getText().toString()));
        synchronized (state()) {
            assertTrue(state().followsOf(7).contains(101));
        }
        assertEquals(1, f.detailEntity.getAuthor().getIs_followed());
        assertTrue(follow.isEnabled());
    }

    @Test
    public void theAuthorSeesNoFollowButton() {
        ScreenTestSupport.signIn(101, "山间小溪");
        PaiDetailImageFragment f = open("1");
        assertEquals(View.GONE, f.getView().findViewById(com.pelmevex.app277290.R.id.tv_follow_user).getVisibility());
    }

    // ---- reply ----

    @Test
    public void theReplyBoxSendsAReplyThatGoesOnTopAndCounts() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        tap(f.ll_write_comment);
        // The reply box is a dialog that appears once the write area has been tapped.
        waitFor(() -> f.replyView != null && f.replyView.getDialog() != null && f.replyView.getDialog().isShowing());
        PaiReplyView box = f.replyView;
        box.getInput().setText("风景真好");
        tap(box.getSendButton());
        // 11 rows: the first page's 10 plus the new reply, placed on top.
        waitFor(() -> f.adapter.getReplyList().size() == 11);
        assertEquals("风景真好", f.adapter.getReplyList().get(0).getContent());
        // The reply count goes from 12 to 13 both on screen and in the entity.
        assertEquals("13", f.paiCommentNum.getText().toString());
        assertEquals(13, f.detailEntity.getReply_num());
        synchronized (state()) {
            // The server's newest reply is the one sent, by user 7.
            PaiPostData.Reply last = state().paiPosts.replies.get(state().paiPosts.replies.size() - 1);
            assertEquals(7, last.uid);
            assertEquals("风景真好", last.content);
        }
    }

    @Test
    public void anEmptyReplyIsNotSentAndAClosedPostRefusesReplies() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        tap(f.ll_write_comment);
        waitFor(() -> f.replyView != null && f.replyView.getDialog() != null && f.replyView.getDialog().isShowing());
        // With an empty input nothing is sent, so the list stays at 10.
        tap(f.replyView.getSendButton());
        // An always-true condition still runs one 600 ms looper round before returning.
        waitFor(() -> true);
        assertEquals(10, f.adapter.getReplyList().size());
        synchronized (state()) {
            // Replies are closed on the server after the page has loaded, so the next send is
            // refused there.
            state().paiPosts.posts.get(1).replyBan = true;
        }
        f.replyView.getInput().setText("还能回复吗");
        tap(f.replyView.getSendButton());
        // The send button is enabled again once the refusal comes back.
        waitFor(() -> f.replyView.getSendButton().isEnabled());
        assertEquals(10, f.adapter.getReplyList().size());
        // The box stays open, and the server still counts 12 replies.
        assertTrue(f.replyView.getDialog().isShowing());
        synchronized (state()) {
            assertEquals(12, state().paiPosts.replyCount(1));
        }
    }

    @Test
    public void aClosedPostHidesTheCommentButtonAndShowsTheBanText() {
        synchronized (state()) {
            // Closed before the page opens, so the page is built already knowing it.
            state().paiPosts.posts.get(1).replyBan = true;
        }
        PaiDetailImageFragment f = open("1");
        assertEquals(View.GONE, f.paiComment.getVisibility());
        assertFalse(f.ll_write_comment.isEnabled());
        assertEquals("作者已关闭回复", f.tv_tips.getText().toString());
    }

    // ---- share, poster, collect, delete ----

    private static List<String> dialogTexts() {
        // The most recently shown dialog, read through its whole view tree.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return texts(d.getWindow().getDecorView());
    }

    private static void tapDialogEntry(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        tap(v);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePanelCollectsThePostOnTheServer() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        tap(f.rlShare);
        waitFor(() -> f.sharePopup != null && f.sharePopup.getDialog() != null && f.sharePopup.getDialog().isShowing());
        List<String> entries = dialogTexts();
        // One entry names the author and the site's pai name taken from the configuration.
        assertTrue(entries.toString(), entries.contains("来自山间小溪的" + com.qianfanyun.skinlibrary.helper.ConfigHelper.getPaiName(f.getContext())));
        assertTrue(entries.contains("生成海报"));
        assertFalse(entries.contains("删除"));   // not the author
        assertTrue(f.shareEnabled);
        // 收藏 collects the post, and the server records user 7 as a collector.
        tapDialogEntry("收藏");
        waitFor(() -> f.detailEntity.getIs_collected() == 1);
        synchronized (state()) {
            assertTrue(state().paiPosts.posts.get(1).collectors.contains(7));
        }
    }

    @Test
    public void thePosterShowsThePostsShareLink() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        tap(f.relativeShare);
        waitFor(() -> f.sharePopup != null && f.sharePopup.getDialog() != null && f.sharePopup.getDialog().isShowing());
        tapDialogEntry("生成海报");
        waitFor(() -> true);
        // The poster shows the server's base address followed by wap/pai?id=1.
        assertTrue(dialogTexts().contains(StandInServer.baseUrl() + "wap/pai?id=1"));
    }

    @Test
    public void aScreenshotIsOfferedWithThePostsShareLinkOnceShared() {
        ScreenTestSupport.signIn(7, "小明");
        PaiDetailImageFragment f = open("1");
        // A cache path is passed to the screenshot helper directly; its calls below stand for
        // screenshots being taken.
        String shot = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png").getPath();
        screenshot.FileChooserHelper screenshots = screenshot.FileChooserHelper.getInstance(f.getContext());
        // before any share: the picture alone
        screenshots.onScreenshotTaken(shot);
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        tap(f.relativeShare);
        waitFor(() -> f.sharePopup != null && f.sharePopup.getDialog() != null && f.sharePopup.getDialog().isShowing());
        // Once the share panel has been opened, the screenshot dialog also shows the post's share
        // link.
        screenshots.onScreenshotTaken(shot);
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(StandInServer.baseUrl() + "wap/pai?id=1"));
    }

    @Test
    public void theAuthorDeletesThePostAndThePageCloses() {
        ScreenTestSupport.signIn(101, "山间小溪");
        PaiDetailImageFragment f = open("1");
        tap(f.rlShare);
        waitFor(() -> f.sharePopup != null && f.sharePopup.getDialog() != null && f.sharePopup.getDialog().isShowing());
        // Only the author's panel offers the red packet entry, and it offers delete too.
        assertTrue(dialogTexts().contains("发红包"));   // the author may put a red packet on it
        tapDialogEntry("删除");
        // Deleting closes the page, which the wait accepts as either a detached fragment or a
        // finishing activity.
        waitFor(() -> f.getActivity() == null || f.getActivity().isFinishing());
        synchronized (state()) {
            assertTrue(state().paiPosts.posts.get(1).deleted);
        }
    }

    // ---- red packet ----

    @Test
    public void aPostWithARedPacketShowsItAndTheShareTip() {
        synchronized (state()) {
            // A paid order of 5 is seeded with target type 4 and target id 1, the same target pair
            // the send events below use for post 1.
            WalletState.SentPacket p = new WalletState.SentPacket();
            p.orderId = 41;
            p.targetType = 4;
            p.targetId = 1;
            p.num = 5;
            p.paid = true;
            state().wallet.orders.put(41, p);
        }
        PaiDetailImageFragment f = open("1");
        assertEquals(View.VISIBLE, f.rlRedPacket.getVisibility());
        assertEquals(View.VISIBLE, f.share_tip.getVisibility());
        assertEquals("分享领红包", f.share_tip.getText().toString());
        assertEquals(41, f.redPackage.getId());
        // Six seconds of looper time later the share tip has hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, f.share_tip.getVisibility());
    }

    @Test
    public void redPacketStatesPickTheIcon() {
        PaiDetailImageFragment f = open("1");
        assertEquals(View.GONE, f.rlRedPacket.getVisibility());   // none on the post
        PaiRedPackageEntity empty = new PaiRedPackageEntity();
        // A packet with status 2 shows the icon but no share tip.
        empty.setStatus(2);
        f.updateRedPacket(empty);
        assertEquals(View.VISIBLE, f.rlRedPacket.getVisibility());
        assertEquals(View.GONE, f.share_tip.getVisibility());
        // A null packet hides the icon.
        f.updateRedPacket(null);
        assertEquals(View.GONE, f.rlRedPacket.getVisibility());
    }

    // ---- the publish-status bar ----

    @Test
    public void thePublishBarRunsUntilThePostIsPublished() {
        // SHOW_UPLOAD makes the page show the publish bar and the transparent layer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class)
                .putExtra("id", "1").putExtra("SHOW_UPLOAD", true);
        PaiDetailImageFragment f = open(intent);
        assertEquals(View.VISIBLE, f.tv_publish_status.getVisibility());
        assertTrue(f.tv_publish_status.getText().toString().startsWith("发布中"));
        assertNotNull(f.transparentLayer);
        // A success event hides both the bar and the layer and leaves publishFailed false.
        MyApplication.getBus().post(new PublishSuccessEvent());
        waitFor(() -> f.tv_publish_status.getVisibility() == View.GONE);
        assertEquals(View.GONE, f.transparentLayer.getVisibility());
        assertFalse(f.publishFailed);
    }

    @Test
    public void aFailedPublishOffersTheDrafts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class)
                .putExtra("id", "1").putExtra("SHOW_UPLOAD", true);
        PaiDetailImageFragment f = open(intent);
        // A failure event hides the bar but keeps the layer, which now leads to the drafts notice
        // when tapped.
        MyApplication.getBus().post(new PublishFailEvent());
        waitFor(() -> f.tv_publish_status.getVisibility() == View.GONE);
        assertTrue(f.publishFailed);
        assertEquals(View.VISIBLE, f.transparentLayer.getVisibility());
        tap(f.transparentLayer);
        assertTrue(dialogTexts().contains("内容发送失败，您可前往草稿箱查看"));
    }

    // ---- events from other screens ----

    @Test
    public void aDeletedReplyTakesItsRepliesOffTheCount() {
        PaiDetailImageFragment f = open("1");
        com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity gone = f.adapter.getReplyList().get(0);
        // The removed reply is given 2 replies of its own, so the count drops by three.
        gone.setReply_num("2");
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent(null, gone));
        waitFor(() -> f.adapter.getReplyList().size() == 9);
        assertEquals("9", f.paiCommentNum.getText().toString());   // 12 - (2 + 1)
        assertFalse(f.adapter.getReplyList().contains(gone));
    }

    @Test
    public void aReplyMadeElsewhereCountsOnlyForThisPost() {
        PaiDetailImageFragment f = open("1");
        // An event for post 2 changes nothing; the one for post 1 takes the count from 12 to 13.
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.pai.ReplyInfoEvent(2, 0, "", "0"));
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.pai.ReplyInfoEvent(1, 0, "", "0"));
        waitFor(() -> true);
        assertEquals("13", f.paiCommentNum.getText().toString());
    }

    @Test
    public void aRedPacketSentToThePostReloadsIt() {
        PaiDetailImageFragment f = open("1");
        assertEquals(View.GONE, f.rlRedPacket.getVisibility());
        synchronized (state()) {
            WalletState.SentPacket p = new WalletState.SentPacket();
            p.orderId = 42;
            p.targetType = 4;
            p.targetId = 1;
            p.num = 3;
            p.paid = true;
            state().wallet.orders.put(42, p);
        }
        MyApplication.getBus().post(new event.RedPacketSendEvent(4, 2));   // another post: nothing
        waitFor(() -> true);
        assertEquals(0, f.redPackage.getId());
        // The matching event reloads the post and picks up order 42.
        MyApplication.getBus().post(new event.RedPacketSendEvent(4, 1));
        waitFor(() -> f.redPackage.getId() == 42);
        assertEquals(View.VISIBLE, f.rlRedPacket.getVisibility());
    }
}
