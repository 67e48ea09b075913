/*
 * Checks the message tab of MainTabActivity against a chat server seeded by ChatTestSupport.
 * Messages are posted straight to the server with send, then the tab is opened through AppRunner
 * and its list is read as the visible texts of its rows. setUp adds a third user with a session
 * token and signs Alice in with her IM id and token. Rows are laid out before they are read or
 * tapped. The second test follows a tapped row into ChatActivity and checks that a newly polled
 * message reaches the chat, the list and the notifications.
 */
package com.pelmevex.app277290.fragment;

import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.ALICE;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.ALICE_TOKEN;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.BOB;
import static com.pelmevex.app277290.activity.Chat.ChatTestSupport.BOB_TOKEN;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.Chat.ChatTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.launch.AppRunner;
import com.qianfan.qfim.core.MessageManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.LoginManager;
import server.State;

/** The message tab from the start, Alice signed in (with her IM account, as the login answer gives it). */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    /**
     * User id of a third party, registered in setUp with the session token "carol-token".
     */
    private static final int CAROL = 23;
    private final AppRunner runner = new AppRunner();
    private State state;

    @Before
    public void setUp() throws IOException {
        state = ChatTestSupport.start();
        AppRunner.initApplication(HostManager.HOST);
        // The server state is shared with the server's threads, so it is changed only under its
        // lock.
        synchronized (state) {
            state.users.put(CAROL, new State.User(CAROL, "卡罗尔", null));
            state.sessions.put("carol-token", CAROL);
        }
        UserDataEntity alice = LoginManager.getInstance().getUserDataEntity();
        // The IM id and token are put on the stored user before login, so the signed-in account
        // carries them.
        alice.setIm_id("" + ALICE);
        alice.setIm_token(ALICE_TOKEN);
        LoginManager.getInstance().login(alice);
    }

    @After
    public void tearDown() {
        ChatTestSupport.stop();
    }

    /** A text message through the chat server, with the names ChatActivity puts in its ext. */
    private static void send(String token, int to, String content, String ext) throws IOException {
        // Sends as whichever user owns the token, with a fresh random message id made on each
        // call.
        ScreenTestSupport.post(token, "im/send", "id", UUID.randomUUID().toString(), "to", "" + to,
                "chat_type", "1", "type", "1", "content", content, "ext", ext);
    }

    private ChatFragment openMessageTab() {
        // Launches the home screen with no start intent; the message tab is the third child of the
        // tab bar, and its fragment is found by the tag main_tab_2.
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        ((LinearLayout) main.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
        return (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
    }

    private static List<String> texts(ChatFragment list) {
        // The list is laid out first, since until then the RecyclerView has no child rows to read
        // or tap.
        HomeTestSupport.layout(list.getView());
        return HomeTestSupport.texts(list.getView());
    }

    private static void tapRow(ChatFragment list, int position) {
        HomeTestSupport.layout(list.getView());
        ((RecyclerView) list.getView().findViewById(R.id.rv_chat_list)).getChildAt(position).performClick();
    }

    @Test
    public void listsEachConversationWithItsLastMessageAndATapOpensIt() throws IOException {
        send(ALICE_TOKEN, BOB, "你好鲍勃", "{\"to_nickname\":\"鲍勃\"}");
        send("carol-token", ALICE, "晚上好", "{\"from_nickname\":\"卡罗尔\"}");
        synchronized (state) {
            // Moves the first stored message's send time back by 1000 so the two messages differ
            // in time; the expected order puts Carol's newer conversation first.
            state.messages.get(0).sendTime -= 1000;
        }
        ChatFragment list = openMessageTab();
        // Two rows are expected, one conversation for each other user.
        waitFor(() -> list.adapter.getItemCount() == 2);
        // Each row gives the other user's name and then the last text.
        assertEquals("[卡罗尔, 晚上好, 鲍勃, 你好鲍勃]", texts(list).toString());
        // Row 1 is Bob's conversation, so the started chat carries his id and the nickname taken
        // from the ext of Alice's message.
        tapRow(list, 1);
        Intent chat = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("" + BOB, chat.getStringExtra("uid"));
        assertEquals("鲍勃", chat.getStringExtra("nickname"));
    }

    @Test
    public void aMessageTheOtherUserSendsShowsInTheOpenConversationAndOnTheList() throws IOException {
        send(BOB_TOKEN, ALICE, "在吗", "{\"from_nickname\":\"鲍勃\"}");
        ChatFragment list = openMessageTab();
        waitFor(() -> list.adapter.getItemCount() == 1);
        tapRow(list, 0);
        // Follows the tap into ChatActivity, which must load the conversation's one message.
        ChatActivity chat = (ChatActivity) runner.followStarts();
        waitFor(() -> chat.getAdapter().getItemCount() == 1);

        send(BOB_TOKEN, ALICE, "晚饭吃什么", "{\"from_nickname\":\"鲍勃\"}");
        // Advances the main looper by one polling interval so MessageManager polls; without it the
        // second message is never fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessageManager.POLL_MS));
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
        // The list row now shows Bob with the newer text.
        assertEquals("[鲍勃, 晚饭吃什么]", texts(list).toString());
        // MyApplication's listener notified of it
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the new message as its text.
        assertEquals("晚饭吃什么", shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
