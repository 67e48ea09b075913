package com.pelmevex.app277290.activity.My;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import server.DatingData;
import server.StandInServer;
import server.State;

/** The server and the app bus for the dating profile screens' tests, and the events they post. */
public abstract class PersonProfileTestBase {
    protected final List<Object> posted = new ArrayList<>();

    public void onEvent(event.ItemSelectEvent e) {
        posted.add(e);
    }

    @Before
    public void startServer() throws IOException {
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ScreenTestSupport.startServer();
        ShadowDialog.reset();
        enableTaps();
        userdb.DatabaseManager.init(RuntimeEnvironment.getApplication());
        MyApplication.getBus().register(this);
    }

    /**
     * ButterKnife turns taps off until its main-thread handler runs again; a tap at the end of an
     * earlier test leaves them off, so each test starts with taps on.
     */
    public static void enableTaps() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        MyApplication.getBus().unregister(this);
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    protected static State st() {
        return StandInServer.state();
    }

    /** A complete dating profile on the server (one photo already there). */
    protected static JSONObject seedProfile(int uid, String declaration) {
        DatingData.Profile profile = new DatingData.Profile();
        JSONObject p = profile.details;
        JSONArray photos = new JSONArray();
        JSONObject photo = new JSONObject();
        photo.put("id", 7);
        photo.put("url", "http://127.0.0.1/p/" + uid + ".jpg");
        photo.put("big_url", "http://127.0.0.1/p/" + uid + ".jpg");
        photo.put("key", "p" + uid);
        photo.put("status", 1);
        photos.add(photo);
        p.put("photos", photos);
        p.put("declaration", declaration);
        p.put("birthday_text", "1995/05/20");
        profile.gender = 1;
        profile.age = "31";
        profile.height = "175cm";
        synchronized (st()) {
            st().dating.profiles.put(uid, profile);
        }
        return p;
    }
}
