/*
 * Walks the registration screens against the test server. Each activity is opened directly with
 * the extras its caller would pass, except in the end-to-end test, which builds each screen from
 * the intent the previous one actually started. Form rules are checked through warning() before
 * anything is sent. Server refusals are checked through newUsers() and the login state, and the
 * phone path through the codes the server keeps in smsCodes and verifiedPhones. Site switches such
 * as captcha_open, register_mode and open_register are written under the server's lock before the
 * first screen is built.
 */
package com.pelmevex.app277290.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.photo.NewCropImageActivity;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.service.UpLoadService;
import com.pelmevex.app277290.util.AccountUtil;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;

import account.LoginManager;
import picker.ImagePicker;
import server.LoginRoutes;

/** Registration: the phone step (RegistIdentifyPhoneActivity), name, password and gender (RegistUserInfoActivity) and the avatar (RegistUploadAvatarActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends LoginTestBase {

    /** As LoginSmsActivity opens it for a site that registers with name and password. */
    private RegistUserInfoActivity openUserInfo() {
        // Tests on this screen that expect a request tick iv_select_privacy_register before
        // pressing next.
        Intent intent = new Intent(app, RegistUserInfoActivity.class);
        intent.putExtra("canStPrivacy", true);
        RegistUserInfoActivity a = Robolectric.buildActivity(RegistUserInfoActivity.class, intent).setup().get();
        // The screen shows a loading view while it starts up; the form is filled only after it
        // closes.
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    /** As RouteUtil.goRegister opens it for a site that registers with a phone. */
    private RegistIdentifyPhoneActivity openPhoneStep() {
        RegistIdentifyPhoneActivity a = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class,
                new Intent(app, RegistIdentifyPhoneActivity.class)).setup().get();
        waitFor(() -> !a.mLoadingView.isShowing());
        return a;
    }

    /**
     * Sets both fields at once, replacing earlier text, so formRulesAreCheckedBeforeSending can
     * call it again between presses.
     */
    private static void fill(RegistUserInfoActivity a, String name, String password) {
        ((EditText) a.findViewById(R.id.username)).setText(name);
        ((EditText) a.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void registersNamePasswordAndGenderAndLogsIn() {
        RegistUserInfoActivity a = openUserInfo();
        fill(a, "carol", "pass123");
        // The male icon: the server is expected to store gender 1, and the avatar step's intent
        // carries the same value as regist_key_gender.
        click(a, R.id.icon_regist_male);
        click(a, R.id.iv_select_privacy_register);
        click(a, R.id.btn_next);
        // The user-info screen finishing marks a completed registration and login.
        waitFor(a::isFinishing);

        server.State.User user = newUser();
        assertEquals("carol", user.username);
        assertEquals("pass123", user.password);
        assertEquals(1, user.gender);
        assertEquals(user.uid, LoginManager.getInstance().getUid());
        // The saved login account keeps the password, so getDecodeUserPassword gives back the
        // typed text.
        assertEquals("pass123", AccountUtil.getLoginAccounts().get(0).getDecodeUserPassword());
        Intent next = nextStarted();
        assertEquals(RegistUploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("regist_key_gender", -1));
    }

    @Test
    public void formRulesAreCheckedBeforeSending() {
        // The five cases are tried in order and each must show its own warning: an empty name, an
        // empty password, fewer than 6 characters, no letter, and more than 16 characters.
        RegistUserInfoActivity a = openUserInfo();
        fill(a, "", "pass123");
        click(a, R.id.btn_next);
        assertEquals("用户名不能为空", warning(a));
        fill(a, "carol", "");
        click(a, R.id.btn_next);
        assertEquals("请输入密码", warning(a));
        fill(a, "carol", "p1");
        click(a, R.id.btn_next);
        assertEquals("密码不能少于6位", warning(a));
        // "12345678" is long enough but has digits only, so it fails the letters-and-digits rule.
        fill(a, "carol", "12345678");
        click(a, R.id.btn_next);
        assertEquals("密码须同时包含字母和数字", warning(a));
        // "abcdefgh12345678x" mixes letters and digits but has 17 characters, one over the upper
        // limit of 16.
        fill(a, "carol", "abcdefgh12345678x");
        click(a, R.id.btn_next);
        assertEquals("密码不能多于16位", warning(a));
        // None of the five attempts reached the server.
        assertTrue(newUsers().isEmpty());
    }

    @Test
    public void aTakenNameIsRefusedByTheServer() {
        // Seeds an account holding the name, so the second registration with it must be refused.
        LoginRoutes.addAccount(server(), "carol", "abc123", "");
        RegistUserInfoActivity a = openUserInfo();
        fill(a, "carol", "pass123");
        click(a, R.id.iv_select_privacy_register);
        click(a, R.id.btn_next);
        settle();
        // Only the seeded account exists, so the refused registration added nobody.
        assertEquals(1, newUsers().size());
        assertFalse(LoginManager.getInstance().isLogin());
        // After the refusal the next button is enabled again, so the form can be resent.
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void withTheImageCodeOnTheCodeMustMatch() {
        synchronized (server()) {
            server().settings.put("captcha_open", 1);
        }
        RegistUserInfoActivity a = openUserInfo();
        fill(a, "carol", "pass123");
        // Reads the code currently shown and types a different one: "1001" when the code is
        // "1000", otherwise "1000", so the entry never matches.
        String code = imageCode();
        ((EditText) a.findViewById(R.id.et_check)).setText(code.equals("1000") ? "1001" : "1000");
        click(a, R.id.iv_select_privacy_register);
        click(a, R.id.btn_next);
        settle();
        assertTrue(newUsers().isEmpty());

        ((EditText) a.findViewById(R.id.et_check)).setText(imageCode());
        click(a, R.id.btn_next);
        waitFor(a::isFinishing);
        assertEquals(1, newUsers().size());
    }

    @Test
    public void phoneStepSendsACodeAndOpensTheNextStep() {
        RegistIdentifyPhoneActivity a = openPhoneStep();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        click(a, R.id.iv_isselect_privacy_register);
        click(a, R.id.next);
        waitFor(a::isFinishing);

        // The server keeps a code for the number once it has been sent.
        assertNotNull(server().smsCodes.get("13800000002"));
        Intent next = nextStarted();
        assertEquals(RegistFillCodeActivity.class.getName(), next.getComponent().getClassName());
        // The number is carried to the code step as regist_phone.
        assertEquals("13800000002", next.getStringExtra("regist_phone"));
    }

    @Test
    public void phoneStepRefusesMalformedNumbers() {
        RegistIdentifyPhoneActivity a = openPhoneStep();
        click(a, R.id.iv_isselect_privacy_register);
        click(a, R.id.next);
        // With an empty field, pressing next shows the empty-number warning.
        assertEquals("请输入手机号", warning(a));
        ((EditText) a.findViewById(R.id.et_phone)).setText("1380000");
        click(a, R.id.next);
        // "1380000" has only 7 digits, so it is refused as malformed, and no code is sent for
        // either attempt.
        assertEquals("请输入正确的手机号", warning(a));
        assertTrue(server().smsCodes.isEmpty());
    }

    @Test
    public void phoneStepAsksForPrivacyFirst() {
        RegistIdentifyPhoneActivity a = openPhoneStep();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000002");
        // Without the privacy box ticked nothing is sent; once agreePrivacy accepts, the send goes
        // ahead without next being pressed again.
        click(a, R.id.next);
        settle();
        assertTrue(server().smsCodes.isEmpty());
        agreePrivacy();
        waitFor(a::isFinishing);
        assertNotNull(server().smsCodes.get("13800000002"));
    }

    @Test
    public void aRegisteredPhoneOffersLogin() {
        // The phone already has an account, so the phone step shows a dialog instead of sending a
        // code.
        LoginRoutes.addAccount(server(), "bob", "abc123", "13800000001");
        RegistIdentifyPhoneActivity a = openPhoneStep();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        click(a, R.id.iv_isselect_privacy_register);
        click(a, R.id.next);
        waitFor(() -> showingDialog() != null && showingDialog().findViewById(R.id.content) != null);
        Dialog d = showingDialog();
        assertEquals("该手机已被注册", ((TextView) d.findViewById(R.id.content)).getText().toString());
        assertTrue(server().smsCodes.isEmpty());

        // Confirming the dialog opens the login screen and closes the phone step.
        d.findViewById(R.id.ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void byPhoneFromTheLoginScreenToTheHomeTabsWithTheChosenAvatar() throws Exception {
        synchronized (server()) {
            // With register_mode 1 the login screen's register link opens the phone step, as the
            // assertion below expects.
            server().settings.put("register_mode", 1);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        waitFor(() -> login.findViewById(R.id.regist) != null);
        click(login, R.id.regist);
        Intent step1 = nextStarted();
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), step1.getComponent().getClassName());

        RegistIdentifyPhoneActivity phoneStep = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class, step1).setup().get();
        waitFor(() -> !phoneStep.mLoadingView.isShowing());
        ((EditText) phoneStep.findViewById(R.id.et_phone)).setText("13800000005");
        click(phoneStep, R.id.iv_isselect_privacy_register);
        click(phoneStep, R.id.next);
        waitFor(phoneStep::isFinishing);

        RegistFillCodeActivity codeStep = Robolectric.buildActivity(RegistFillCodeActivity.class, nextStarted()).setup().get();
        assertEquals("验证码已发送至 13800000005", ((TextView) codeStep.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) codeStep.findViewById(R.id.et_code)).setText(server().smsCodes.get("13800000005"));
        click(codeStep, R.id.btn_next);
        waitFor(codeStep::isFinishing);
        Intent step3 = nextStarted();
        assertEquals(RegistUserInfoActivity.class.getName(), step3.getComponent().getClassName());
        // The verified number goes on to the user-info step as regist_key_phone_number and ends up
        // as the account's phone.
        assertEquals("13800000005", step3.getStringExtra("regist_key_phone_number"));

        RegistUserInfoActivity info = Robolectric.buildActivity(RegistUserInfoActivity.class, step3).setup().get();
        waitFor(() -> !info.mLoadingView.isShowing());
        fill(info, "frank", "pass123");
        // The female icon gives gender 2 (the male icon gives 1 in
        // registersNamePasswordAndGenderAndLogsIn).
        click(info, R.id.icon_regist_female);
        click(info, R.id.btn_next);
        waitFor(info::isFinishing);

        server.State.User user = newUser();
        assertEquals("frank", user.username);
        assertEquals("13800000005", user.phone);
        assertEquals(2, user.gender);
        assertEquals(user.uid, LoginManager.getInstance().getUid());

        // the avatar step: a picture picked (and cropped) becomes the account's avatar, then the home tabs
        RegistUploadAvatarActivity avatarStep = Robolectric.buildActivity(RegistUploadAvatarActivity.class, nextStarted()).setup().get();
        click(avatarStep, R.id.iv_avatar);
        // the gallery: one picture picked, then cut on the picker's crop screen
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // A 60 by 60 PNG is written and put into the picker's selection; the crop screen below is
        // opened with an empty intent, so it works on this selection.
        ImagePicker.getInstance().selectedImages.add(new FileEntity(PhotoTestSupport.writePng("me.png", PhotoTestSupport.halves(60, 60))));
        NewCropImageActivity crop = Robolectric.buildActivity(NewCropImageActivity.class, new Intent(app, NewCropImageActivity.class)).setup().get();
        click(crop, R.id.btn_ok);
        // Robolectric does not run started services by itself, so the upload service intent the
        // app started is taken and run by hand.
        Robolectric.buildService(UpLoadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The avatar URL is stored locally once the upload ends; it must then match what the
        // server holds for the account.
        waitFor(() -> !LoginManager.getInstance().getFaceurl().isEmpty());
        synchronized (server()) {
            assertEquals(LoginManager.getInstance().getFaceurl(), server().users.get(user.uid).avatar);
        }
        // Finishing the avatar step opens the home tabs and closes both the login screen and the
        // avatar step.
        click(avatarStep, R.id.btn_finish);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(avatarStep.isFinishing());
    }

    @Test
    public void codeStepRefusesAWrongCodeAndWaitsBeforeResending() {
        synchronized (server()) {
            // Seeds a known code so that "654321" is certain to be wrong.
            server().smsCodes.put("13800000006", "123456");
        }
        Intent intent = new Intent(app, RegistFillCodeActivity.class).putExtra("regist_phone", "13800000006");
        RegistFillCodeActivity a = Robolectric.buildActivity(RegistFillCodeActivity.class, intent).setup().get();
        EditText code = a.findViewById(R.id.et_code);
        code.setText("12345");
        // Five digits leave the next button disabled, since six are needed.
        assertFalse("six digits needed", a.findViewById(R.id.btn_next).isEnabled());
        code.setText("654321");
        click(a, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(warning(a)));
        assertFalse(a.isFinishing());
        // The wrong code leaves the phone unverified and the screen open.
        assertFalse(server().verifiedPhones.contains("13800000006"));

        TextView resend = a.findViewById(R.id.tv_resend);
        // Resend stays disabled during the countdown; advancing the main looper by MAX_COUNTDOWN
        // seconds, the phone step's constant, enables it.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RegistIdentifyPhoneActivity.MAX_COUNTDOWN));
        assertTrue(resend.isEnabled());
        click(a, R.id.tv_resend);
        // Resending replaces the seeded code with a new one and starts the countdown again, which
        // disables resend.
        waitFor(() -> !"123456".equals(server().smsCodes.get("13800000006")));
        waitFor(() -> !resend.isEnabled());
    }

    @Test
    public void theRegisterLinkOpensRegistrationFromTheStart() {
        synchronized (server()) {
            server().settings.put("register_mode", 1);
        }
        // Launches the app through the register deep link and returns the top activity.
        Activity top = new AppRunner().launch("pelmevex://register");
        assertTrue(String.valueOf(top), top instanceof RegistIdentifyPhoneActivity);
    }

    @Test
    public void theRegisterLinkIsRefusedWhereTheSiteIsClosed() {
        synchronized (server()) {
            server().settings.put("register_mode", 1);
            // Registration is switched off for the site, so even with register_mode 1 the link is
            // refused with a toast and no phone step opens.
            server().settings.put("open_register", 0);
        }
        Activity top = new AppRunner().launch("pelmevex://register");
        assertFalse(String.valueOf(top), top instanceof RegistIdentifyPhoneActivity);
        assertEquals("本站暂未开放注册", ShadowToast.getTextOfLatestToast());
    }
}
