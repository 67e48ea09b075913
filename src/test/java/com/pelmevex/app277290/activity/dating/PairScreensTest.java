/*
 * Opens PairSuccessActivity and PaiFriendPairActivity directly with the extras their callers put,
 * against the dating server started in each test. It checks which screen each button starts and
 * with which extras. Signed in, the chat buttons open ChatActivity, or in chat mode 1 send a
 * greeting through the server. Signed out, they open login, and close or reject finishes the
 * screen.
 */
package com.pelmevex.app277290.activity.dating;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Pai.PaiFriendPairActivity;
import com.pelmevex.app277290.activity.PairSuccessActivity;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** The pair screens, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner.class)
public class PairScreensTest {

    @After
    public void tearDown() {
        // Stops the server each test starts, whether or not the test passed.
        DatingTestSupport.stop();
    }

    /** As NewFriendMeetActivity opens it after a mutual like. */
    /**
     * The chat button ignores a tap within 500 ms of the last one (a static of the process), and
     * each test's clock starts at the same time: each test taps at its own moment (seconds).
     */
    private static PairSuccessActivity openPairSuccess(int tapAtSeconds) {
        // No avatar image is given (empty string), and isJoin is 1, which the chat intent is later
        // checked to carry on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PairSuccessActivity.class)
                .putExtra("uid", NEAR).putExtra("name", "小近").putExtra("avatar", "")
                .putExtra("isJoin", 1).putExtra("age", "24").putExtra("distance", "1.8km").putExtra("height", "163cm");
        // setup() runs the activity through resume, so its views show the extras when this
        // returns.
        PairSuccessActivity activity = Robolectric.buildActivity(PairSuccessActivity.class, intent).setup().get();
        // idleFor moves the main looper's clock forward by the given seconds and runs whatever
        // becomes due. Tests pass 1, 2 and 3 so their taps land at different moments.
        shadowOf(Looper.getMainLooper()).idleFor(tapAtSeconds, TimeUnit.SECONDS);
        return activity;
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null instead of failing when nothing was started, so callers compare class names
        // without a null check of their own.
        return next == null ? null : next.getComponent().getClassName();
    }

    // Job: the chat button opens the chat with the new pair.
    @Test
    public void pairSuccessChatOpensChat() throws IOException {
        DatingTestSupport.start(true);
        PairSuccessActivity activity = openPairSuccess(1);
        // The tip text is built from the name extra.
        assertEquals("你和 小近 互相喜欢了", ((TextView) activity.findViewById(R.id.tv_pair_tip)).getText().toString());
        activity.findViewById(R.id.tv_chat_pairsuccess).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid extra is an int, but the chat screen gets it as a String.
        assertEquals(String.valueOf(NEAR), chat.getStringExtra("uid"));
        assertEquals("小近", chat.getStringExtra("nickname"));
        // isJoin from the pair screen is passed to the chat as is_join.
        assertEquals(1, chat.getIntExtra("is_join", 0));
    }

    // Rule: in chat mode 1 the button greets the pair through the server instead.
    @Test
    public void pairSuccessChatModeOneSendsGreeting() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Both sides have liked each other on the server before the greeting is sent.
            st.dating.choose(ME, NEAR, 1);
            st.dating.choose(NEAR, ME, 1);
        }
        // Server setting chat_mode = 1 makes the chat button greet the pair instead of opening the
        // chat.
        DatingTestSupport.settings(Map.of("chat_mode", 1));
        PairSuccessActivity activity = openPairSuccess(2);
        activity.findViewById(R.id.tv_chat_pairsuccess).performClick();
        // The greeting goes through the server asynchronously, so the test waits for the success
        // toast.
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, st.dating.greetings.size());
        assertEquals(NEAR, st.dating.greetings.get(0).to);
        // In this mode no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pairSuccessSignedOutOpensLogin() throws IOException {
        DatingTestSupport.start(false);
        PairSuccessActivity activity = openPairSuccess(3);
        activity.findViewById(R.id.tv_chat_pairsuccess).performClick();
        // Signed out, the chat button opens login.
        assertEquals(LoginActivity.class.getName(), started(activity));
        // Close finishes the screen whether or not the viewer is signed in.
        activity.findViewById(R.id.tv_close_pairsuccess).performClick();
        assertTrue(activity.isFinishing());
    }

    private static PaiFriendPairActivity openPair() {
        // This screen's extras use user_name and is_join, unlike the success screen, and carry no
        // height.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiFriendPairActivity.class)
                .putExtra("uid", NEAR).putExtra("user_name", "小近").putExtra("is_join", 1).putExtra("age", "24");
        return Robolectric.buildActivity(PaiFriendPairActivity.class, intent).setup().get();
    }

    // Job: pairing opens the chat (or login); rejecting closes.
    @Test
    public void pairOpensChatRejectCloses() throws IOException {
        DatingTestSupport.start(true);
        PaiFriendPairActivity activity = openPair();
        assertEquals("小近", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.btn_pair).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(NEAR), chat.getStringExtra("uid"));
        // With no height extra, the chat intent carries an empty string rather than no value.
        assertEquals("", chat.getStringExtra("height"));
        activity.findViewById(R.id.btn_reject).performClick();
        // Reject finishes the screen without starting anything.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pairSignedOutOpensLogin() throws IOException {
        DatingTestSupport.start(false);
        PaiFriendPairActivity activity = openPair();
        activity.findViewById(R.id.btn_pair).performClick();
        // Signed out, the pair button opens login instead of the chat.
        assertEquals(LoginActivity.class.getName(), started(activity));
    }
}
