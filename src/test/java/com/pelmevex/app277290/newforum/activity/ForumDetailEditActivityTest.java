/*
 * Tests the screen that edits one section of a post; it opens through navToActivity with the
 * section and a callback that stores the finished section in result. Each test first puts a
 * publish config into ForumPublishDataManager, which supplies the reward steps and the
 * reward-closed message, then builds the screen the app asked to start through startNext. The main
 * test adds text, picks an @ user on the contacts screen, reorders the images and chooses a
 * reward, then checks the section handed back. The other tests cover a reward outside the steps,
 * undo and redo, the closed-reward message and the emoji panel.
 */
package com.pelmevex.app277290.newforum.activity;

import static com.pelmevex.app277290.newforum.PublishTestSupport.click;
import static com.pelmevex.app277290.newforum.PublishTestSupport.startNext;
import static com.pelmevex.app277290.newforum.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.SelectContactsActivity;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.pelmevex.app277290.newforum.adapter.AddImageAdapter;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app277290.newforum.widget.RewardDialog;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import dialog.CustomOneBtnDialog;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing one section of a post: text, @user, undo/redo, image order, reward; the result goes back to the publisher. */
@RunWith(RobolectricTestRunner.class)
public class ForumDetailEditActivityTest {

    /**
     * Receives the section the editor hands back through its callback; it stays null if the
     * callback never runs.
     */
    private final AtomicReference<ForumItemEntity> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        PublishTestSupport.start();
        // The signed-in user follows user 1, who is later picked as the @ contact.
        server.StandInServer.state().followsOf(PublishTestSupport.UID).add(1);
    }

    @After
    public void tearDown() {
        PublishTestSupport.stop();
    }

    private static PublishInitConfig config(boolean rewardOpen) {
        PublishInitConfig c = new PublishInitConfig();
        c.edit_url = "forum/editor?fid=1";
        // Reward picking is on or off depending on the flag; reward_err_txt is the message the
        // closed-reward test expects.
        c.reward_open = rewardOpen ? 1 : 0;
        c.reward_err_txt = "本版不支持打赏可见";
        // Two steps: row 0 has cash "0" and row 1 has cash "1", so picking row 1 later gives
        // reward_cash "1".
        for (String[] s : new String[][]{{"不需要打赏", "0"}, {"打赏1元可见", "1"}}) {
            RewardStepBean b = new RewardStepBean();
            b.title = s[0];
            b.cash = s[1];
            c.reward_step.add(b);
        }
        return c;
    }

    private static CommonAttachEntity image(String url) {
        CommonAttachEntity a = new CommonAttachEntity();
        a.setUrl(url);
        return a;
    }

    private ForumDetailEditActivity open(boolean rewardOpen) {
        // The config is set before the screen is started, so it is already in place when the
        // screen is built.
        ForumPublishDataManager.getInstance().publishInitConfig = config(rewardOpen);
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        item.content = "<p>原来的内容</p>";
        // Three images in the order a, b, c, so a later move can be checked by position.
        item.attaches.add(image("file:///a.jpg"));
        item.attaches.add(image("file:///b.jpg"));
        item.attaches.add(image("file:///c.jpg"));
        // The forum board screen serves only as the caller; result::set becomes the callback.
        ForumDetailEditActivity.navToActivity(PublishTestSupport.caller(), item, result::set);
        ForumDetailEditActivity a = startNext(ForumDetailEditActivity.class).get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void editedSectionGoesBackToThePublisher() {
        ForumDetailEditActivity a = open(true);
        // The section's HTML content shows up as plain text in the editor.
        assertTrue(a.mEditor.getText().toString().contains("原来的内容"));
        // With no reward_cash on the section, the label shows step 0's title.
        assertEquals("不需要打赏", a.tvDashangPermission.getText().toString());

        a.mEditor.getText().append("新增");
        click(a.ivAt);
        SelectContactsActivity contacts = startNext(SelectContactsActivity.class).get();
        ContactsDetailEntity alice = new ContactsDetailEntity();
        alice.setUser_id(1);
        alice.setNickname("Alice");
        // Picking on the contacts screen sends Alice back to the editor, which inserts an @
        // mention of her.
        contacts.pickContact(alice);
        assertTrue(a.mEditor.getHtml().contains("@Alice"));

        // onMove(0, 2, null) moves the first image to the end, so a, b, c becomes b, c, a; the
        // later checks expect b at 0 and a at 2.
        RecyclerView grid = a.choosePic.findViewById(R.id.recyclerView);
        ((AddImageAdapter) grid.getAdapter()).onMove(0, 2, null);

        click(a.tvDashangPermission);
        // The reward picker is the latest dialog, and it holds one row per configured step.
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getRowCount());
        click(dialog.getRow(1));
        assertEquals("打赏1元可见", a.tvDashangPermission.getText().toString());

        // Finishing hands the edited section to the callback and closes the screen.
        click(a.tvFinish);
        ForumItemEntity edited = result.get();
        assertNotNull(edited);
        assertTrue(edited.content.contains("原来的内容"));
        assertTrue(edited.content.contains("新增"));
        assertTrue(edited.content.contains("@Alice"));
        assertEquals("1", edited.reward_cash);
        assertEquals("file:///b.jpg", edited.attaches.get(0).getUrl());
        assertEquals("file:///a.jpg", edited.attaches.get(2).getUrl());
        assertTrue(a.isFinishing());
        assertEquals(null, ForumDetailEditActivity.mCallBack);
    }

    @Test
    public void rewardOutsideTheStepsStillOpens() {
        ForumPublishDataManager.getInstance().publishInitConfig = config(true);
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        // Cash "2" matches neither step's cash ("0" or "1"); the screen must still open and show
        // its reward row.
        item.reward_cash = "2";
        ForumDetailEditActivity.navToActivity(PublishTestSupport.caller(), item, result::set);
        ForumDetailEditActivity a = startNext(ForumDetailEditActivity.class).get();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.rlGoToDashang.getVisibility());
    }

    @Test
    public void undoAndRedoStepThroughChanges() {
        ForumDetailEditActivity a = open(true);
        // The two appends are separate changes, so one undo removes only 二 and one redo restores
        // it.
        a.mEditor.getText().append("一");
        a.mEditor.getText().append("二");
        click(a.ivBack);
        assertFalse(a.mEditor.getText().toString().contains("二"));
        assertTrue(a.mEditor.getText().toString().contains("一"));
        click(a.ivGo);
        assertTrue(a.mEditor.getText().toString().contains("一二"));
        // The title shows the plain-text length followed by 字; for example, nine characters read
        // "9字".
        assertEquals(a.mEditor.getTextWithoutHtml().length() + "字", a.tvTitle.getText().toString());
    }

    @Test
    public void closedRewardsExplainInsteadOfPicking() {
        ForumDetailEditActivity a = open(false);
        // With rewards closed, the reward row is hidden, yet touching the permission label still
        // opens a dialog with the config's message.
        assertEquals(View.GONE, a.rlGoToDashang.getVisibility());
        click(a.tvDashangPermission);
        CustomOneBtnDialog dialog = (CustomOneBtnDialog) ShadowDialog.getLatestDialog();
        assertEquals("本版不支持打赏可见", dialog.getMessage().toString());
    }

    @Test
    public void emojiPanelToggles() {
        ForumDetailEditActivity a = open(true);
        // Two clicks on the emoji button open the panel and then close it again.
        click(a.ivBiaoqing);
        assertTrue(a.llBottomNav.isExpressionShowing());
        click(a.ivBiaoqing);
        assertFalse(a.llBottomNav.isExpressionShowing());
    }
}
