/*
 * Feeds account ret codes to LoginStateHandler.dealWithRet for a user made by loggedIn(), who has
 * a session on the server and a user record on the device. The tests then check the login flag,
 * the server's session map, any showing dialog and the next started screen. 2005 logs out on the
 * device only; 2007 and 401 also end the server session, and only 401 opens login, even when the
 * server is stopped. One test reaches the same path through a real request from
 * AccountLogoutActivity after the session has been removed on the server.
 */
package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.BindPhoneActivity;
import com.pelmevex.app277290.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app277290.activity.login.LoginTestBase;
import com.pelmevex.app277290.activity.login.RegistUploadAvatarActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import db.UserDataStore;
import server.LoginRoutes;

/**
 * The account ret codes: 2005 local logout, 2006 bind-phone dialog, 2007 and 401 server logout; the
 * network callback hands them over (401: a session the server no longer knows).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateHandlerTest extends LoginTestBase {

    private String token;

    /** A user logged in as the login screens leave it: session on the server, user on the device. */
    private void loggedIn() {
        // addAccount returns the new uid. The session token "token-" + uid is put under the
        // server's lock, because the server thread reads that map.
        int uid = LoginRoutes.addAccount(server(), "alice", "abc123", "");
        token = "token-" + uid;
        synchronized (server()) {
            server().sessions.put(token, uid);
        }
        UserDataEntity u = new UserDataEntity();
        u.setUid(uid);
        u.setUsername("alice");
        u.setToken(token);
        AccountUtil.saveUserData(u);
        Robolectric.buildActivity(RegistUploadAvatarActivity.class).setup();
    }

    /**
     * Gives the class name of the next started screen, or null if none was started.
     */
    private static String started() {
        Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void ret2005LogsOutHereAndOpensLogin() {
        loggedIn();
        LoginStateHandler.dealWithRet(2005);
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started());
        // After 2005 the session is still on the server, which shows that no logout request was
        // sent.
        assertTrue("the server was not asked", server().sessions.containsKey(token));
    }

    @Test
    public void ret2006AsksToBindAPhone() {
        loggedIn();
        LoginStateHandler.dealWithRet(2006);
        Dialog d = showingDialog();
        assertTrue(d instanceof dialog.ConfirmDialog);
        dialog.ConfirmDialog confirm = (dialog.ConfirmDialog) d;
        assertEquals("为了账号安全，请先绑定手机号", confirm.getMessageView().getText().toString());
        // Confirming starts BindPhoneActivity and closes the dialog, while the user stays logged
        // in.
        confirm.getConfirmButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), started());
        assertFalse(confirm.isShowing());
        assertTrue(LoginManager.getInstance().isLogin());
    }

    @Test
    public void ret2007EndsTheServerSessionAndStaysHere() {
        loggedIn();
        LoginStateHandler.dealWithRet(2007);
        // The server logout finishes off the test thread, so the test polls for the logout before
        // checking the map; 2007 starts no screen.
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertFalse(server().sessions.containsKey(token));
        assertNull(started());
    }

    @Test
    public void ret401EndsTheServerSessionAndOpensLogin() {
        loggedIn();
        LoginStateHandler.dealWithRet(401);
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertFalse(server().sessions.containsKey(token));
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void aSessionEndedOnTheServerLogsOutAndOpensLoginOnTheNextRequest() {
        loggedIn();
        synchronized (server()) {
            server().sessions.remove(token);
        }
        // The activity is built with an empty "delete_user_agreement" extra. Its request carries
        // the removed token, and the answer must lead to logout and login.
        Robolectric.buildActivity(AccountLogoutActivity.class, new Intent(app, AccountLogoutActivity.class).putExtra("delete_user_agreement", "")).setup();
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void aFailedServerLogoutStillLogsOutAndOpensLogin() {
        loggedIn();
        // Stops the server first: the logout request fails, yet the device still logs out and
        // opens login.
        server.StandInServer.stop();
        LoginStateHandler.dealWithRet(401);
        waitFor(() -> !LoginManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void otherCodesAreIgnored() {
        loggedIn();
        LoginStateHandler.dealWithRet(0);
        LoginStateHandler.dealWithRet(1008);
        assertTrue(LoginManager.getInstance().isLogin());
        assertNull(showingDialog());
        assertNull(started());
        // Unhandled codes leave the stored user record in place, still exactly one.
        assertEquals(1, UserDataStore.getInstance().getUsers().size());
    }
}
