package com.pelmevex.app277290.activity.dating;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.util.EventBusProvider;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import de.greenrobot.event.EventBus;
import org.robolectric.RuntimeEnvironment;
import pref.PrefUtil;
import server.DatingData;
import server.StandInServer;
import server.State;

/**
 * The stand-in server with dating users: ME (uid 1, in Beijing) and others near or far; ME signed
 * in on the phone when asked.
 */
public final class DatingTestSupport {

    public static final int ME = 1;
    public static final String ME_TOKEN = "me-token";
    /** 2 km from ME; liked ME already. */
    public static final int NEAR = 2;
    public static final String NEAR_TOKEN = "near-token";
    /** About 20 km from ME. */
    public static final int MID = 3;
    public static final String MID_TOKEN = "mid-token";
    /** In Shanghai. */
    public static final int FAR = 4;

    private DatingTestSupport() {
    }

    /** The app's bus as the library reaches it (MyApplication hands its bus over the same way). */
    public static void bus(EventBus bus) {
        EventBusProvider.INSTANCE.setDelegate(new EventBusProvider.Delegate() {
            @Override public void register(Object subscriber) { bus.register(subscriber); }
            @Override public void postSticky(Object event) { bus.postSticky(event); }
            @Override public void post(Object event) { bus.post(event); }
            @Override public void unregister(Object subscriber) { bus.unregister(subscriber); }
        });
    }

    public static State start(boolean signedIn) throws IOException {
        // under MyApplication the screens and the library share the app's bus already
        if (!(RuntimeEnvironment.getApplication() instanceof MyApplication)) bus(new EventBus());
        ScreenTestSupport.startServer();
        State st = StandInServer.state();
        synchronized (st) {
            user(st, ME, "我自己", 39.90, 116.40, "26", "170cm", "本科");
            user(st, NEAR, "小近", 39.91, 116.42, "24", "163cm", "硕士");
            user(st, MID, "小中", 40.08, 116.40, "27", "168cm", "");
            user(st, FAR, "小远", 31.23, 121.47, "30", "", "");
            st.sessions.put(ME_TOKEN, ME);
            st.sessions.put(NEAR_TOKEN, NEAR);
            st.sessions.put(MID_TOKEN, MID);
        }
        LoginManager.getInstance().clearLogin();
        // as MyApplication does: the screens on top are known (login opens over them)
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        // granted, so the screens locate (the device has no fix: they upload an empty position)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrefUtil.getInstance().putString("base_settings", "{}");
        if (signedIn) signIn(ME, ME_TOKEN);
        return st;
    }

    private static void user(State st, int uid, String name, double lat, double lng, String age, String height, String education) {
        st.users.put(uid, new State.User(uid, name, null));
        DatingData.Profile p = st.dating.profileOf(uid);
        p.latitude = lat;
        p.longitude = lng;
        p.age = age;
        p.height = height;
        p.education = education;
        p.gender = uid % 2;
    }

    public static void signIn(int uid, String token) {
        UserDataEntity user = new UserDataEntity();
        user.setUid(uid);
        user.setToken(token);
        user.setUsername("我自己");
        LoginManager.getInstance().login(user);
    }

    /** The site's settings as the app has them cached. */
    public static void settings(Map<String, Object> values) {
        PrefUtil.getInstance().putString("base_settings", JSON.toJSONString(values));
    }

    public static void stop() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    /** Runs the main looper until condition holds (answers arrive from the network thread). */
    public static void waitFor(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** Runs the main looper for a while so that answers on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** What another phone does: a form POST as the user of token; returns the body. */
    public static String post(String token, String path, String... fields) throws IOException {
        return ScreenTestSupport.post(token, path, fields);
    }

    public static String get(String token, String path) throws IOException {
        return ScreenTestSupport.get(token, path);
    }
}
