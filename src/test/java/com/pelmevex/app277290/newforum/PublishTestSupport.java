package com.pelmevex.app277290.newforum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.LoginManager;
import server.StandInServer;

/** The stand-in server with a dozen site users and a signed-in one (uid 7, "Me"), and the app-wide pieces MyApplication would set up. */
public final class PublishTestSupport {

    public static final int UID = 7;
    public static final String TOKEN = "tok-7";

    private PublishTestSupport() {
    }

    public static Application start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.init(app);
        ScreenTestSupport.forgetLastTap();
        ScreenTestSupport.startServer();
        String[] names = {"Alice", "Bob", "Carol", "David", "Amy", "小明", "Eric", "Grace", "Frank", "Helen", "Ivan", "Jack"};
        for (int i = 0; i < names.length; i++) {
            StandInServer.state().users.put(i + 1, new server.State.User(i + 1, names[i], ""));
        }
        StandInServer.state().users.put(UID, new server.State.User(UID, "Me", ""));
        StandInServer.state().sessions.put(TOKEN, UID);
        UserDataEntity me = new UserDataEntity();
        me.setUid(UID);
        me.setUsername("Me");
        me.setToken(TOKEN);
        LoginManager.getInstance().login(me);
        return app;
    }

    /** A screen to start others from (the forum board, where the publish button is). */
    public static Activity caller() {
        return Robolectric.buildActivity(com.pelmevex.app277290.activity.Forum.ForumPlateActivity.class).setup().get();
    }

    public static void stop() {
        StandInServer.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most ScreenTestSupport.WAIT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** Clicks a view and lets the click (and ButterKnife's debounce reset) run. */
    public static void click(View view) {
        // taps are a second apart, as a person's are (the double-tap guards compare times)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app asked to start, built and shown as Android would. */
    public static <T extends Activity> ActivityController<T> startNext(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("no start of " + cls.getSimpleName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The next started activity's intent of the given class, or null. */
    public static Intent nextStarted(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
