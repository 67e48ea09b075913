/*
 * Drives the one-click phone login against the test server. openOneClick turns the site setting
 * on, hands the carrier verifier a SIM number and switches the login screen to the one-click
 * button, and each test then presses that button. A number with no account goes on to the
 * name-and-gender screen, and registering there spends the server's one-click record. A number
 * that already has an account logs in directly. Server settings are written under the server
 * object's lock.
 */
package com.pelmevex.app277290.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import account.LoginManager;
import server.LoginRoutes;

/** One-click login with the carrier (stand-in SDK gives the SIM's number), and the name-and-gender step for a new number. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest extends LoginTestBase {

    /**
     * The SIM number the verifier reports; the user-info intent's "phone" extra and the new
     * account's phone are both expected to equal it.
     */
    private static final String SIM = "13900000009";

    /** The login screen of a site with one-click login, switched to it by the phone link. */
    private LoginActivity openOneClick() {
        // Written before the activity is built, so the login screen that setup() creates already
        // sees one-click login switched on.
        synchronized (server()) {
            server().settings.put("one_click_login", 1);
        }
        // Set before the screen opens so the verifier has this number;
        // withoutASimCardNothingIsSent clears it again after opening to test the no-SIM case.
        com.umeng.umverify.UMVerifyHelper.setSimPhone(SIM);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_sms_login) != null);
        // The link's label is checked first, so a wrong link fails here rather than as a missing
        // one-click button.
        assertEquals("通过手机号码登录", ((TextView) a.findViewById(R.id.tv_sms_login)).getText().toString());
        click(a, R.id.tv_sms_login);
        // Callers click the one-click button right away, so this helper returns only once the
        // button exists.
        waitFor(() -> a.findViewById(R.id.btn_one_click_login) != null);
        return a;
    }

    @Test
    public void aNewNumberRegistersWithNameAndGender() {
        LoginActivity a = openOneClick();
        click(a, R.id.btn_one_click_login);
        // The server keeps a one-click record once the number is checked; waiting for it shows the
        // request completed before the started intent is read.
        waitFor(() -> !server().oneClickRecords.isEmpty());
        settle();
        Intent next = nextStarted();
        assertEquals(OneClickLoginUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SIM, next.getStringExtra("phone"));
        // The record id is the extra the user-info screen sends back when registering;
        // aUsedRecordCannotRegisterTwice shows an unknown id is refused.
        assertNotNull(next.getStringExtra("umeng_record_id"));

        OneClickLoginUserInfoActivity info = Robolectric.buildActivity(OneClickLoginUserInfoActivity.class, next).setup().get();
        // With only the screen opened, the next button stays unclickable, and choosing a gender is
        // what makes it clickable.
        assertFalse("no gender chosen yet", info.findViewById(R.id.btn_next_oneclick_userinfo).isClickable());
        ((EditText) info.findViewById(R.id.et_username_oneclick_userinfo)).setText("dave");
        // Choosing this gender icon enables next, and the account is later expected to hold gender
        // 0.
        click(info, R.id.icon_regist_baomi_oneclick_userinfo);
        assertTrue(info.findViewById(R.id.btn_next_oneclick_userinfo).isClickable());
        click(info, R.id.btn_next_oneclick_userinfo);
        waitFor(() -> LoginManager.getInstance().isLogin());

        server.State.User user = newUser();
        assertEquals("dave", user.username);
        assertEquals(SIM, user.phone);
        assertEquals(0, user.gender);
        // Registering consumes the record, so the server's record list is empty again.
        assertTrue("the record is used up", server().oneClickRecords.isEmpty());
        assertEquals(user.uid, LoginManager.getInstance().getUid());
        assertEquals(RegistUploadAvatarActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aKnownNumberLogsStraightIn() {
        // An account already holding the SIM number makes the check log straight in instead of
        // opening the user-info screen.
        int uid = LoginRoutes.addAccount(server(), "erin", "abc123", SIM);
        LoginActivity a = openOneClick();
        click(a, R.id.btn_one_click_login);
        // The login screen finishing is taken as the sign that the login completed.
        waitFor(a::isFinishing);
        assertEquals(uid, LoginManager.getInstance().getUid());
    }

    @Test
    public void withoutASimCardNothingIsSent() {
        LoginActivity a = openOneClick();
        // Cleared after the screen opened, so the button is present but the verifier has no number
        // to give.
        com.umeng.umverify.UMVerifyHelper.setSimPhone(null);
        click(a, R.id.btn_one_click_login);
        settle();
        assertTrue(server().oneClickRecords.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aUsedRecordCannotRegisterTwice() {
        // Built by hand with a record id the server never issued, which the server treats the same
        // as a record already spent.
        Intent intent = new Intent(app, OneClickLoginUserInfoActivity.class);
        intent.putExtra("umeng_record_id", "no-such-record");
        intent.putExtra("phone", SIM);
        intent.putExtra("carrierName", "中国移动认证服务");
        OneClickLoginUserInfoActivity info = Robolectric.buildActivity(OneClickLoginUserInfoActivity.class, intent).setup().get();
        // The phone label is the number, a space and a shortened carrier name taken from the
        // carrierName extra.
        assertEquals(SIM + " 中国移动", ((TextView) info.findViewById(R.id.tv_phone_oneclick_userinfo)).getText().toString());
        ((EditText) info.findViewById(R.id.et_username_oneclick_userinfo)).setText("dave");
        // A gender is chosen so the form is complete and any refusal can only come from the
        // server.
        click(info, R.id.icon_regist_male_oneclick_userinfo);
        click(info, R.id.btn_next_oneclick_userinfo);
        settle();
        assertTrue(newUsers().isEmpty());
        assertFalse(LoginManager.getInstance().isLogin());
    }
}
