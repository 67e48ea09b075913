/*
 * Tests ChangePasswordActivity for an account that is signed in and saved as a stored login with
 * password abc123. This lets each case compare the server's password, the stored login and the
 * device login before and after a change. The screen's local checks run on the next button and
 * warn without sending anything. Only a valid set of fields reaches the server, which on success
 * replaces the password and drops the sessions. The screen then updates the stored login, logs out
 * and shows a non-cancelable dialog that leads to a fresh login.
 */
package com.pelmevex.app277290.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;

/** Changing the password: the three fields as the screen checks them, the server's answer, the stored login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends SettingsTestBase {

    /**
     * Set by open and used to read the server's record for this user.
     */
    private int uid;

    private ChangePasswordActivity open() {
        uid = signIn("alice", "abc123");
        UserDataEntity user = LoginManager.getInstance().getUserDataEntity();
        // Stores the login with the old password so the test can see the screen rewrite it after a
        // change.
        AccountUtil.saveLoginAccount(user, "abc123");
        return Robolectric.buildActivity(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class)).setup().get();
    }

    private static void fill(ChangePasswordActivity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) a.findViewById(R.id.et_password_new)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_password_again)).setText(again);
    }

    @Test
    public void newPasswordIsSetStoredLoginUpdatedAndAFreshLoginForced() {
        ChangePasswordActivity a = open();
        // The next button stays disabled until the fields are filled.
        assertFalse(a.findViewById(R.id.btn_next).isEnabled());
        fill(a, "abc123", "xyz789", "xyz789");
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
        click(a, R.id.btn_next);
        waitFor(() -> showingDialog() instanceof dialog.ConfirmDialog);

        // Each effect is checked before the dialog is confirmed, so it comes from the server's
        // answer and not from the dialog.
        assertEquals("xyz789", server().users.get(uid).password);
        assertFalse(server().sessions.containsValue(uid));
        assertEquals("xyz789", AccountUtil.getLoginAccounts().get(0).getDecodeUserPassword());
        assertFalse(LoginManager.getInstance().isLogin());

        Dialog d = showingDialog();
        assertFalse(org.robolectric.Shadows.shadowOf(d).isCancelable());
        ((dialog.ConfirmDialog) d).getConfirmButton().performClick();
        Intent next = nextStarted();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("should_login", false));
    }

    @Test
    public void localChecksWarnAndSendNothing() {
        ChangePasswordActivity a = open();
        // Each row holds old, new, repeat and the expected warning: an empty field, digits only
        // (123456), letters only (abcdef), a mismatch, the new password equal to the old, 3
        // characters (ab1) and 17 characters, one past 16.
        String[][] cases = {
                {"", "xyz789", "xyz789", "密码输入不能为空"},
                {"abc123", "xyz789", "", "密码输入不能为空"},
                {"abc123", "123456", "123456", a.getString(R.string.password_style_msg)},
                {"abc123", "abcdef", "abcdef", a.getString(R.string.password_style_msg)},
                {"abc123", "xyz789", "xyz788", "两次密码输入不一致"},
                {"abc123", "abc123", "abc123", "新密码不能和旧密码一致哦"},
                {"abc123", "ab1", "ab1", "密码输入在6位到16位之间"},
                {"abc123", "abcdefgh12345678x", "abcdefgh12345678x", "密码输入在6位到16位之间"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            // onClick is called directly because the button is disabled after a warning, as the
            // next line checks, so a click would not reach the screen.
            a.onClick(a.findViewById(R.id.btn_next));
            assertEquals(c[3], warning(a));
            assertFalse(a.findViewById(R.id.btn_next).isEnabled());
        }
        // After all eight cases nothing was sent: no dialog shows, the server's password is
        // unchanged and the user is still logged in.
        settle();
        assertNull(showingDialog());
        assertEquals("abc123", server().users.get(uid).password);
        assertTrue(LoginManager.getInstance().isLogin());
    }

    @Test
    public void wrongOldPasswordChangesNothing() {
        ChangePasswordActivity a = open();
        fill(a, "nope123", "xyz789", "xyz789");
        click(a, R.id.btn_next);
        // The progress dialog closing marks the server's answer.
        waitFor(() -> !a.progressDialog.isShowing());

        assertEquals("abc123", server().users.get(uid).password);
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("abc123", AccountUtil.getLoginAccounts().get(0).getDecodeUserPassword());
        // The old-password field keeps what was typed.
        assertEquals("nope123", ((TextView) a.findViewById(R.id.et_password_old)).getText().toString());
    }

    @Test
    public void findPasswordLinkIsHiddenWhileTheSiteOffersNone() {
        ChangePasswordActivity a = open();
        // The site's settings offer no way to find a password, so ll_find_password is GONE.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ll_find_password).getVisibility());
    }
}
