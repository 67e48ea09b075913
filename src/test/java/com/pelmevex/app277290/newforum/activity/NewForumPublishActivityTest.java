/*
 * Drives the older block publisher under Robolectric. Each test opens it for forum 1 with open(),
 * waits for loading to end, and then works on the ForumPublishAdapter behind its list. The first
 * test takes one text block through emoji, a mention picked in SelectContactsActivity, a
 * visibility range picked in ChooseWatchLimitsActivity, and then the preview. The other tests move
 * blocks with the adapter's onMove, or press back to reach the save-draft Custom2btnDialog. The
 * last test saves through that dialog, reads the draft back with DraftHelper and reopens it.
 * PublishTestSupport start and stop bracket every test.
 */
package com.pelmevex.app277290.newforum.activity;

import static com.pelmevex.app277290.newforum.PublishTestSupport.click;
import static com.pelmevex.app277290.newforum.PublishTestSupport.nextStarted;
import static com.pelmevex.app277290.newforum.PublishTestSupport.startNext;
import static com.pelmevex.app277290.newforum.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.pelmevex.app277290.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import draft.DraftHelper;

/** The older block publisher: emoji, @user, visibility, preview, block order, and the draft kept on leaving. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {

    @Before
    public void setUp() throws Exception {
        // Paired with PublishTestSupport.stop() in tearDown, so each test runs between one start
        // and one stop.
        PublishTestSupport.start();
    }

    @After
    public void tearDown() {
        PublishTestSupport.stop();
    }

    /**
     * Starts the publisher from the support's caller with fid 1 and takes the next started
     * NewForumPublishActivity. It then blocks until mLoadingView closes, so fields such as the
     * forum title are filled before a test reads them.
     */
    private NewForumPublishActivity open() {
        NewForumPublishActivity.navToActivityWithFid(PublishTestSupport.caller(), 1);
        NewForumPublishActivity a = startNext(NewForumPublishActivity.class).get();
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    private static ForumPublishAdapter adapter(NewForumPublishActivity a) {
        // The tests read and change this adapter's data list and current text block directly,
        // without going through the editor views.
        return (ForumPublishAdapter) a.recyclerView.getAdapter();
    }

    @Test
    public void blocksGetEmojiMentionsAndVisibilityThenPreview() {
        NewForumPublishActivity a = open();
        assertEquals("本地生活", a.publishForumTitle.getText().toString());
        assertEquals("所有人可见", a.tv_choose_watch_limit.getText().toString());

        // Opening the emoji panel makes expression_view visible. Its first child is the emoji
        // grid, and tapping that grid's first cell puts the code "[微笑]" into the current text
        // block.
        click(a.ivEmoje);
        assertEquals(View.VISIBLE, a.expression_view.getVisibility());
        ViewGroup grid = (ViewGroup) a.expression_view.getChildAt(0);
        click(grid.getChildAt(0));
        assertTrue(adapter(a).getCurrentText().content.contains("[微笑]"));

        click(a.ivAt);
        SelectContactsActivity contacts = startNext(SelectContactsActivity.class).get();
        ContactsDetailEntity bob = new ContactsDetailEntity();
        bob.setUser_id(2);
        bob.setNickname("Bob");
        contacts.pickContact(bob);
        assertTrue(adapter(a).getCurrentText().content.contains("user://2"));
        assertTrue(adapter(a).getCurrentText().contentWithOutHtml.contains("@Bob"));

        click(a.tv_choose_watch_limit);
        ChooseWatchLimitsActivity limits = startNext(ChooseWatchLimitsActivity.class).get();
        RecyclerView ranges = limits.findViewById(R.id.recyclerView);
        // The range list is measured and laid out at 480x800 by hand; a RecyclerView that was
        // never laid out has no view holders, and position 3 would come back null.
        ranges.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ranges.layout(0, 0, 480, 800);
        // There are four ranges. Choosing position 3 and pressing tv_complete sends the choice
        // back, and the label changes from "所有人可见" to "匿名发布".
        assertEquals(4, ranges.getAdapter().getItemCount());
        click(ranges.findViewHolderForAdapterPosition(3).itemView);
        click(limits.findViewById(R.id.tv_complete));
        assertEquals("匿名发布", a.tv_choose_watch_limit.getText().toString());

        click(a.tv_forum_preview);
        assertNotNull(nextStarted(ForumPreviewActivity.class));
    }

    @Test
    public void blocksReorderButTheHeaderStays() {
        NewForumPublishActivity a = open();
        ForumPublishAdapter ad = adapter(a);
        ForumItemEntity vote = new ForumItemEntity();
        vote.setType(3);
        vote.content = "投票";
        ad.getData().add(vote);
        // Moves the appended vote from index 2 to index 1. The asserts then expect type 3 at index
        // 0 and type 7 at index 1.
        ad.onMove(2, 1, null);
        assertEquals(3, ad.getData().get(0).getType());
        assertEquals(7, ad.getData().get(1).getType());
        // A move out of index 0 is the header case named by the test; after it, index 0 must still
        // hold type 3.
        ad.onMove(0, 1, null);
        assertEquals(3, ad.getData().get(0).getType());
    }

    @Test
    public void leavingWithOnlyAVoteAsksToSaveADraft() {
        NewForumPublishActivity a = open();
        ForumItemEntity vote = new ForumItemEntity();
        vote.setType(3);
        adapter(a).getData().add(vote);
        // A vote block alone is enough for back to ask about a draft: the dialog shows and the
        // activity is not finishing while it waits.
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingWithContentSavesADraft() {
        NewForumPublishActivity a = open();
        // Writes the current block's content without the editor, so back sees text to save.
        adapter(a).getCurrentText().content = "写了一半";
        a.onBackPressed();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否将内容保存为草稿？", dialog.getMessageView().getText().toString());
        // OK saves and finishes. The draft then comes back from queryDrafts(0) as exactly one
        // entry of type 2, and its publish JSON parses as PublishForumPageData with the text in
        // its first item.
        click(dialog.getOkButton());
        assertTrue(a.isFinishing());
        List<NewDraftEntity> drafts = DraftHelper.queryDrafts(0);
        assertEquals(1, drafts.size());
        assertEquals(2, (int) drafts.get(0).getType());
        PublishForumPageData saved = JSON.parseObject(drafts.get(0).getPublishJson(), PublishForumPageData.class);
        assertEquals("写了一半", saved.items_data.get(0).content);

        // Reopening from that draft must put the same text back into the current block once
        // loading ends.
        NewForumPublishActivity.navToActivityFromDraft(PublishTestSupport.caller(), drafts.get(0));
        NewForumPublishActivity again = startNext(NewForumPublishActivity.class).get();
        waitFor(() -> !again.mLoadingView.isShowing());
        assertEquals("写了一半", adapter(again).getCurrentText().content);
    }
}
