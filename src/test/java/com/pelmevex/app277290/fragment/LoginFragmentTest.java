/*
 * Exercises LoginActivity against the test server's accounts and settings. Each test adds what it
 * needs to the server, opens the screen through open, fills or taps the form, then waits for the
 * activity to finish or for a snackbar or dialog. Success is read from LoginManager, from the
 * remembered accounts in AccountUtil and from the next started intent. Failure is read from the
 * snackbar text and an unchanged login state. Third-party buttons get their identity from
 * UMShareAPI.setIdentity beforehand, and most tests tick the privacy box before logging in.
 */
package com.pelmevex.app277290.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app277290.activity.login.LoginSmsActivity;
import com.pelmevex.app277290.activity.login.LoginTestBase;
import com.pelmevex.app277290.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app277290.util.AccountUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.LoginManager;
import server.LoginRoutes;

/** Logging in with name and password on the login screen, and the third-party buttons there. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends LoginTestBase {

    /**
     * Kept as a field so the screen's lifecycle stays reachable after open returns.
     */
    private ActivityController<LoginActivity> controller;

    /** The login screen as every "please log in" path opens it, once its form is shown. */
    private LoginActivity open(Intent intent) {
        // The form appears after setup rather than during it, so btn_login is polled for before
        // the activity is handed back.
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.btn_login) != null);
        return activity;
    }

    private LoginActivity open() {
        return open(new Intent(app, LoginActivity.class));
    }

    private static void type(Activity a, String name, String password) {
        ((EditText) a.findViewById(R.id.username)).setText(name);
        ((EditText) a.findViewById(R.id.password)).setText(password);
    }

    /**
     * Returns null until a snackbar has been shown, which lets waitFor poll on it.
     */
    private static String snackbar(Activity a) {
        TextView text = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void rightPasswordLogsInRemembersTheAccountAndOpensTheHomeTabsKeepingTheSiteSettings() {
        // Returns the new account's uid, compared below with the uid LoginManager holds.
        int uid = LoginRoutes.addAccount(server(), "alice", "abc123", "13800000001");
        LoginActivity a = open();
        type(a, "alice", "abc123");
        // Without this tick the screen asks for the agreement first instead of sending the login.
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        // A successful login ends with the login screen finishing and the home tabs started.
        waitFor(a::isFinishing);

        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(uid, LoginManager.getInstance().getUid());
        // The token the app keeps must be a live session on the server.
        assertTrue(server().sessions.containsKey(LoginManager.getInstance().getToken()));
        List<UserLoginEntity> kept = AccountUtil.getLoginAccounts();
        assertEquals("alice", kept.get(0).getUserName());
        // The saved account must read back, decoded, to exactly the password that was typed.
        assertEquals("abc123", kept.get(0).getDecodeUserPassword());
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the site's settings stay after the login (the login clears them as stale)
        CredentialsImageActivity licences = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        // Two images are expected from the site's settings; the screen is built after the login,
        // so it reads whatever the login left behind.
        assertEquals(2, licences.imagePaths.size());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysLoggedOut() {
        LoginRoutes.addAccount(server(), "alice", "abc123", "");
        LoginActivity a = open();
        type(a, "alice", "wrong99");
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        // The error comes from the server, so the snackbar is waited for rather than read at once.
        waitFor(() -> snackbar(a) != null);

        assertEquals("密码错误", snackbar(a));
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(a.isFinishing());
        // The form is enabled again after the failure, so the user can try again.
        assertTrue(a.findViewById(R.id.username).isEnabled());
    }

    @Test
    public void aSecondFailureOffersSmsLogin() {
        LoginActivity a = open();
        type(a, "nobody", "abc123");
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        waitFor(() -> snackbar(a) != null);
        assertEquals("用户不存在", snackbar(a));

        // The same credentials fail a second time, and now a dialog quoting the server's error
        // offers SMS login.
        click(a, R.id.btn_login);
        waitFor(() -> showingDialog() != null && showingDialog().findViewById(R.id.content) != null);
        TextView content = showingDialog().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("用户不存在"));
        // Confirming the dialog starts LoginSmsActivity.
        showingDialog().findViewById(R.id.ok).performClick();
        assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity a = open();
        type(a, "", "");
        click(a, R.id.btn_login);
        // Read straight after the click with no wait, so the empty name must be refused on the
        // device before any request.
        assertEquals("用户名不能为空！", warning(a));
        type(a, "alice", "");
        click(a, R.id.btn_login);
        // With a name but no password, the second check fires instead.
        assertEquals("密码不能为空！", warning(a));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void withoutThePrivacyTickTheAgreementIsAskedFirst() {
        LoginRoutes.addAccount(server(), "alice", "abc123", "");
        LoginActivity a = open();
        type(a, "alice", "abc123");
        click(a, R.id.btn_login);
        // Lets pending work run; had the login been sent, it would have completed by now.
        settle();
        assertFalse("nothing sent before agreeing", LoginManager.getInstance().isLogin());

        // Agreeing carries on the same login without another tap on btn_login.
        agreePrivacy();
        waitFor(a::isFinishing);
        assertTrue(LoginManager.getInstance().isLogin());
    }

    @Test
    public void theRememberedAccountIsFilledInNextTime() {
        int uid = LoginRoutes.addAccount(server(), "alice", "abc123", "");
        LoginActivity a = open();
        type(a, "alice", "abc123");
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        // Clears only the session; the remembered account must survive it.
        LoginManager.getInstance().clearLogin();

        LoginActivity again = open();
        assertEquals("alice", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.password)).getText().toString());
        // rl_drop is shown once there is a remembered account.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_drop).getVisibility());

        // Alice was the only remembered account, so deleting by her uid leaves the list empty.
        AccountUtil.deleteLoginAccount(uid);
        assertTrue(AccountUtil.getLoginAccounts().isEmpty());
    }

    @Test
    public void anUnboundQqAccountGoesOnToBindAPhone() {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-openid-1");
        qq.put("name", "小明");
        qq.put("gender", "男");
        qq.put("iconurl", "");
        // The QQ sign-in hands back this profile; its uid becomes the open id extra and its name
        // becomes the nickname.
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, qq);
        LoginActivity a = open();
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_qq);
        // The screen finishes although nobody is logged in, handing over to the phone-binding
        // screen.
        waitFor(a::isFinishing);

        Intent next = nextStarted();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq", next.getStringExtra("third_login_type"));
        assertEquals("qq-openid-1", next.getStringExtra("third_login_open_id"));
        assertEquals("小明", next.getStringExtra("third_login_nickname"));
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void aBoundQqAccountLogsStraightIn() {
        int uid = LoginRoutes.addAccount(server(), "alice", "abc123", "");
        // The server maps the key qq:<open id> to a user, so the same QQ sign-in now logs straight
        // in as alice.
        server().thirdBindings.put("qq:qq-openid-1", uid);
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-openid-1");
        qq.put("name", "小明");
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, qq);
        LoginActivity a = open();
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_qq);
        waitFor(a::isFinishing);

        assertEquals(uid, LoginManager.getInstance().getUid());
    }

    @Test
    public void aCancelledSignInSendsNothing() {
        LoginActivity a = open();
        click(a, R.id.iv_select_privacy_login);
        // No identity is set for Weibo, so the sign-in gives nothing to send.
        click(a, R.id.btn_weibo);
        settle();
        assertFalse(a.isFinishing());
        assertNull(nextStarted());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void weChatFirstSitesOpenTheWeChatFormWhichFallsBackToPasswordsWithoutWeChat() {
        synchronized (server()) {
            // Changed under the lock because the server's settings are shared with its threads.
            server().settings.put("wx_login_first", 1);
        }
        LoginActivity a = open();
        TextView button = a.findViewById(R.id.btn_login);
        assertNotNull(a.findViewById(R.id.tv_login_more));
        // In this mode the main button reads 账号密码登录 and leads to the name-and-password form.
        assertEquals("账号密码登录", button.getText().toString());

        click(a, R.id.btn_login);
        // Clicking it switches to the password form, whose username field now exists.
        assertNotNull(a.findViewById(R.id.username));
    }

    @Test
    public void theFormIsShownWhenTheSettingsArriveAfterTheScreenWasLeft() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        // The screen is paused, stopped and has its state saved before the settings answer comes,
        // so the form fragment is added while the activity is in the background.
        c.pause().stop().saveInstanceState(new android.os.Bundle());
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.fl_login_container) != null);
        // Back in the foreground, the form's views must be present.
        c.start().resume();
        assertNotNull(c.get().findViewById(R.id.btn_login));
    }

    @Test
    public void aQqProfileWithoutANameGoesOnWithAnEmptyNickname() {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-openid-2");
        // Only uid is given, with no name, gender or icon.
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, qq);
        LoginActivity a = open();
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_qq);
        waitFor(a::isFinishing);
        // The nickname extra must be an empty string rather than null.
        assertEquals("", nextStarted().getStringExtra("third_login_nickname"));
    }
}
