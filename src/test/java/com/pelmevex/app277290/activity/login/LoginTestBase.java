package com.pelmevex.app277290.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.wangjing.utilslibrary.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import settings.AppSettings;
import server.State;
import server.StandInServer;

/** Starts the stand-in server for each test and gives the login tests their common steps. */
public abstract class LoginTestBase {

    protected Application app;
    /** The accounts the server seeded before the test began (it holds several). */
    private Set<Integer> seeded;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ActivityUtils.init(app);
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
        synchronized (server()) {
            seeded = new HashSet<>(server().users.keySet());
        }
        AppSettings.getInstance().clearCachedData();
        UMVerifyHelper.setSimPhone(null);
        for (SHARE_MEDIA m : SHARE_MEDIA.values()) UMShareAPI.setIdentity(m, null);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        StandInServer.stop();
        // ActivityUtils keeps the application statically: leave it unset so that the next test's
        // application (a new one each test) is the one it reads.
        java.lang.reflect.Field f = ActivityUtils.class.getDeclaredField("application");
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static State server() {
        return StandInServer.state();
    }

    /** The accounts made since the test began (by the test or by the app), oldest first. */
    protected List<State.User> newUsers() {
        List<State.User> made = new ArrayList<>();
        synchronized (server()) {
            for (State.User u : server().users.values()) if (!seeded.contains(u.uid)) made.add(u);
        }
        return made;
    }

    /** The one account made since the test began. */
    protected State.User newUser() {
        List<State.User> made = newUsers();
        assertEquals("accounts made", 1, made.size());
        return made.get(0);
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for up to ScreenTestSupport.WAIT_MS of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ScreenTestSupport.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets queued answers arrive and settle (no condition to wait for). */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String warning(Activity activity) {
        return ((TextView) activity.findViewById(R.id.warningview).findViewById(R.id.warning_text)).getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The latest dialog, if it is showing. */
    protected static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Agrees in the privacy dialog that is showing. */
    protected static void agreePrivacy() {
        Dialog d = showingDialog();
        assertTrue("privacy dialog shown", d != null && d.findViewById(R.id.tv_privacy_agree) != null);
        View agree = d.findViewById(R.id.tv_privacy_agree);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The only image code the server holds (the one on screen). */
    protected static String imageCode() {
        return server().captchas.values().iterator().next();
    }
}
