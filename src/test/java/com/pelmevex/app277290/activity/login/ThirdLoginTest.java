/*
 * Tests the screens that follow a third-party sign-in with no bound account, each opened with the
 * same identity extras from third(). ThirdLoginBindPhoneActivity first sends an SMS code and
 * verifies the phone on the server. It then starts ThirdLoginFillUserInfoActivity, which registers
 * an account bound to the third-party id and leads on to the avatar step. BindAccountActivity
 * instead attaches the id to an existing account after a password check. Results are read from the
 * server's smsCodes, verifiedPhones and thirdBindings and from LoginManager.
 */
package com.pelmevex.app277290.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import account.LoginManager;
import server.LoginRoutes;

/**
 * After an unbound third-party sign-in (ret 1008): binding a phone with an SMS code, then registering
 * (ThirdLoginFillUserInfoActivity) or binding an existing account (BindAccountActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest extends LoginTestBase {

    private static final String PHONE = "13800000003";

    /** The extras ThirdLoginCallback puts on the intent for an unbound QQ account. */
    private Intent third(Class<?> cls) {
        // Gives every screen the same identity, so later screens can be opened directly from it;
        // the gender extra here is expected to come back as gender 2 on the new account.
        Intent i = new Intent(app, cls);
        i.putExtra("third_login_open_id", "qq-openid-7");
        i.putExtra("third_login_type", "qq");
        i.putExtra("third_login_username", "小红");
        i.putExtra("third_login_unionId", "");
        // The fill-user-info screen pre-fills the name field with this value, as
        // bindPhoneThenRegisterLogsInWithTheThirdPartyAccount checks.
        i.putExtra("third_login_nickname", "小红");
        i.putExtra("third_login_gender", "女");
        i.putExtra("third_login_usericon", "");
        return i;
    }

    private ThirdLoginBindPhoneActivity openBindPhone() {
        ThirdLoginBindPhoneActivity a = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, third(ThirdLoginBindPhoneActivity.class)).setup().get();
        // The bind-phone screen shows a loading view while it starts; fields are filled only after
        // it closes.
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    private static void text(android.app.Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void bindPhoneThenRegisterLogsInWithTheThirdPartyAccount() {
        synchronized (server()) {
            // With the image code on, it must be typed before the SMS code can be requested.
            server().settings.put("captcha_open", 1);
        }
        ThirdLoginBindPhoneActivity a = openBindPhone();
        text(a, R.id.et_phone, PHONE);
        text(a, R.id.et_check, imageCode());
        click(a, R.id.tv_get_message);
        waitFor(() -> server().smsCodes.containsKey(PHONE));
        // Types the code the server recorded for the phone, so the check succeeds.
        text(a, R.id.et_check_sms, server().smsCodes.get(PHONE));
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_next);
        // Waits until the server has marked the phone verified, then settles so the fill-user-info
        // intent has been started.
        waitFor(() -> server().verifiedPhones.contains(PHONE));
        settle();
        Intent fill = nextStarted();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals(PHONE, fill.getStringExtra("phone"));
        // The third-party open id is carried forward so the new account can be bound to it.
        assertEquals("qq-openid-7", fill.getStringExtra("third_login_open_id"));

        ThirdLoginFillUserInfoActivity f = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, fill).setup().get();
        assertEquals("小红", ((EditText) f.findViewById(R.id.et_username)).getText().toString());
        // Next is pressed without editing, so the pre-filled name is what gets registered.
        click(f, R.id.btn_next);
        waitFor(() -> LoginManager.getInstance().isLogin());

        server.State.User user = newUser();
        assertEquals(PHONE, user.phone);
        assertEquals(2, user.gender);
        // Bindings are keyed as type, a colon and the open id, and point to the new account's uid.
        assertEquals(Integer.valueOf(user.uid), server().thirdBindings.get("qq:qq-openid-7"));
        assertEquals(user.uid, LoginManager.getInstance().getUid());
        settle();
        Intent avatar = nextStarted();
        assertEquals(RegistUploadAvatarActivity.class.getName(), avatar.getComponent().getClassName());

        // skipping the avatar opens the home tabs and closes the third-party screens
        click(Robolectric.buildActivity(RegistUploadAvatarActivity.class, avatar).setup().get(), R.id.tv_skip);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(f.isFinishing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRegisteredPhoneCannotBeBoundAgain() {
        // The phone already has an account, so asking for a code shows a dialog and sends nothing.
        LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        ThirdLoginBindPhoneActivity a = openBindPhone();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        waitFor(() -> showingDialog() != null && showingDialog().findViewById(R.id.content) != null);
        Dialog d = showingDialog();
        assertEquals("该手机已被注册", ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertTrue(server().smsCodes.isEmpty());

        // Unlike on the registration phone step, confirming here clears the phone field and keeps
        // the screen open.
        d.findViewById(R.id.ok).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void aWrongSmsCodeBindsNothing() {
        ThirdLoginBindPhoneActivity a = openBindPhone();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        waitFor(() -> server().smsCodes.containsKey(PHONE));
        String right = server().smsCodes.get(PHONE);
        // Types "111111" when the real code is "000000", otherwise "000000", so the entry is
        // always wrong.
        text(a, R.id.et_check_sms, right.equals("000000") ? "111111" : "000000");
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_next);
        settle();
        assertFalse(server().verifiedPhones.contains(PHONE));
        // No next screen was started.
        assertEquals(null, nextStarted());
    }

    @Test
    public void registeringWithoutAVerifiedPhoneIsRefused() {
        Intent fill = third(ThirdLoginFillUserInfoActivity.class);
        // Opened directly with a phone the server never verified, so the server refuses the
        // registration and the screen shows an expired-code dialog.
        fill.putExtra("comeType", "phone");
        fill.putExtra("phone", PHONE);
        ThirdLoginFillUserInfoActivity f = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, fill).setup().get();
        click(f, R.id.btn_next);
        waitFor(() -> showingDialog() instanceof dialog.CommonDialog);
        assertEquals("验证码已失效，请返回重新获取", ((dialog.CommonDialog) showingDialog()).getMessageView().getText().toString());
        assertTrue(newUsers().isEmpty());
        assertFalse(LoginManager.getInstance().isLogin());

        ((dialog.CommonDialog) showingDialog()).getConfirmButton().performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void bindingAnExistingAccountLogsItIn() {
        int uid = LoginRoutes.addAccount(server(), "alice", "abc123", "");
        BindAccountActivity b = Robolectric.buildActivity(BindAccountActivity.class, third(BindAccountActivity.class)).setup().get();
        // The username field becomes enabled once the screen is ready, so the form is filled only
        // after that.
        waitFor(() -> b.findViewById(R.id.edit_username).isEnabled());
        text(b, R.id.edit_username, "alice");
        text(b, R.id.edit_password, "abc123");
        click(b, R.id.btn_login);
        waitFor(b::isFinishing);

        // The open id is now bound to the existing account's uid, and that account is logged in.
        assertEquals(Integer.valueOf(uid), server().thirdBindings.get("qq:qq-openid-7"));
        assertEquals(uid, LoginManager.getInstance().getUid());
    }

    @Test
    public void bindingWithAWrongPasswordStaysOnTheForm() {
        LoginRoutes.addAccount(server(), "alice", "abc123", "");
        BindAccountActivity b = Robolectric.buildActivity(BindAccountActivity.class, third(BindAccountActivity.class)).setup().get();
        waitFor(() -> b.findViewById(R.id.edit_username).isEnabled());
        text(b, R.id.edit_username, "alice");
        text(b, R.id.edit_password, "nope123");
        click(b, R.id.btn_login);
        settle();
        // A wrong password adds no binding and keeps the form open and logged out.
        assertTrue(server().thirdBindings.isEmpty());
        assertFalse(b.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void theBindAccountLinkCarriesTheIdentityOn() {
        ThirdLoginBindPhoneActivity a = openBindPhone();
        // The bind-account link passes the third-party identity on to BindAccountActivity.
        click(a, R.id.tv_bind_account);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(BindAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq-openid-7", next.getStringExtra("third_login_open_id"));
    }
}
