package com.pelmevex.app277290.activity.Forum;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app277290.ScreenTestSupport;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import server.StandInServer;
import server.State;

/** The stand-in server, the app's bus and a signed-in user for the post screen's tests. */
final class PostTestSupport {

    /** The seeded post with 12 replies (2 pages) in a forum that allows anonymous replies, and its author. */
    static final String POST = "101";
    static final String QUIET_POST = "102";
    static final int AUTHOR = 9001;
    static final int READER = 9002;

    private PostTestSupport() {
    }

    /** The store and the network for these screens (MyApplication.onCreate has handed the library its bus). */
    static void start(Context app) throws IOException {
        MMKV.initialize(app);
        ScreenTestSupport.startServer();
        LoginManager.getInstance().clearLogin();
    }

    /** Signs the user in on the device and on the server (a session token the server knows). */
    static void signIn(int uid) {
        State st = StandInServer.state();
        String token = "token-" + uid;
        synchronized (st) {
            st.sessions.put(token, uid);
        }
        LoginManager.getInstance().login(uid, token, st.users.get(uid).username, st.users.get(uid).avatar);
    }

    /** The Intent JumpUtils builds for a post (type 1): the tid as text. */
    static Intent postIntent(Context context, String tid) {
        return new Intent(context, SystemPostActivity.class).putExtra("tid", tid);
    }

    /** Runs the main looper (animations and delayed posts included) until the condition holds (at most ScreenTestSupport.WAIT_MS). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ScreenTestSupport.WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
