package com.pelmevex.app277290.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.utilslibrary.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import de.greenrobot.event.EventBus;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import server.StandInServer;
import server.State;
import server.WalletState;
import settings.AppSettings;

/**
 * Starts the stand-in server on a free port with fresh state, points the app at it and signs the
 * account in; each test then drives the screens the way a user does.
 */
public abstract class WalletTestBase {

    protected Application app;
    private final java.util.List<ActivityController<?>> launched = new java.util.ArrayList<>();

    /** Starts the activity with the intent its caller builds; it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        launched.add(c);
        return c.setup();
    }

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ActivityUtils.init(app);
        EventBusProvider.INSTANCE.setDelegate(new BusDelegate(appBus()));
        ScreenTestSupport.startServer();
        AppSettings.getInstance().clear();
        ScreenTestSupport.forgetLastTap();
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        user.setUsername("小明");
        user.setToken("token-7");
        LoginManager.getInstance().login(user);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
        AppSettings.getInstance().clear();
        EventBusProvider.INSTANCE.unregister(this);
    }

    /** MyApplication's bus once it is in the build (the bus the screens post on), else one of the test's own. */
    private static EventBus appBus() {
        try {
            return (EventBus) Class.forName("com.pelmevex.app277290.MyApplication").getMethod("getBus").invoke(null);
        } catch (ReflectiveOperationException e) {
            return new EventBus();
        }
    }

    /** What MyApplication hands the base library: its bus. */
    private static final class BusDelegate implements EventBusProvider.Delegate {
        private final EventBus bus;

        BusDelegate(EventBus bus) {
            this.bus = bus;
        }

        @Override
        public void register(Object subscriber) {
            if (!bus.isRegistered(subscriber)) bus.register(subscriber);
        }

        @Override
        public void postSticky(Object event) {
            bus.postSticky(event);
        }

        @Override
        public void post(Object event) {
            bus.post(event);
        }

        @Override
        public void unregister(Object subscriber) {
            bus.unregister(subscriber);
        }
    }

    protected static State state() {
        return StandInServer.state();
    }

    protected static WalletState wallet() {
        return StandInServer.state().wallet;
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** Lets the double-tap guard pass before the next tap. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next started activity's intent, whose target class must be the given one. */
    protected Intent nextStarted(Class<? extends Activity> target) {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(target.getName())) {
            throw new AssertionError("expected " + target.getSimpleName() + " but was " + intent);
        }
        return intent;
    }

    /** The intent's data and extra values as text, to find the link it carries. */
    protected static String carried(Intent intent) {
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getDataString()));
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) sb.append(' ').append(intent.getExtras().get(key));
        }
        return sb.toString();
    }

    protected static void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment fragmentAt(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }
}
