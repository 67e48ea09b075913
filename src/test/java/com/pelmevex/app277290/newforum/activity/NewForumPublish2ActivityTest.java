package com.pelmevex.app277290.newforum.activity;

import static com.pelmevex.app277290.newforum.PublishTestSupport.click;
import static com.pelmevex.app277290.newforum.PublishTestSupport.nextStarted;
import static com.pelmevex.app277290.newforum.PublishTestSupport.startNext;
import static com.pelmevex.app277290.newforum.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app277290.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app277290.newforum.widget.RichEditor;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import draft.DraftHelper;
import draft.DraftManager;
import server.ForumData;
import server.StandInServer;

/** Publishing a post with the new publisher, entered the way the forum board's publish button enters it. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublish2ActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PublishTestSupport.start();
    }

    @After
    public void tearDown() {
        PublishTestSupport.stop();
    }

    /** The site's admin changes a setting; the app fetches the settings again (as at start). */
    private static void siteSetting(String key, Object value) {
        // The setting is stored on the server first, then fetched again; got is set only when the
        // load reports success, otherwise waitFor runs until its time limit.
        StandInServer.state().settings.put(key, value);
        java.util.concurrent.atomic.AtomicBoolean got = new java.util.concurrent.atomic.AtomicBoolean();
        settings.AppSettings.getInstance().loadBaseSettings(ok -> got.set(ok));
        waitFor(got::get);
    }

    private NewForumPublish2Activity open(int fid) {
        // navToActivityWithFid only records a start; startNext then builds the screen from that
        // intent.
        NewForumPublish2Activity.navToActivityWithFid(PublishTestSupport.caller(), fid);
        ActivityController<NewForumPublish2Activity> c = startNext(NewForumPublish2Activity.class);
        NewForumPublish2Activity a = c.get();
        // The screen is usable once its loading view is no longer showing.
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    private static void type(NewForumPublish2Activity a, String title, String text) {
        a.etTitle.setText(title);
        RichEditor editor = a.getmEditor();
        // The body is appended to the rich editor's text, while the title goes into etTitle.
        editor.getText().append(text);
    }

    @Test
    public void publishedPostReachesServerAndOpensBoard() {
        NewForumPublish2Activity a = open(1);
        assertEquals("本地生活", a.publishForumTitle.getText().toString());
        type(a, "周末去哪儿", "求推荐本地的好去处");
        // Typing alone leaves one draft in the editing state.
        assertEquals(1, DraftHelper.queryDrafts(DraftManager.STATE_EDITING).size());

        click(a.tvForumPublish);
        // await is true when the background task ends within WAIT_MS; a successful send's result
        // starts with "published".
        assertTrue(a.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        assertTrue(a.backgroundPublishTask.getLastResult().startsWith("published"));

        // The first post the server stores has id 1.
        ForumData.Post t = StandInServer.state().forum.posts.get(1);
        assertNotNull(t);
        assertEquals(1, t.fid);
        assertEquals(PublishTestSupport.UID, t.authorUid);
        assertEquals("周末去哪儿", t.post.getString("title"));
        // The body text is held in the first entry of items_data.
        assertTrue(t.post.getJSONArray("items_data").getJSONObject(0).getString("content").contains("求推荐本地的好去处"));
        Intent board = nextStarted(ForumPlateActivity.class);
        assertNotNull(board);
        // The board screen receives the fid as the string "1".
        assertEquals("1", board.getStringExtra("fid"));
        assertTrue(a.isFinishing());
        // After a successful send, no draft is left in either the editing or the publishing state.
        assertTrue(DraftHelper.queryDrafts(DraftManager.STATE_EDITING).isEmpty());
        assertTrue(DraftHelper.queryDrafts(DraftManager.STATE_PUBLISHING).isEmpty());
    }

    @Test
    public void titleIsRequiredOnlyWhenTheSiteSaysSo() {
        // With title_required at 1, the hint asks for a title and an untitled send stops with a
        // toast.
        siteSetting("title_required", 1);
        NewForumPublish2Activity a = open(1);
        assertEquals("请输入标题", a.etTitle.getHint().toString());
        type(a, "", "没有标题的内容");
        click(a.tvForumPublish);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.state().forum.posts.get(1));
        // The first screen is closed before the setting is changed back and a second screen is
        // opened.
        a.finish();

        siteSetting("title_required", 0);
        NewForumPublish2Activity b = open(1);
        assertEquals("请输入标题(可不填)", b.etTitle.getHint().toString());
        type(b, "", "没有标题的内容");
        click(b.tvForumPublish);
        assertTrue(b.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        assertNotNull(StandInServer.state().forum.posts.get(1));
        // Only one post reached the server (there is no id 2), so the refused first attempt sent
        // nothing.
        assertNull(StandInServer.state().forum.posts.get(2));
    }

    @Test
    public void emptyPostIsNotSent() {
        NewForumPublish2Activity a = open(1);
        // With nothing typed, publish shows the empty-content toast and sends nothing.
        click(a.tvForumPublish);
        assertEquals("内容为空，无法发布", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.state().forum.posts.get(1));
    }

    @Test
    public void boardThatRefusesPostsSaysWhy() {
        // Board 3's refusal is shown as a toast as soon as the screen loads.
        NewForumPublish2Activity a = open(3);
        assertEquals("只有管理员可以在本版发帖", ShadowToast.getTextOfLatestToast());
        type(a, "公告", "内容");
        click(a.tvForumPublish);
        // The loaded config has allow_publish 0, and no post reaches the server.
        assertEquals(0, ForumPublishDataManager.getInstance().publishInitConfig.allow_publish);
        assertNull(StandInServer.state().forum.posts.get(1));
    }

    @Test
    public void failedSendKeepsTheDraftAsFailed() {
        NewForumPublish2Activity a = open(1);
        type(a, "断网了", "这条发不出去");
        // With the server stopped, the send fails and the draft moves to the failed state with its
        // title and a network-error reason.
        StandInServer.stop();
        click(a.tvForumPublish);
        assertTrue(a.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        List<NewDraftEntity> failed = DraftHelper.queryDrafts(DraftManager.STATE_FAILED);
        assertEquals(1, failed.size());
        assertEquals("断网了", failed.get(0).getTitle());
        assertEquals("网络错误，发送失败", failed.get(0).getReason());
    }

    @Test
    public void payTipShowsForBoardsThatCharge() {
        NewForumPublish2Activity a = open(2);
        // Board 2 shows a tip with its posting fee.
        assertEquals(View.VISIBLE, a.zhifuTipMessage.getVisibility());
        assertEquals("在本版发帖需支付1元", a.zhifuTipMessage.getText().toString());
        type(a, "出闲置", "九成新自行车");
        click(a.tvForumPublish);
        assertTrue(a.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        // On a board that charges, the result starts with "pay " and the stored post is not
        // visible.
        assertTrue(a.backgroundPublishTask.getLastResult().startsWith("pay "));
        assertTrue(!StandInServer.state().forum.posts.get(1).visible());
    }

    @Test
    public void imagesStopAtTheBoardsLimit() {
        NewForumPublish2Activity a = open(2);
        PostDetailBottomTextNav2 nav = a.bottomNav;
        List<Uri> four = Arrays.asList(Uri.parse("file:///sdcard/a.jpg"), Uri.parse("file:///sdcard/b.jpg"),
                Uri.parse("file:///sdcard/c.jpg"), Uri.parse("file:///sdcard/d.jpg"));
        // Four images are offered and three are accepted, with a limit toast; a fifth then gets 0
        // because the board's limit is reached.
        assertEquals(3, nav.addImages(four));
        assertEquals("最多只能添加3张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, nav.addImages(Arrays.asList(Uri.parse("file:///sdcard/e.jpg"))));
        // Accepted images appear in the editor's HTML by their file path.
        assertTrue(a.getmEditor().getHtml().contains("/sdcard/a.jpg"));
    }

    @Test
    public void whoMayReplyAndLikeIsChosenAndSent() {
        NewForumPublish2Activity a = open(1);
        assertEquals(View.VISIBLE, a.rl_advance_setting.getVisibility());
        click(a.rl_advance_setting);
        ChoosePraiseAndReplySettingActivity s = startNext(ChoosePraiseAndReplySettingActivity.class).get();
        android.widget.TextView reply = s.findViewById(R.id.tv_reply);
        assertEquals("所有人", reply.getText().toString());

        // The reply row opens a bottom dialog; choosing rl_not_all and confirming changes the
        // label to 禁止任何人.
        click(s.findViewById(R.id.layout_reply));
        com.pelmevex.app277290.newforum.widget.BottomChooseSettingDialog dialog =
                (com.pelmevex.app277290.newforum.widget.BottomChooseSettingDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.rl_not_all));
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("禁止任何人", reply.getText().toString());
        // tv_finish on the settings screen returns the choice to the publisher.
        click(s.findViewById(R.id.tv_finish));

        type(a, "只看不回", "这帖不让回复");
        click(a.tvForumPublish);
        assertTrue(a.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        ForumData.Post t = StandInServer.state().forum.posts.get(1);
        // The reply choice is sent as allow_reply 0, while allow_like stays at 1.
        assertEquals(0, t.post.getIntValue("allow_reply"));
        assertEquals(1, t.post.getIntValue("allow_like"));
    }

    @Test
    public void publishRulesOfThePageData() {
        PublishForumPageData d = new PublishForumPageData();
        // Without a target board, argument 1 gives the pick-a-board tip; once fid 1 is set with no
        // items, argument 2 gives the empty-content preview tip.
        assertEquals("请选择要发布的版块", d.unablePublishTip(1));
        d.target_fid = 1;
        assertEquals("内容为空，无法预览", d.unablePublishTip(2));
        com.qianfanyun.base.entity.forum.newforum.ForumItemEntity text = new com.qianfanyun.base.entity.forum.newforum.ForumItemEntity();
        text.setType(7);
        text.contentWithOutHtml = "正文";
        d.items_data.add(text);
        // A text section with plain content and a board set give null, meaning no reason blocks
        // publishing.
        assertNull(d.unablePublishTip(1));
        // new char[81] holds 81 '\0' characters, and replace turns them into 81 copies of 字, one
        // over the 80-character title limit.
        d.title = new String(new char[81]).replace('\0', '字');
        assertEquals("标题不能超过80个字", d.unablePublishTip(1));
        d.show_range = "3";
        // show_range "3" is named 匿名发布.
        assertEquals("匿名发布", d.getShow_range_Name());
    }
}
