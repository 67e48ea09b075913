/*
 * Tests the viewer's ended-live screen by opening it in Robolectric with the host's extras, after
 * LiveTestSupport.start has given the server a host and a viewer account. Each test starts the
 * server itself, and tearDown resets what it shares, so tests do not depend on their order. After
 * a click, a test either idles the main looper or, when an answer must come back from the network
 * thread, calls waitFor until the screen changes. The assertions read the view binding, the latest
 * toast, the next started intent and, under the State lock, the server's follow records.
 */
package com.pelmevex.app277290.activity.live;

import static com.pelmevex.app277290.activity.live.LiveTestSupport.HOST_UID;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.VIEWER_TOKEN;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.VIEWER_UID;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.qianfanyun.base.util.UserActionReporter;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** A viewer's "live ended" page, opened with the host's extras, following the host on the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveLookFinishActivityTest {

    @After
    public void tearDown() {
        // The server, the login, LiveState and MusicPlayer are static and outlive the activity, so
        // each of them is reset here before the next test starts its own server.
        LiveTestSupport.stop();
    }

    /**
     * Runs what the main looper holds; ButterKnife's click debouncing re-enables clicks (for every
     * view, a static flag) through it, so each test idles after its click.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Builds the intent with the four extras the screen reads and runs it through create, start
     * and resume. The tests show that isFollow 0 keeps the follow button visible and isFollow 1
     * hides it.
     */
    private static LiveLookFinishActivity open(int isFollow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveLookFinishActivity.class);
        intent.putExtra("username", "主播小王");
        intent.putExtra("looknum", "12");
        intent.putExtra("isfollow", isFollow);
        intent.putExtra("uid", HOST_UID);
        return Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup().get();
    }

    // Job: host name, viewer count and the replay link from the extras.
    @Test
    public void showsHostFromExtras() throws IOException {
        LiveTestSupport.start(false);
        LiveLookFinishActivity activity = open(0);
        assertEquals("主播小王", activity.getBinding().tvNameLivelookfinish.getText().toString());
        // The looknum extra is a string: "12" is shown as "12" followed by the screen's suffix.
        assertEquals("12人看过", activity.getBinding().tvNumLivelookfinish.getText().toString());
        // The replay link's label is the username extra followed by a suffix.
        assertEquals("主播小王的回放列表", activity.getBinding().btnGoReservetlist.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().btnFollowLivelookfinish.getVisibility());
    }

    @Test
    public void followButtonHiddenWhenAlreadyFollowing() throws IOException {
        LiveTestSupport.start(false);
        assertEquals(View.GONE, open(1).getBinding().btnFollowLivelookfinish.getVisibility());
    }

    // Job: follow on the server.
    @Test
    public void followStoresOnServerAndHidesButton() throws IOException {
        State st = LiveTestSupport.start(false);
        // The viewer signs in before the screen opens, so the follow request carries VIEWER_TOKEN,
        // which the server maps to VIEWER_UID.
        LiveTestSupport.signIn(VIEWER_UID, VIEWER_TOKEN);
        LiveLookFinishActivity activity = open(0);
        // The reporter's count is static and keeps counting across tests, so the test reads it
        // first and then checks for exactly one more report of kind 2.
        int reported = UserActionReporter.count(2);

        activity.getBinding().btnFollowLivelookfinish.performClick();
        // The follow answer comes from the network thread, and hiding the button is the screen's
        // sign that it has been handled.
        waitFor(() -> activity.getBinding().btnFollowLivelookfinish.getVisibility() == View.GONE);

        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The server thread writes State, so reads take the same lock.
        synchronized (st) {
            assertTrue(st.followsOf(VIEWER_UID).contains(HOST_UID));
        }
        assertEquals(reported + 1, UserActionReporter.count(2));
    }

    @Test
    public void followWhenSignedOutOpensLogin() throws IOException {
        State st = LiveTestSupport.start(false);
        LiveLookFinishActivity activity = open(0);
        activity.getBinding().btnFollowLivelookfinish.performClick();
        // No one is signed in, so the click should send no request and start LoginActivity
        // instead. st.follows stays empty and the button stays visible.
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(st.follows.isEmpty());
        assertEquals(View.VISIBLE, activity.getBinding().btnFollowLivelookfinish.getVisibility());
    }

    @Test
    public void refusedFollowKeepsButton() throws IOException {
        LiveTestSupport.start(false);
        // The signed-in user here is the host, so the request asks the host to follow itself,
        // which this test expects to be refused.
        LiveTestSupport.signIn(HOST_UID, LiveTestSupport.HOST_TOKEN);
        LiveLookFinishActivity activity = open(0);
        // Calls followUser directly instead of clicking, so the sign-in check in the click path is
        // skipped.
        activity.followUser();
        // Since nothing should change, there is no condition to wait for. The loop idles for half
        // a second of real time to give a refusal time to arrive.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(View.VISIBLE, activity.getBinding().btnFollowLivelookfinish.getVisibility());
        // This passes when there is no toast at all (a null text), as well as when a different
        // message was shown.
        assertFalse("关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backIconCloses() throws IOException {
        LiveTestSupport.start(false);
        LiveLookFinishActivity activity = open(0);
        activity.findViewById(com.pelmevex.app277290.R.id.iv_back_livelookfinish).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    // Job: open the host's home page.
    @Test
    public void hostRowOpensHomePage() throws IOException {
        LiveTestSupport.start(false);
        LiveLookFinishActivity activity = open(1);
        activity.findViewById(R.id.btn_user_livelookfinish).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), next.getComponent().getClassName());
        // The uid extra is a string, so HOST_UID is compared as "7".
        assertEquals(String.valueOf(HOST_UID), next.getStringExtra("uid"));
    }

    // Job: the replay list link opens the host's replays on the server's pages, and the page closes.
    @Test
    public void replayListLinkOpensHostReplays() throws IOException {
        LiveTestSupport.start(false);
        LiveLookFinishActivity activity = open(1);
        activity.getBinding().btnGoReservetlist.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The link may be carried in a "url" extra, in the intent's data or elsewhere in the
        // extras. The three are joined into one string (a missing part reads "null"), and the
        // joined string doubles as the failure message.
        String url = String.valueOf(next.getStringExtra("url")) + " " + next.getDataString() + " " + next.getExtras();
        // The name must appear Uri-encoded after userName=, with user_id set to the host's uid.
        assertTrue(url, url.contains("store-view/live/list?user_id=" + HOST_UID + "&userName=" + android.net.Uri.encode("主播小王")));
        assertTrue(activity.isFinishing());
    }
}
