package com.pelmevex.app277290.activity.Setting;

import com.pelmevex.app277290.activity.login.LoginTestBase;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;

import java.util.UUID;

import account.LoginManager;
import server.LoginRoutes;
import server.StandInServer;
import settings.AppSettings;

/** The login tests' server and steps, plus a signed-in account and the site's settings on the device. */
public abstract class SettingsTestBase extends LoginTestBase {

    @Before
    public void initStores() {
        MMKV.initialize(app);
    }

    /** An account on the server with a session, signed in on the device as a login would leave it. */
    protected static int signIn(String username, String password) {
        String token = UUID.randomUUID().toString();
        int uid;
        synchronized (StandInServer.state()) {
            uid = LoginRoutes.addAccount(server(), username, password, "");
            server().sessions.put(token, uid);
        }
        UserDataEntity u = new UserDataEntity();
        u.setUid(uid);
        u.setUsername(username);
        u.setToken(token);
        LoginManager.getInstance().login(u);
        return uid;
    }

    /** The site's settings fetched as the start does it. */
    protected static void loadSettings() {
        boolean[] done = {false};
        AppSettings.getInstance().loadBaseSettings(ok -> done[0] = true);
        waitFor(() -> done[0]);
    }
}
