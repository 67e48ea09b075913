package com.pelmevex.app277290.fragment.pai;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.holder;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.open;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.show;
import static com.pelmevex.app277290.fragment.pai.VideoDetailTestSupport.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.player.IPlayer;
import com.pelmevex.app277290.ScreenTestBase;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.Pai.VideoDetailActivity;
import com.pelmevex.app277290.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app277290.launch.AppRunner;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The video detail list (smallvideos links): pages, playing, like, follow, comments, topic, rewards, ad slots. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoFragmentTest extends ScreenTestBase<VideoDetailActivity> {

    @Test
    public void smallvideosLinkOpensThePostFirstAndPlaysIt() {
        ScreenTestSupport.signIn(7, "小明");
        // AppRunner resolves the deep link and returns the activity left on top; target_type 2
        // with target_id 203 names the post that must lead the list.
        Activity top = new AppRunner().launch("pelmevex://smallvideos?target_type=2&target_id=203");
        assertTrue(String.valueOf(top), top instanceof VideoDetailActivity);
        NewDetailVideoFragment f = ((VideoDetailActivity) top).fragment;
        // The adapter is created and filled only after the list answer arrives, so reading items
        // before this wait would meet a null adapter or an empty list.
        waitFor(() -> f.adapter != null && f.adapter.getItemCount() > 0);
        show(f);
        assertEquals(203, f.adapter.getItem(0).getTarget_id());
        assertEquals(205, f.adapter.getItem(1).getTarget_id());   // then the others, newest first
        // playerState is static on the fragment, so it is read through the class; started means
        // the video in row 0 began playing.
        waitFor(() -> NewDetailVideoFragment.playerState == IPlayer.started);
        assertEquals(0, f.getPlayingPosition());
        // The first row's texts include its author's name with a leading @.
        assertTrue(texts(holder(f, 0).itemView).contains("@晴天"));
    }

    @Test
    public void aPostShowsItsLocationTopicRewardsAndCounts() {
        ScreenTestSupport.signIn(7, "小明");
        controller = open("201");
        NewDetailVideoFragment f = controller.get().fragment;
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals("东湖公园", h.location.getText().toString());
        assertEquals("周末去哪儿", h.topicText.getText().toString());
        assertEquals("IP属地：湖北", h.ipText.getText().toString());
        assertEquals("2", h.likeCount.getText().toString());
        // With no comments on 201 the counter shows the word 评论 in place of 0; the comment test
        // below seeds one comment and reads "1" here instead.
        assertEquals("评论", h.replyCount.getText().toString());
        assertEquals(View.VISIBLE, h.giftIcon.getVisibility());
        // Forces a measure and layout pass so the reward RecyclerView binds its children before
        // they are counted and read.
        layout(h.rewardList);
        assertEquals(4, h.rewardList.getAdapter().getItemCount());   // three avatars and the count
        // Four rewarders give three avatars plus this count entry.
        assertTrue(texts(h.rewardList).contains("4人打赏"));
    }

    @Test
    public void theTopicOpensTheTopicsVideos() {
        controller = open("201");
        NewDetailVideoFragment f = controller.get().fragment;
        // Tapping the topic should start another VideoDetailActivity in mode 4, whose
        // first_relate_id is the topic's id 1.
        holder(f, 0).topicLayout.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("mode", 0));
        assertEquals(1, next.getIntExtra("first_relate_id", 0));
        // Robolectric only records the started intent, so the first screen is torn down and the
        // intent is built into a screen of its own.
        controller.pause().stop().destroy();
        controller = org.robolectric.Robolectric.buildActivity(VideoDetailActivity.class, next).setup();
        NewDetailVideoFragment topic = controller.get().fragment;
        waitFor(() -> topic.adapter.getItemCount() > 0);
        // Topic 1 holds a single video, post 201.
        assertEquals(1, topic.adapter.getItemCount());
        assertEquals(201, topic.adapter.getItem(0).getTarget_id());
    }

    @Test
    public void followTellsTheServerAndTurnsTheButton() {
        ScreenTestSupport.signIn(7, "小明");
        controller = open("202");
        NewDetailVideoFragment f = controller.get().fragment;
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals(View.VISIBLE, h.followButton.getVisibility());
        // The click sends the follow request, and the button text turns only after the answer,
        // hence the wait.
        h.followButton.performClick();
        waitFor(() -> "已关注".contentEquals(h.followButton.getText()));
        // The server now records user 7 following user 102, the author of post 202.
        assertTrue(StandInServer.state().followsOf(7).contains(102));
        // The entity held by the adapter is updated as well, not just the button.
        assertEquals(1, f.adapter.getItem(0).getAuthor().getIs_followed());
    }

    @Test
    public void followWithoutSigningInOpensLogin() {
        // No sign-in here, so the viewer is a guest.
        controller = open("202");
        NewDetailVideoFragment f = controller.get().fragment;
        holder(f, 0).followButton.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.pelmevex.app277290.activity.LoginActivity", next.getComponent().getClassName());
        // The adapter keeps a flag that a follow is waiting on the login.
        assertTrue(f.adapter.isFollowLoginPending());
    }

    @Test
    public void aCommentIsSentFromTheListAndCounted() {
        ScreenTestSupport.signIn(7, "小明");
        // One comment by user 105 is seeded on 201 before the screen opens, so the counter starts
        // at 1.
        videos().addComment(201, 0, 105, "真好看", false);
        controller = open("201");
        NewDetailVideoFragment f = controller.get().fragment;
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals("1", h.replyCount.getText().toString());
        h.replyIcon.performClick();
        // commentList exists only after the tap, and its listView only once the page of comments
        // arrives, so each null check guards a step that may not have happened yet.
        waitFor(() -> h.commentList != null && h.commentList.listView != null && h.commentList.listView.getChildCount() == 1);
        // Each comment row reads as name, full-width colon, text.
        assertTrue(texts(h.commentList.listView).contains("木子：真好看"));
        // sayView opens the input box as a child fragment of the video fragment, which commentBox
        // looks up.
        h.commentList.sayView.performClick();
        waitFor(() -> commentBox(f) != null && commentBox(f).editText != null);
        VideoCommentView box = commentBox(f);
        box.editText.setText("拍得不错");
        box.sendButton.performClick();
        // The counter moves from 1 to 2 only after the server accepts the comment.
        waitFor(() -> "2".equals(h.replyCount.getText().toString()));
        assertEquals(2, videos().commentCount(201));
        assertEquals(2, f.adapter.getItem(0).getReply_num());
        // The new comment is placed at the top of the open list.
        assertEquals("小明：拍得不错", ((android.widget.TextView) h.commentList.listView.getChildAt(0)).getText().toString());
    }

    @Test
    public void commentsClosedBeforeTheyArriveAreDropped() {
        videos().addComment(201, 0, 105, "真好看", false);
        controller = open("201");
        NewDetailVideoAdapter.VideoViewHolder h = holder(controller.get().fragment, 0);
        h.replyIcon.performClick();
        // Running pending transactions makes the show take effect now, so the dismiss below acts
        // on a list that is actually attached.
        androidx.fragment.app.FragmentManager fragments = h.commentList.getParentFragmentManager();
        fragments.executePendingTransactions();
        // closed at once: the page of comments answers after the list is gone
        h.commentList.dismiss();
        fragments.executePendingTransactions();
        // A client built from the shared builder shares its dispatcher, so waiting on its running
        // call count waits for the comment page request that was in flight at dismiss.
        okhttp3.Dispatcher calls = network.RetrofitClient.getInstance().getClientBuilder().build().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        // and opened again, it lists them
        h.replyIcon.performClick();
        // Reopening gives exactly one row: the answer that arrived after the dismiss added nothing
        // to the new list.
        waitFor(() -> h.commentList.listView != null && h.commentList.listView.getChildCount() == 1);
    }

    /**
     * Returns the first VideoCommentView among the fragment's child fragments, or null while none
     * is attached; the waits above rely on that null.
     */
    private static VideoCommentView commentBox(NewDetailVideoFragment f) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (child instanceof VideoCommentView) return (VideoCommentView) child;
        }
        return null;
    }

    @Test
    public void anUnfilledAdSlotIsTakenOutOfTheList() {
        // Passing null opens the default list with no post forced to the front.
        controller = open(null);
        NewDetailVideoFragment f = controller.get().fragment;
        // Five rows: videos plus one ad slot.
        assertEquals(5, f.adapter.getItemCount());
        assertEquals(501, f.adapter.getItemViewType(3));   // after three videos
        f.recyclerView.scrollToPosition(3);
        show(f);
        // Scrolling the slot into view and showing it lets the fragment find it unfilled and
        // remove it, which brings the count from 5 to 4.
        waitFor(() -> f.adapter.getItemCount() == 4);
        // Every row left has type 127, the video rows of this list.
        for (PaiNewDetailEntity e : f.adapter.getData()) assertEquals(127, e.getType());
    }

    @Test
    public void swipingToTheEndAsksForTheNextPage() {
        controller = open(null);
        NewDetailVideoFragment f = controller.get().fragment;
        // Row 4 is the last of the first page.
        f.recyclerView.scrollToPosition(4);
        show(f);
        // Called directly, as the pager does when a swipe comes to rest; on the last row it asks
        // for the next page.
        f.onPageSettled();
        waitFor(() -> f.adapter.getItemCount() > 5);
        // The second page starts at index 5 with post 201 and ends with the forum thread, giving 7
        // rows.
        assertEquals(201, f.adapter.getItem(5).getTarget_id());
        assertEquals(1, f.adapter.getItem(6).getTarget_type());   // the forum thread with a video, oldest
        assertEquals(7, f.adapter.getItemCount());
    }

    @Test
    public void aMissingPostShowsTheServersText() {
        controller = org.robolectric.Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra("first_target_id", "999")).setup();
        NewDetailVideoFragment f = controller.get().fragment;
        // The progress bar hides once the request has finished, whether or not it found anything.
        waitFor(() -> f.progressBar.getVisibility() == View.GONE);
        assertEquals(0, f.adapter.getItemCount());
        // The toast carries the server's message for the missing post 999.
        assertEquals("动态不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRewardIconAndTheRewardersOpenTheRewardScreens() {
        ScreenTestSupport.signIn(7, "小明");
        controller = open("201");
        NewDetailVideoFragment f = controller.get().fragment;
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        // The gift icon opens RewardActivity carrying the post's reward data: recipient 101, the
        // author; target type 2; target id 201.
        h.giftIcon.performClick();
        Intent reward = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.pelmevex.app277290.activity.Pai.RewardActivity", reward.getComponent().getClassName());
        com.qianfanyun.base.entity.reward.RewardDataEntity data =
                (com.qianfanyun.base.entity.reward.RewardDataEntity) reward.getSerializableExtra("data");
        assertEquals(101, data.getToUid());
        assertEquals(2, data.getTargetType());
        assertEquals(201, data.getTargetTid());
        layout(h.rewardList);
        View count = null;   // the count entry: it opens the full list
        // The count entry is a TextView among the avatar children; the loop keeps the last
        // TextView it meets.
        for (int i = 0; i < h.rewardList.getChildCount(); i++) {
            if (h.rewardList.getChildAt(i) instanceof android.widget.TextView) count = h.rewardList.getChildAt(i);
        }
        assertNotNull(count);
        count.performClick();
        // The count entry opens RankListActivity for tid 201 and type 2.
        Intent rank = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.pelmevex.app277290.activity.Forum.RankListActivity", rank.getComponent().getClassName());
        assertEquals(201, rank.getIntExtra("tid", 0));
        assertEquals(2, rank.getIntExtra("type", 0));
    }

    @Test
    public void theAuthorCannotRewardThemself() {
        // User 101 is the author of post 201, as the reward data in the previous test shows.
        ScreenTestSupport.signIn(101, "山间小溪");
        controller = open("201");
        NewDetailVideoFragment f = controller.get().fragment;
        NewDetailVideoAdapter.VideoViewHolder h = holder(f, 0);
        assertEquals(View.GONE, h.followButton.getVisibility());   // no follow button on one's own post
        h.giftIcon.performClick();
        assertEquals("不能给自己打赏哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The toast is the only effect of the tap: no screen is started.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theLocationOpensTheMapAndTheRedPacketShowsWhereThereIsOne() {
        // Post 203 has a red packet and no place, while 201 is the reverse, so the two screens
        // cover both cases.
        controller = open("203");
        NewDetailVideoFragment f = controller.get().fragment;
        assertEquals(View.VISIBLE, holder(f, 0).redPacketIcon.getVisibility());
        assertEquals(View.GONE, holder(f, 0).location.getVisibility());   // 203 has no place
        // The first screen is torn down before the second one is opened.
        controller.pause().stop().destroy();
        controller = open("201");
        NewDetailVideoFragment g = controller.get().fragment;
        assertEquals(View.GONE, holder(g, 0).redPacketIcon.getVisibility());
        holder(g, 0).location.performClick();
        Intent map = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent is a geo URI that starts with the post's coordinates to four decimal
        // places.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:30.5500,114.3700"));
    }

    @Test
    public void theBackAreaClosesTheScreen() {
        controller = open(null);
        // The back area finishes the activity.
        controller.get().fragment.flBack.performClick();
        assertTrue(controller.get().isFinishing());
        // Closing this way leaves no login pending in the adapter.
        assertFalse(controller.get().fragment.adapter.isLoginPending());
    }
}
