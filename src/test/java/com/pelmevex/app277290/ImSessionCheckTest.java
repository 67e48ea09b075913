/*
 * Robolectric tests of the IM callbacks that MyApplication.lateInit registers. setUp points
 * HostManager.HOST at a freshly started local test server and rebuilds Retrofit. It then clears
 * the conflict flag and MessageManager, runs lateInit, signs in user 5 with token "t5" and stores
 * that user's row. tearDown stops the server and clears the same global state. Each test feeds
 * MessageManager a server event or a message, then checks login state, the user table, the
 * conflict flag or the next started activity.
 */
package com.pelmevex.app277290;

import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;
import com.qianfan.qfim.core.MessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.LoginManager;
import config.DeviceInfo;
import db.UserDataStore;
import server.StandInServer;

/** What the IM callbacks registered by lateInit do: the session check with the server, and server commands. */
@RunWith(RobolectricTestRunner.class)
public class ImSessionCheckTest {

    private MyApplication app;

    @Before
    public void setUp() throws IOException {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Set before initRetrofit so the client is built against the port this server returned.
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
        DeviceInfo.setConflict(false);
        MessageManager.INSTANCE.reset();
        // Runs before the login and before any test sends an event, so the callbacks are
        // registered when events arrive.
        app.lateInit();
        UserDataEntity u = new UserDataEntity();
        u.setUid(5);
        u.setUsername("小王");
        u.setToken("t5");
        u.setIm_id("im5");
        u.setIm_token("imt5");
        LoginManager.getInstance().login(u);
        UserDataStore.getUserDao().insertAll(Arrays.asList(u));
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        DeviceInfo.setConflict(false);
        MessageManager.INSTANCE.reset();
    }

    @Test
    public void otherDeviceLoginWithEndedSessionSignsOutAndRestartsMainTab() {
        // The server holds no session for "t5" here, unlike the next test, so the session check is
        // expected to find it ended.
        MessageManager.INSTANCE.serverEvent(409, "其他设备登录", true);
        // The flag is expected to be set at once, before the session check completes, and to be
        // cleared once the check has finished.
        assertTrue(MyApplication.isOtherDeviceLogin());
        waitFor(DeviceInfo::isConflict);
        waitFor(() -> !MyApplication.isOtherDeviceLogin());
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(UserDataStore.getUserDao().loadAll().isEmpty());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void otherDeviceLoginWithLiveSessionReconnects() {
        // Registers token "t5" for uid 5, so the same 409 event finds a live session and is
        // expected to reconnect rather than sign out.
        StandInServer.state().sessions.put("t5", 5);
        MessageManager.INSTANCE.serverEvent(409, "其他设备登录", true);
        waitFor(MessageManager.INSTANCE::isConnected);
        assertTrue(LoginManager.getInstance().isLogin());
        assertFalse(DeviceInfo.isConflict());
    }

    @Test
    public void tokenInvalidWithEndedSessionRestartsWithAccountRemoved() {
        // A 401 with the last argument false; the expected restart carries "account_removed"
        // instead of setting the conflict flag.
        MessageManager.INSTANCE.serverEvent(401, "token失效", false);
        waitFor(() -> !LoginManager.getInstance().isLogin());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertNotNull(i);
        assertTrue(i.getBooleanExtra("account_removed", false));
        assertFalse(DeviceInfo.isConflict());
    }

    @Test
    public void userinfoCommandUpdatesTheSignedInUser() {
        QfMessage cmd = new QfMessage();
        cmd.setFrom("admin");
        cmd.setExt("action", "userinfo");
        cmd.setExt("username", "小王2");
        cmd.setExt("gender", 2);
        // Asserted with no wait: a "userinfo" command from "admin" is expected to update name and
        // gender at once while keeping uid 5.
        MessageManager.INSTANCE.receive(cmd);
        assertEquals("小王2", LoginManager.getInstance().getUserName());
        assertEquals(2, LoginManager.getInstance().getUserDataEntity().getGender());
        assertEquals(5, LoginManager.getInstance().getUid());
    }
}
