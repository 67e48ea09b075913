/*
 * Checks the wallet screen against what the server's wallet state and settings hold. open launches
 * the activity and waits until detailData has arrived, so any wallet() or state() changes must be
 * made before it. The tests cover the shown amounts and labels, the screen and extras each row
 * starts, the entries hidden by the charge and cash switches, and the tip that asks first for a
 * phone and then for a pay password. They also cover the signed-out and failed-load paths. The
 * phone-binding test drives BindPhoneActivity through the server's SMS code and hands its result
 * back to the wallet.
 */
package com.pelmevex.app277290.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.BindPhoneActivity;
import com.pelmevex.app277290.activity.My.RedPacketListActivity;
import com.pelmevex.app277290.activity.VerifySetPayPwdActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import account.LoginManager;

/** My wallet: what the server holds shows, the rows open their screens, the tip leads to its fix. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest extends WalletTestBase {

    /**
     * detailData becomes non-null only once the first answer has been applied, so callers can read
     * views straight after.
     */
    private MyWalletDetailActivity open() {
        ActivityController<MyWalletDetailActivity> c = launch(MyWalletDetailActivity.class, new Intent(app, MyWalletDetailActivity.class));
        MyWalletDetailActivity a = c.get();
        waitFor(() -> a.detailData != null);
        return a;
    }

    /**
     * Reads the text of a TextView by id from the wallet activity.
     */
    private static String text(MyWalletDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndGoldFromTheServer() {
        // 1234 cents shows as "12.34元". The gold_name setting renames both the gold title and the
        // mall label, which gets "商城" appended.
        wallet().balanceCents = 1234;
        wallet().gold = 56;
        state().settings.put("gold_name", "银豆");
        MyWalletDetailActivity a = open();
        assertEquals("12.34元", text(a, R.id.tv_balance));
        assertEquals("56个", text(a, R.id.tv_gold));
        assertEquals("银豆", text(a, R.id.tv_gold_title));
        assertEquals("银豆商城", text(a, R.id.tv_gold_mall));
        // With these settings rl_wallet is GONE and rl_balance is VISIBLE.
        assertEquals(View.GONE, a.findViewById(R.id.rl_wallet).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_balance).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() {
        // A balance of 500 cents reaches the withdrawal screen as the string "5.00".
        wallet().balanceCents = 500;
        MyWalletDetailActivity a = open();
        click(a.rechargeButton);
        nextStarted(MyWalletRechargeActivity.class);
        click(a.withdrawalButton);
        assertEquals("5.00", nextStarted(MyWalletWithdrawalActivity.class).getStringExtra("withdrawal_number"));
        click(a.purchaseButton);
        nextStarted(MyWalletPurchaseActivity.class);
        click(a.rewardDetailText);
        nextStarted(MyRewardDetailActivity.class);
        click(a.redPacketRecordLayout);
        // The red packet record opens list type 1. The gold and balance texts open the asset list
        // with types 2 and 0, the same types MyAssetDetailActivityTest launches with.
        assertEquals(1, nextStarted(RedPacketListActivity.class).getIntExtra("type", 0));
        click(a.goldText);
        assertEquals(2, nextStarted(MyAssetDetailActivity.class).getIntExtra("type", -1));
        click(a.balanceText);
        assertEquals(0, nextStarted(MyAssetDetailActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void closedEntriesAreHidden() {
        // With chargeOpen false the recharge button is hidden, and with cashOpen false both
        // withdrawal and tixianButton are hidden. Purchase does not depend on either switch.
        wallet().chargeOpen = false;
        wallet().cashOpen = false;
        MyWalletDetailActivity a = open();
        assertEquals(View.GONE, a.rechargeButton.getVisibility());
        assertEquals(View.GONE, a.withdrawalButton.getVisibility());
        assertEquals(View.VISIBLE, a.purchaseButton.getVisibility());
        assertEquals(View.GONE, a.tixianButton.getVisibility());
    }

    @Test
    public void unboundPhoneTipLeadsToBindingAPhone() {
        // User 7 has no phone on the server, so the tip asks to bind one.
        ScreenTestSupport.signIn(7, "小明");
        MyWalletDetailActivity a = open();
        assertEquals(View.VISIBLE, a.tipsLayout.getVisibility());
        assertTrue(a.tipsText.getText().toString().contains("绑定手机号"));
        click(a.tipsLayout);
        Intent bindIntent = nextStarted(BindPhoneActivity.class);
        BindPhoneActivity b = launch(BindPhoneActivity.class, bindIntent).get();
        ((EditText) b.findViewById(R.id.et_phone)).setText("13800000007");
        click(b.findViewById(R.id.tv_get_code));
        // get_code makes the server store a code for the number; the test waits until it appears.
        waitFor(() -> state().smsCodes.containsKey("13800000007"));
        String code = state().smsCodes.get("13800000007");

        ((EditText) b.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before is chosen to differ from the real one: "111111" if the code
        // is "000000", otherwise "000000". The first bind must therefore fail with the wrong-code
        // toast.
        click(b.findViewById(R.id.btn_bind));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) b.findViewById(R.id.et_code)).setText(code);
        click(b.findViewById(R.id.btn_bind));
        // With the right code the bind page finishes. The phone is then stored both on server user
        // 7 and in LoginManager.
        waitFor(b::isFinishing);
        assertEquals("13800000007", state().users.get(7).phone);
        assertEquals("13800000007", LoginManager.getInstance().getPhone());
        // The bind page's result code and intent are handed to the wallet with receiveResult,
        // because the two activities were built separately. The wallet then reloads and the tip
        // moves on to the pay password.
        shadowOf(a).receiveResult(bindIntent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        waitFor(() -> a.tipsText.getText().toString().contains("去设置"));
    }

    @Test
    public void missingPayPasswordTipOpensSetPayPassword() {
        ScreenTestSupport.signIn(7, "小明");
        // The phone is set but the pay password is not, so the tip points to
        // VerifySetPayPwdActivity.
        state().users.get(7).phone = "13800000007";
        MyWalletDetailActivity a = open();
        assertTrue(a.tipsText.getText().toString().contains("去设置"));
        click(a.tipsLayout);
        nextStarted(VerifySetPayPwdActivity.class);
    }

    @Test
    public void noTipWhenPhoneAndPasswordAreSet() {
        ScreenTestSupport.signIn(7, "小明");
        state().users.get(7).phone = "13800000007";
        // With both the phone and the pay password set, the tip layout is GONE.
        wallet().payPasswordSet = true;
        MyWalletDetailActivity a = open();
        assertEquals(View.GONE, a.tipsLayout.getVisibility());
    }

    @Test
    public void loggedOutOpensLoginAndCloses() {
        // Signed out, launching starts LoginActivity and finishes the wallet at once, without
        // waiting for data.
        LoginManager.getInstance().clearLogin();
        MyWalletDetailActivity a = launch(MyWalletDetailActivity.class, new Intent(app, MyWalletDetailActivity.class)).get();
        nextStarted(LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsFailureShowsTheFailedView() {
        // With the server stopped before launch, the loading view reaches its failed state and its
        // text carries 9998.
        server.StandInServer.stop();
        MyWalletDetailActivity a = launch(MyWalletDetailActivity.class, new Intent(app, MyWalletDetailActivity.class)).get();
        waitFor(() -> a.mLoadingView.isFailed());
        assertTrue(a.mLoadingView.getText().toString().contains("9998"));
    }
}
