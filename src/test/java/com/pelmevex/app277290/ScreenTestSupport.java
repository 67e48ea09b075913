package com.pelmevex.app277290;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;
import server.State;

/** For screen tests: the stand-in server behind the app's Retrofit, waiting for answers, reading what shows. */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** Each test is a new process: the double-tap guard forgets the last test's tap (the clock starts again). */
    public static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.wangjing.utilslibrary.ClickUtils.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(null, -com.wangjing.utilslibrary.ClickUtils.INTERVAL);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stand-in server on a free port and points the app's client at it. */
    public static void startServer() throws IOException {
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
    }

    /** What another phone does: a form POST to the server as the user of token; returns the body. */
    public static String post(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(HostManager.HOST + "v5_0/" + path)
                .header("authorization", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A GET as the user of token (none: signed out); returns the body. */
    public static String get(String token, String path) throws IOException {
        Request.Builder b = new Request.Builder().url(HostManager.HOST + "v5_0/" + path);
        if (token != null) b.header("authorization", token);
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            return response.body().string();
        }
    }

    /** Makes uid a signed-in user on the server and on the device (its token goes with each request). */
    public static void signIn(int uid, String username) {
        String token = "token-" + uid;
        synchronized (StandInServer.state()) {
            StandInServer.state().users.put(uid, new State.User(uid, username, ""));
            StandInServer.state().sessions.put(token, uid);
        }
        UserDataEntity u = new UserDataEntity();
        u.setUid(uid);
        u.setUsername(username);
        u.setToken(token);
        LoginManager.getInstance().login(u);
    }

    /** The real time the tests' waits give an answer (room for a busy machine). */
    public static final long WAIT_MS = 30_000;

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view as a 1080x1920 screen would. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible TextViews under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
