/*
 * Sets up the chat screen tests. start boots StandInServer on a free port, points the app's
 * Retrofit host at it, seeds both accounts with their session tokens, wipes stored conversations
 * and signs ALICE in. stop undoes the server, message, conversation and login state. restart
 * reuses the saved port so the app's host still matches, and it reseeds the accounts because a
 * restarted server starts empty. The other helpers drive ChatActivity under Robolectric: opening a
 * chat by intent, running the main looper, laying the list out so rows exist, polling for network
 * answers, and reading or tapping the last long-press popup.
 */
package com.pelmevex.app277290.activity.Chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.MessageManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import server.StandInServer;
import server.State;

/** Two accounts on the stand-in server (Alice 21, Bob 22), one of them signed in on this phone. */
public final class ChatTestSupport {

    public static final int ALICE = 21;
    public static final String ALICE_TOKEN = "alice-token";
    public static final int BOB = 22;
    public static final String BOB_TOKEN = "bob-token";
    /**
     * Set by start from the port the server chose, since passing 0 asks for any free one. restart
     * reuses it because HOST already embeds it, and a different port would leave the app calling
     * an address nobody serves.
     */
    public static int port;

    private ChatTestSupport() {
    }

    public static State start() throws IOException {
        port = StandInServer.start(0);
        HostManager.HOST = "http://127.0.0.1:" + port + "/";
        HttpUtil.initRetrofit();
        addAccounts();
        // Conversations are cleared before signing in so that ALICE begins as on a fresh phone,
        // which is what signIn promises.
        ConversationManager.INSTANCE.clearAll();
        signIn(ALICE, ALICE_TOKEN, "爱丽丝");
        return StandInServer.state();
    }

    /** The same server again after a stop (a restart starts with fresh state). */
    public static void restart() throws IOException {
        StandInServer.start(port);
        addAccounts();
    }

    private static void addAccounts() {
        State st = StandInServer.state();
        // Writes go under the State monitor, the same lock the tests hold whenever they read
        // server state.
        synchronized (st) {
            // The user keys match the session values, so each token resolves to a seeded user.
            // Calling this again after a restart just overwrites the same entries.
            st.users.put(ALICE, new State.User(ALICE, "爱丽丝", null));
            st.users.put(BOB, new State.User(BOB, "鲍勃", null));
            st.sessions.put(ALICE_TOKEN, ALICE);
            st.sessions.put(BOB_TOKEN, BOB);
        }
    }

    /** Signs uid in on this phone, as a fresh phone: no conversations stored yet. */
    public static void signIn(int uid, String token, String name) {
        UserDataEntity user = new UserDataEntity();
        user.setUid(uid);
        user.setToken(token);
        user.setUsername(name);
        LoginManager.getInstance().login(user);
    }

    public static void switchPhone(int uid, String token, String name) {
        // Clearing first makes the switch look like another device: the new user sees no
        // conversations left behind by the previous one.
        ConversationManager.INSTANCE.clearAll();
        signIn(uid, token, name);
    }

    public static void stop() {
        StandInServer.stop();
        // After the server stops, the in-memory message, conversation and login state are reset,
        // so the next start begins from nothing.
        MessageManager.INSTANCE.reset();
        ConversationManager.INSTANCE.clearAll();
        LoginManager.getInstance().clearLogin();
    }

    /** The chat with uid as the profile page and JumpUtils (message type 5) open it. */
    public static ActivityController<ChatActivity> openChat(Context context, int uid, String nickname) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", 1);
        // The uid travels as a String extra, so BOB is sent as "22" rather than as an int extra.
        intent.putExtra("uid", uid + "");
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", "");
        // setup() runs create, start, resume and visible, so the returned controller's activity is
        // already on screen.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** Lays the list out tall enough that every row is a child. */
    public static void layout(ChatActivity activity) {
        idle();
        RecyclerView rv = activity.recyclerView;
        // An exact 20000 px height lets RecyclerView bind every row at once instead of only the
        // rows that fit a phone screen. The idle() call before it lets pending adapter updates
        // land first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    public static RecyclerView.ViewHolder row(ChatActivity activity, int position) {
        layout(activity);
        // Returns null when no row is bound at that position, for example when the position is
        // past the item count.
        return activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    public static void idle() {
        // Runs every task queued on the paused main looper up to the current time; Robolectric
        // does not run them unprompted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (answers arrive from the network thread). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time because answers come from a real network thread, not
        // from the looper's simulated clock.
        long end = System.currentTimeMillis() + ScreenTestSupport.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            // The condition is checked after each idle, so callbacks the network thread posted
            // have been applied before it is read.
            if (condition.getAsBoolean()) return;
            // Yielding lets the network thread run and post its result between passes.
            Thread.yield();
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the long-press menu shown last. */
    public static List<String> menuItems() {
        // getLatestPopupWindow returns the most recent popup the app showed, so call this right
        // after the long press.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> texts = new ArrayList<>();
        ViewGroup row = (ViewGroup) popup.getContentView();
        // Each child of the popup's content view is cast to TextView, and the items are read in
        // the order they are shown.
        for (int i = 0; i < row.getChildCount(); i++) texts.add(((TextView) row.getChildAt(i)).getText().toString());
        return texts;
    }

    /** Taps the item of the long-press menu shown last. */
    public static void tapMenu(String text) {
        ViewGroup row = (ViewGroup) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tv = (TextView) row.getChildAt(i);
            // The first exact text match wins. The looper is idled so the tap's effects are in
            // place when this returns.
            if (tv.getText().toString().equals(text)) {
                tv.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }
}
