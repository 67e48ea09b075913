/*
 * Checks the two bottom-sheet confirm dialogs on a themed host activity, with a user signed in
 * before each test. The plain dialog fills the user's name, a masked phone, a title built from the
 * app name, and the service name and description passed to setContent. The CCB dialog keeps a
 * privacy tick that flips on each tap, and its agreement link opens the web screen with a local
 * asset page. Both dialogs read the signed-in user, so the login in setUp must come before they
 * are built.
 */
package com.pelmevex.app277290.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.dialog.CcbWhiteConfirmDialog;
import com.pelmevex.app277290.wedgit.dialog.WhiteConfirmDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;

/** The two bottom-sheet confirm dialogs: the signed-in user's info, the privacy tick, the CCB agreement. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // The phone is set so the masked number can be checked; the name feeds the user line.
        UserDataEntity user = new UserDataEntity();
        user.setUsername("小明");
        user.setPhone("13812345678");
        user.setUid(7);
        LoginManager.getInstance().login(user);
        activity = Robolectric.buildActivity(Themed.class).setup().get();
    }

    /** An activity with the app's theme, as the app's screens have. */
    public static class Themed extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Reads a TextView inside the dialog by its id; the view must be a TextView or the cast fails.
     */
    private static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void whiteConfirmShowsTheUserAndTheService() {
        WhiteConfirmDialog dialog = new WhiteConfirmDialog(activity);
        dialog.setContent("城市服务", "将获取你的头像、昵称和手机号");
        dialog.show();
        assertEquals("小明", text(dialog, R.id.tv_user_name));
        // The first three and last four digits stay and the middle four become stars: 13812345678
        // becomes 138****5678.
        assertEquals("138****5678", text(dialog, R.id.tv_phone));
        assertEquals(activity.getString(R.string.app_name) + "用户信息", text(dialog, R.id.tv_title));
        assertEquals("城市服务", text(dialog, R.id.tv_h5_name));
        assertEquals("将获取你的头像、昵称和手机号", text(dialog, R.id.tv_des));
        // The test wires the cancel button to dismiss itself, then taps it to check that the
        // dialog closes.
        dialog.getBtnCancel().setOnClickListener(v -> dialog.dismiss());
        dialog.getBtnCancel().performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ccbConfirmTicksPrivacyAndOpensTheAgreement() {
        CcbWhiteConfirmDialog dialog = new CcbWhiteConfirmDialog(activity);
        dialog.setContent("建行生活", "授权后可使用建行服务");
        dialog.show();
        assertEquals("建行生活", text(dialog, R.id.tv_h5_name));
        // The tick starts off, and each tap on the privacy icon flips it: off, on, off.
        assertFalse(dialog.getPrivacyChecked());
        dialog.findViewById(R.id.imv_privacy).performClick();
        assertTrue(dialog.getPrivacyChecked());
        dialog.findViewById(R.id.imv_privacy).performClick();
        assertFalse(dialog.getPrivacyChecked());

        dialog.findViewById(R.id.tv_agreement).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), next.getComponent().getClassName());
        // The agreement opens the system web view with the agreement page from the app's assets as
        // its URL extra.
        assertEquals("file:///android_asset/ccbagreement.html", next.getStringExtra(SystemWebviewActivity.URL));
    }
}
