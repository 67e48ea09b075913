/*
 * Follows a post from publishing to reading. The test opens the publish screen for forum 1, fills
 * in the title and body, taps publish and waits for the background task to report "published
 * <tid>". That tid then opens SystemPostActivity, whose HTML must hold both texts on one page, and
 * a reply sent from the reply dialog must raise the count to 1. Finally the server State is read
 * under its lock: the post's author is the publisher, the reply is stored, and the post is the
 * last one in forum 1.
 */
package com.pelmevex.app277290.activity.Forum;

import static com.pelmevex.app277290.activity.Forum.PostTestSupport.postIntent;
import static com.pelmevex.app277290.activity.Forum.PostTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.pelmevex.app277290.newforum.activity.NewForumPublish2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ForumData;
import server.StandInServer;
import server.State;

/** A post published from the app is the one the post page shows and takes replies on (one store on the server). */
@RunWith(RobolectricTestRunner.class)
public class PublishedPostTest {

    /**
     * Kept so tearDown can pause, stop and destroy the post page even when an assertion fails
     * midway.
     */
    private ActivityController<SystemPostActivity> controller;

    @Before
    public void setUp() throws Exception {
        PublishTestSupport.start();
    }

    @After
    public void tearDown() {
        // Stays null when the test failed before the post page was built.
        if (controller != null) controller.pause().stop().destroy();
        PublishTestSupport.stop();
    }

    @Test
    public void publishedPostOpensInThePostPageAndTakesReplies() {
        NewForumPublish2Activity.navToActivityWithFid(PublishTestSupport.caller(), 1);
        NewForumPublish2Activity publisher = PublishTestSupport.startNext(NewForumPublish2Activity.class).get();
        // The publish screen shows a loading view while it prepares, and the form is filled only
        // after that view hides.
        PublishTestSupport.waitFor(() -> !publisher.mLoadingView.isShowing());
        ((android.widget.EditText) publisher.findViewById(R.id.et_title)).setText("新开的面包店");
        publisher.getmEditor().getText().append("街角新开了一家面包店");
        PublishTestSupport.click(publisher.findViewById(R.id.tv_forum_publish));
        // await returns false on timeout, which fails the test before getLastResult is read.
        assertTrue(publisher.backgroundPublishTask.await(ScreenTestSupport.WAIT_MS));
        String result = publisher.backgroundPublishTask.getLastResult();
        assertTrue(result, result.startsWith("published "));
        // The tid is the text after the prefix, so "published 103" would give "103".
        String tid = result.substring("published ".length());

        controller = Robolectric.buildActivity(SystemPostActivity.class, postIntent(publisher, tid)).setup();
        SystemPostActivity page = controller.get();
        // Polls until the activity's url field is set, the same readiness signal the other post
        // tests wait on.
        waitUntil(() -> page.url != 0);
        String html = shadowOf(page.getIWebview().getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("新开的面包店"));
        assertTrue(html, html.contains("街角新开了一家面包店"));
        assertEquals("1/1", ((TextView) page.findViewById(R.id.tv_page)).getText().toString());

        page.findViewById(R.id.ll_say_post).performClick();
        // The reply dialog appears asynchronously, so the test waits until both the view and its
        // dialog exist.
        waitUntil(() -> page.jsReplyView != null && page.jsReplyView.getDialog() != null);
        page.jsReplyView.getInput().setText("什么时候开门？");
        page.jsReplyView.getSendButton().performClick();
        // The reply count starts at 0 for a new post and shows 1 once the reply is accepted.
        waitUntil(() -> "1".equals(((TextView) page.findViewById(R.id.tv_reply_num)).getText().toString()));
        State st = StandInServer.state();
        synchronized (st) {
            ForumData.Post post = st.forum.posts.get(Integer.parseInt(tid));
            assertEquals(PublishTestSupport.UID, post.authorUid);
            assertEquals("什么时候开门？", post.replies.get(0).content);
            // Being last in postsOf(1) shows the new post was appended to forum 1's list.
            assertEquals(post, st.forum.postsOf(1).get(st.forum.postsOf(1).size() - 1));
        }
    }
}
