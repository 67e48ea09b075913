/*
 * Robolectric tests of the drafts screen and of DraftManager. PublishTestSupport.start and stop
 * bracket every test. Drafts are seeded in two ways: by posting straight to ForumApi, which leaves
 * a failed record on the server, or by calling DraftManager.saveDraft on the device. A test then
 * opens MyDraftActivity on its failed tab, waits for the fragment's drafts list to fill, lays out
 * the RecyclerView and clicks a row's buttons. It checks the outcome in StandInServer.state(), in
 * DraftManager and in the intents the screen starts. Further tests cover draft state changes,
 * drafts kept per signed-in user and the signed-out redirect.
 */
package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.newforum.PublishTestSupport.click;
import static com.pelmevex.app277290.newforum.PublishTestSupport.nextStarted;
import static com.pelmevex.app277290.newforum.PublishTestSupport.startNext;
import static com.pelmevex.app277290.newforum.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import api.ForumApi;
import draft.DraftHelper;
import draft.DraftManager;
import network.RetrofitClient;
import server.StandInServer;

/** The drafts screen: failed drafts from the server and the device, republishing one, deleting by id; and the draft states. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test depends on what start() prepares, and stop() in tearDown undoes it.
        PublishTestSupport.start();
    }

    @After
    public void tearDown() {
        PublishTestSupport.stop();
    }

    /**
     * Builds a one-item publish payload for board fid, with the text stored as both content and
     * contentWithOutHtml. An empty text is the case the server refuses in the tests below, with
     * ret 3 and "内容不能为空".
     */
    private static PublishForumPageData post(int fid, String title, String text) {
        PublishForumPageData d = new PublishForumPageData();
        d.target_fid = fid;
        d.forum_name = "本地生活";
        d.title = title;
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        item.content = text;
        item.contentWithOutHtml = text;
        d.items_data.add(item);
        return d;
    }

    private static MyDraftActivity openFailedTab() {
        Intent intent = new Intent(PublishTestSupport.caller(), MyDraftActivity.class);
        // Tab index 2 is the failed tab, and failedTab reads it back as fragments.get(2), so the
        // two indexes must stay equal.
        intent.putExtra(MyDraftActivity.TABINDEX, 2);
        // setup() runs the lifecycle through resume, so the tab fragments exist once this returns.
        return Robolectric.buildActivity(MyDraftActivity.class, intent).setup().get();
    }

    private static PublishFailDraftFragment failedTab(MyDraftActivity a) {
        return (PublishFailDraftFragment) a.fragments.get(2);
    }

    /** The tab's list, measured and laid out as on a 480x1600 screen so its rows exist. */
    private static RecyclerView laidOut(PublishFailDraftFragment tab) {
        RecyclerView list = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) tab.getView().findViewById(R.id.pull_recyclerView)).getRecycleView();
        // EXACTLY specs force a 480x1600 size whatever the contents are. The height must fit every
        // row a test clicks, which is two rows at most here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void failedDraftsFromServerAndDeviceAreListedAndOneIsRepublished() throws Exception {
        // Posting through the API directly, with empty text, makes the server keep a failed
        // record. The fragment later lists that record with this ret text as its reason.
        BaseEntity<ForumPublishResultData> refused = RetrofitClient.getInstance().create(ForumApi.class).publishForum(post(1, "服务器拒收", "")).execute().body();
        assertEquals(3, refused.getRet());
        assertEquals("内容不能为空", refused.getText());
        // An id of -1 creates a new draft. It is saved as publishing and then set to failed with a
        // reason, the way a send that fails would leave it.
        NewDraftEntity local = DraftManager.saveDraft(-1L, 1, JSON.toJSONString(post(1, "本机失败", "断网时写的")), DraftManager.STATE_PUBLISHING);
        DraftManager.setState(local.getDraftId(), DraftManager.STATE_FAILED, "网络错误，发送失败");

        MyDraftActivity a = openFailedTab();
        assertEquals(3, a.tabLayout.getTabCount());
        PublishFailDraftFragment tab = failedTab(a);
        // The list mixes both sources: server failures come first through getFailed(), and local
        // drafts follow through getDraft().
        waitFor(() -> tab.drafts.size() == 2);
        assertEquals("服务器拒收", tab.drafts.get(0).getFailed().title);
        assertEquals("内容不能为空", tab.drafts.get(0).getFailed().reason);
        assertEquals("本机失败", tab.drafts.get(1).getDraft().getTitle());

        RecyclerView list = laidOut(tab);
        // Row 1 is the local draft, so this republishes the device draft, not the server record.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_draft_republish));
        // The refused publish stored no post, so the republished draft becomes post 1.
        waitFor(() -> StandInServer.state().forum.posts.get(1) != null);
        assertEquals("本机失败", StandInServer.state().forum.posts.get(1).post.getString("title"));
        // After a successful republish the local draft is deleted, and the board screen opens with
        // the fid as the String "1".
        waitFor(() -> DraftManager.getDraftById(local.getDraftId()) == null);
        Intent board = nextStarted(ForumPlateActivity.class);
        assertNotNull(board);
        assertEquals("1", board.getStringExtra("fid"));
    }

    @Test
    public void aPublishNotPaidForKeepsTheDraft() {
        // board 2 charges for a post: the republish answers an order and the payment screen opens
        NewDraftEntity local = DraftManager.saveDraft(-1L, 2, JSON.toJSONString(post(2, "要付费的", "出一台旧电脑")), DraftManager.STATE_FAILED);
        MyDraftActivity a = openFailedTab();
        PublishFailDraftFragment tab = failedTab(a);
        waitFor(() -> tab.drafts.size() == 1);
        RecyclerView list = laidOut(tab);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_draft_republish));
        // publishResult is set once the server answers, and an order_id above 0 marks the paid
        // board 2.
        waitFor(() -> a.publishResult != null);
        assertTrue(a.publishResult.order_id > 0);
        // the billing stand-in answers unpaid: the pay result says so, and the post is not taken as published
        startNext(com.pelmevex.app277290.activity.My.wallet.PayActivity.class);
        // Running the main looper delivers the pending pay result before the draft and started
        // intents are checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(DraftManager.getDraftById(local.getDraftId()));
        assertNull(nextStarted(ForumPlateActivity.class));
    }

    @Test
    public void deleteByIdRemovesTheDraft() {
        NewDraftEntity local = DraftManager.saveDraft(-1L, 1, JSON.toJSONString(post(1, "要删的", "内容")), DraftManager.STATE_FAILED);
        MyDraftActivity a = openFailedTab();
        PublishFailDraftFragment tab = failedTab(a);
        waitFor(() -> tab.drafts.size() == 1);
        RecyclerView list = laidOut(tab);
        // There is no waitFor after this click, so the delete must remove the draft from
        // DraftManager and from the adapter synchronously.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_draft_delete));
        assertNull(DraftManager.getDraftById(local.getDraftId()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void serverDraftIsSentAgainFromThePublisher() throws Exception {
        BaseEntity<ForumPublishResultData> refused = RetrofitClient.getInstance().create(ForumApi.class).publishForum(post(1, "标题", "")).execute().body();
        // The refusal still returns a publish_id, and opening the publisher with that id loads the
        // failed record back into the form.
        int publishId = refused.getData().publish_id;
        NewForumPublish2Activity.navToActivityWithPublishId(PublishTestSupport.caller(), publishId);
        NewForumPublish2Activity p = startNext(NewForumPublish2Activity.class).get();
        // The title is only in the form after loading ends.
        waitFor(() -> !p.mLoadingView.isShowing());
        assertEquals("标题", ((android.widget.EditText) p.findViewById(R.id.et_title)).getText().toString());
        p.getmEditor().getText().append("补上了内容");
        click(p.findViewById(R.id.tv_forum_publish));
        // The send runs on a background task, and await returns false if WAIT_MS passes first.
        assertTrue(p.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        assertNotNull(StandInServer.state().forum.posts.get(1));
        // Only post 1 exists and the failed list is empty, so sending again replaced the server's
        // failed record instead of adding a second post.
        assertNull(StandInServer.state().forum.posts.get(2));
        assertTrue(StandInServer.state().publish.failed.isEmpty());
    }

    @Test
    public void draftStatesFollowThePost() {
        NewDraftEntity d = DraftManager.saveDraft(-1L, 1, JSON.toJSONString(post(1, "草稿", "a")), DraftManager.STATE_EDITING);
        assertTrue(d.getDraftId() > 0);
        // Passing an existing id updates that same row, so its title and state change and no
        // editing draft remains.
        NewDraftEntity same = DraftManager.saveDraft(d.getDraftId(), 1, JSON.toJSONString(post(1, "草稿2", "ab")), DraftManager.STATE_PUBLISHING);
        assertEquals(d.getDraftId(), same.getDraftId());
        assertTrue(DraftHelper.queryDrafts(DraftManager.STATE_EDITING).isEmpty());
        assertEquals("草稿2", DraftHelper.queryDrafts(DraftManager.STATE_PUBLISHING).get(0).getTitle());
        // setState returns true for an existing draft and stores the reason with it.
        assertTrue(DraftManager.setState(d.getDraftId(), DraftManager.STATE_FAILED, "取消发送"));
        assertEquals("取消发送", DraftHelper.queryDrafts(DraftManager.STATE_FAILED).get(0).getReason());
        // a removed draft is written again as a new one
        DraftManager.deleteDraftById(d.getDraftId());
        assertEquals(false, DraftManager.setState(d.getDraftId(), DraftManager.STATE_FAILED, ""));
        // Saving under a deleted id makes a new row with a larger id instead of reviving the old
        // one.
        NewDraftEntity again = DraftManager.saveDraft(d.getDraftId(), 1, "{}", DraftManager.STATE_EDITING);
        assertTrue(again.getDraftId() > d.getDraftId());
    }

    @Test
    public void draftsAreTheSignedInUsers() {
        // Drafts are stored for the user signed in at save time. Logging in as uid 8 then hides
        // this one from queryDrafts.
        DraftManager.saveDraft(-1L, 1, "{\"title\":\"我的\"}", DraftManager.STATE_EDITING);
        com.wangjing.dbhelper.model.UserDataEntity other = new com.wangjing.dbhelper.model.UserDataEntity();
        other.setUid(8);
        other.setToken("tok-8");
        LoginManager.getInstance().login(other);
        assertTrue(DraftHelper.queryDrafts(DraftManager.STATE_EDITING).isEmpty());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // With no login, MyDraftActivity finishes itself during setup and starts LoginActivity.
        LoginManager.getInstance().clearLogin();
        MyDraftActivity a = openFailedTab();
        assertTrue(a.isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));
    }
}
