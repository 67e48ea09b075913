/*
 * Tests SMS-code login against the server that LoginTestBase starts for each test. Tests add an
 * account with LoginRoutes.addAccount and, before opening the screen, may switch on the image code
 * through the server settings, since the screen reads those on load. They type into fields, click
 * through the base class (which idles the looper) and copy the SMS and image codes straight from
 * server state. Checks cover the login manager, the countdown label, the warning view, dialogs and
 * started intents.
 */
package com.pelmevex.app277290.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import server.LoginRoutes;

/** Logging in with a phone and an SMS code: image code, sending, countdown, privacy tick, right and wrong codes. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest extends LoginTestBase {

    /**
     * Eleven digits, a form the screen accepts; the seven-digit "1380000" below is refused.
     */
    private static final String PHONE = "13800000001";

    /** As LoginFragment's "短信验证码登录" opens it, once the settings and the image-code state arrived. */
    private LoginSmsActivity open() {
        LoginSmsActivity a = Robolectric.buildActivity(LoginSmsActivity.class, new Intent(app, LoginSmsActivity.class)).setup().get();
        // The loading view hides once the settings and image-code state have arrived, so fields
        // read after open reflect them.
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    private static void text(LoginSmsActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String getMessageText(LoginSmsActivity a) {
        return ((TextView) a.findViewById(R.id.tv_get_message)).getText().toString();
    }

    @Test
    public void imageCodeThenSmsCodeThenLogin() {
        int uid = LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        synchronized (server()) {
            // Set under the server lock before the screen opens, because the screen reads this
            // setting on load and then shows the image-code row.
            server().settings.put("captcha_open", 1);
        }
        LoginSmsActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_check).getVisibility());

        text(a, R.id.et_phone, PHONE);
        text(a, R.id.et_check, imageCode());
        click(a, R.id.tv_get_message);
        // The test first waits for the server to store the code, then for the countdown label;
        // during the countdown the button is not clickable.
        waitFor(() -> server().smsCodes.containsKey(PHONE));
        waitFor(() -> getMessageText(a).endsWith("秒后重获"));
        assertFalse(a.findViewById(R.id.tv_get_message).isClickable());

        text(a, R.id.et_check_sms, server().smsCodes.get(PHONE));
        // Ticks the privacy box before logging in; without the tick, an agreement dialog comes
        // first.
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals(uid, LoginManager.getInstance().getUid());
        // A successful login finishes the screen with result code 1001.
        assertEquals(1001, org.robolectric.Shadows.shadowOf(a).getResultCode());
    }

    @Test
    public void theCountdownEndsAndTheButtonComesBack() {
        LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        LoginSmsActivity a = open();
        // With the image-code setting off by default, the image-code row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_check).getVisibility());
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        waitFor(() -> getMessageText(a).endsWith("秒后重获"));
        // Advances the looper's clock by 91 seconds, past the countdown, so the label and the
        // button come back.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(91));
        assertEquals("获取验证码", getMessageText(a));
        assertTrue(a.findViewById(R.id.tv_get_message).isClickable());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        LoginSmsActivity a = open();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        waitFor(() -> server().smsCodes.containsKey(PHONE));
        String right = server().smsCodes.get(PHONE);
        // Picks a code that always differs from the right one: "111111" when the right code is
        // "000000", otherwise "000000".
        text(a, R.id.et_check_sms, right.equals("000000") ? "111111" : "000000");
        click(a, R.id.iv_select_privacy_login);
        click(a, R.id.btn_login);
        // No sign marks a refusal, so settle just lets the answer arrive.
        settle();

        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.et_phone).isEnabled());
        // A wrong attempt must not use up or replace the stored code.
        assertEquals("the right code still stands", right, server().smsCodes.get(PHONE));
    }

    @Test
    public void withoutThePrivacyTickTheAgreementComesFirst() {
        LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        LoginSmsActivity a = open();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        waitFor(() -> server().smsCodes.containsKey(PHONE));
        text(a, R.id.et_check_sms, server().smsCodes.get(PHONE));
        click(a, R.id.btn_login);
        settle();
        assertFalse(LoginManager.getInstance().isLogin());

        // Agreeing in the dialog carries the pending login on without another click.
        agreePrivacy();
        waitFor(a::isFinishing);
        assertTrue(LoginManager.getInstance().isLogin());
    }

    @Test
    public void wrongImageCodeSendsNoSms() {
        LoginRoutes.addAccount(server(), "bob", "abc123", PHONE);
        synchronized (server()) {
            server().settings.put("captcha_open", 1);
        }
        LoginSmsActivity a = open();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        // Checked right after the click: with the image code required and empty, no SMS request is
        // sent.
        assertTrue("an image code is asked for first", server().smsCodes.isEmpty());

        String code = imageCode();
        // Same trick as for SMS codes: "1001" when the image code is "1000", otherwise "1000".
        text(a, R.id.et_check, code.equals("1000") ? "1001" : "1000");
        click(a, R.id.tv_get_message);
        // Clearing the image-code field is the screen's sign that the server refused the code.
        waitFor(() -> ((EditText) a.findViewById(R.id.et_check)).getText().length() == 0);
        assertNull(server().smsCodes.get(PHONE));
    }

    @Test
    public void malformedPhonesAreRefused() {
        LoginSmsActivity a = open();
        text(a, R.id.et_phone, "1380000");
        click(a, R.id.tv_get_message);
        assertEquals("请输入正确的手机号", warning(a));
        text(a, R.id.et_check_sms, "123456");
        click(a, R.id.btn_login);
        assertEquals("请输入正确的手机号", warning(a));
        assertTrue(server().smsCodes.isEmpty());
    }

    @Test
    public void anUnregisteredPhoneIsSentToRegistration() {
        LoginSmsActivity a = open();
        text(a, R.id.et_phone, PHONE);
        click(a, R.id.tv_get_message);
        // A phone with no account leads to the registration screen without any SMS being sent.
        waitFor(() -> nextStartedOf(RegistUserInfoActivity.class) != null);
        assertTrue(server().smsCodes.isEmpty());
    }

    /**
     * Remembers the latest started intent between polls. getNextStartedActivity removes each
     * intent it returns, and waitFor polls repeatedly, so an empty poll must not lose one already
     * seen.
     */
    private Intent last;

    private Intent nextStartedOf(Class<?> cls) {
        Intent i = nextStarted();
        if (i != null) last = i;
        // Returns the remembered intent only when it targets cls, and otherwise null, so waitFor
        // keeps polling.
        return last != null && cls.getName().equals(last.getComponent().getClassName()) ? last : null;
    }

    @Test
    public void passwordLoginLinkOpensTheLoginScreenForPasswords() {
        LoginSmsActivity a = open();
        click(a, R.id.tv_password_login);
        Intent i = nextStarted();
        assertNotNull(i);
        // The password link opens the login screen with isPwd set to true and finishes this
        // screen.
        assertTrue(i.getBooleanExtra("isPwd", false));
        assertTrue(a.isFinishing());
    }
}
