package com.pelmevex.app277290.activity.live;

import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import account.LoginManager;
import livecore.LiveState;
import livecore.MusicPlayer;
import server.State;
import server.StandInServer;

/** The stand-in server with a host and a viewer, the host signed in on the phone, and waiting for answers. */
public final class LiveTestSupport {

    public static final int HOST_UID = 7;
    public static final String HOST_TOKEN = "host-token";
    public static final int VIEWER_UID = 8;
    public static final String VIEWER_TOKEN = "viewer-token";

    private LiveTestSupport() {
    }

    /** Starts the server with the two accounts and points the app at it; signs the host in when asked. */
    public static State start(boolean hostSignedIn) throws IOException {
        ScreenTestSupport.startServer();
        State st = StandInServer.state();
        synchronized (st) {
            st.users.put(HOST_UID, new State.User(HOST_UID, "主播小王", null));
            st.users.put(VIEWER_UID, new State.User(VIEWER_UID, "观众小李", null));
            st.sessions.put(HOST_TOKEN, HOST_UID);
            st.sessions.put(VIEWER_TOKEN, VIEWER_UID);
        }
        LoginManager.getInstance().clearLogin();
        if (hostSignedIn) signIn(HOST_UID, HOST_TOKEN);
        return st;
    }

    public static void signIn(int uid, String token) {
        UserDataEntity user = new UserDataEntity();
        user.setUid(uid);
        user.setToken(token);
        LoginManager.getInstance().login(user);
    }

    public static void stop() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
        LiveState.reset();
        MusicPlayer.stop();
    }

    /** Runs the main looper until condition holds (answers arrive from the network thread). */
    public static void waitFor(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** A GET as the user of token; returns the body. */
    public static String get(String token, String path) throws IOException {
        return ScreenTestSupport.get(token, path);
    }

    /** What another phone does: a form POST to the server as the user of token; returns the body. */
    public static String post(String token, String path, String... fields) throws IOException {
        return ScreenTestSupport.post(token, path, fields);
    }
}
