package com.pelmevex.app277290.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;

/** The new-user gift: logged in it is received at once, logged out it waits for login. */
@RunWith(RobolectricTestRunner.class)
public class NewGiftDialogTest extends WalletTestBase {

    private LoginActivity host() {
        // Launched through the base class so it is torn down after the test.
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class)).get();
    }

    /** Shown as its Factory makes it: nothing in the first commit shows it. */
    private NewGiftDialog giftDialog(LoginActivity host) {
        String mall = HostManager.HOST + "wap/gold-mall";
        NewGiftDialog.Factory.create().setGoldNum("100").setMallUrl(mall).setGiftBackStr(mall)
                .showDialog(host.getSupportFragmentManager());
        // Runs the pending fragment commit so the tag lookup below finds the dialog.
        drain();
        return (NewGiftDialog) host.getSupportFragmentManager().findFragmentByTag("newGift");
    }

    @Test
    public void loggedInReceivesTheGiftAndOpensTheMall() {
        LoginActivity host = host();
        NewGiftDialog dialog = giftDialog(host);
        Button get = dialog.getView().findViewById(R.id.btn_login_get);
        assertEquals("立即领取", get.getText().toString());
        // The base class signed the user in, so the button receives the gift at once.
        click(get);
        NewGiftGetDialog received = (NewGiftGetDialog) host.getSupportFragmentManager().findFragmentByTag("newGiftGet");
        assertNotNull(received);
        assertEquals("100", ((TextView) received.getView().findViewById(R.id.tx_gold_num)).getText().toString());
        click(received.getView().findViewById(R.id.btn_login_get));
        Intent mall = nextStarted();
        assertNotNull(mall);
        assertTrue(carried(mall).contains("wap/gold-mall"));
        // Opening the mall also removes the received dialog from the fragment manager.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("newGiftGet"));
    }

    @Test
    public void loggedOutStoresTheGiftAndOpensLogin() {
        // Signs out before the host starts, so the dialog reads a logged-out user when it is
        // built.
        LoginManager.getInstance().clearLogin();
        LoginActivity host = host();
        NewGiftDialog dialog = giftDialog(host);
        Button get = dialog.getView().findViewById(R.id.btn_login_get);
        assertEquals("登录领取", get.getText().toString());
        click(get);
        // Fails unless the next started activity is the login screen.
        nextStarted(LoginActivity.class);
        // The stored gift-back field is expected to hold the gold amount 100, and the stored mall
        // address ends with the mall path.
        assertEquals("100", MyApplication.getJudgeNewData().getGift_back_str());
        assertTrue(MyApplication.getJudgeNewData().getMall_url().endsWith("wap/gold-mall"));
    }

    @Test
    public void customGoldNameIsShown() {
        state().settings.put("gold_name", "银豆");
        // Both the name and the custom flag are set; the settings are loaded before the dialog is
        // built so its label can use them.
        state().settings.put("custom_gold_name", 1);
        settings.AppSettings.getInstance().requestBaseSetting(null);
        waitFor(() -> settings.AppSettings.getInstance().isBaseSettingLoaded());
        NewGiftDialog dialog = giftDialog(host());
        assertEquals("银豆", ((TextView) dialog.getView().findViewById(R.id.tv_gold_name)).getText().toString());
    }
}
