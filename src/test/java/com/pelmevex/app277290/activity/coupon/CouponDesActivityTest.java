/*
 * Drives the coupon detail screen against the server's wallet state and checks what it shows and
 * where its buttons lead. Each test adds a coupon to the wallet, opens the screen with that
 * coupon's id through open, and then clicks buttons or reads the binding. Answers arrive
 * asynchronously, so results are awaited through toasts or started screens.
 */
package com.pelmevex.app277290.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import server.WalletState;

/** Coupon detail: the server's coupon, using it, the store and the coupon list. */
@RunWith(RobolectricTestRunner.class)
public class CouponDesActivityTest extends WalletTestBase {

    /**
     * Opens the screen for one coupon id and returns once loading has finished either way. Ending
     * on failure as well lets unknownCouponShowsRetry get the activity back without waiting out
     * the timeout.
     */
    private CouponDesActivity open(int id) {
        CouponDesActivity a = launch(CouponDesActivity.class, new Intent(app, CouponDesActivity.class).putExtra("coupon_id", id)).get();
        waitFor(() -> !a.mLoadingView.isShowing() || a.mLoadingView.isFailed());
        return a;
    }

    @Test
    public void showsTheCouponAndUsesAnOnlineOne() {
        // With 3 as the first argument, the use button spends the coupon in place. Compare
        // storeCouponOpensItsDetailPage, where 1 makes the button open another screen.
        WalletState.Coupon c = wallet().addCoupon(3, "满50减10", "城南咖啡", 1_800_000_000L);
        c.desc = "全场通用";
        CouponDesActivity a = open(c.id);
        assertEquals("满50减10", a.getBinding().tvNameDetailCoupon.getText().toString());
        assertEquals("城南咖啡", a.getBinding().tvStoreNameDetailCoupon.getText().toString());
        // Only the prefix is compared, so anything the screen prints after the expiry date is not
        // checked.
        assertTrue(a.getBinding().tvExpireDetailCoupon.getText().toString().startsWith("有效期至2027-01-15"));
        assertEquals(View.VISIBLE, a.getBinding().llDescDetailCoupon.getVisibility());
        assertEquals(View.GONE, a.getBinding().llStoreDescDetailCoupon.getVisibility());
        click(a.getBinding().btUseDetailCoupon);
        // Using the coupon is a server round trip, so the test polls for the toast instead of
        // asserting right after the click.
        waitFor(() -> "使用成功".equals(ShadowToast.getTextOfLatestToast()));
        // c is the wallet's own coupon object, so this reads the server-side flag that the request
        // changed.
        assertTrue(c.used);
        click(a.getBinding().btUseDetailCoupon);
        waitFor(() -> "该优惠券已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storeCouponOpensItsDetailPage() {
        WalletState.Coupon c = wallet().addCoupon(1, "到店9折", "城南咖啡", 1_800_000_000L);
        CouponDesActivity a = open(c.id);
        click(a.getBinding().btUseDetailCoupon);
        assertEquals(c.id, nextStarted(CouponDetailActivity.class).getIntExtra("coupon_id", 0));
    }

    @Test
    public void couponListNeedsLogin() {
        WalletState.Coupon c = wallet().addCoupon(1, "到店9折", "城南咖啡", 1_800_000_000L);
        CouponDesActivity a = open(c.id);
        // The test base leaves a user signed in, as this first click reaching CouponActivity
        // shows.
        click(a.getBinding().myCouponDetailCoupon);
        nextStarted(CouponActivity.class);
        // Signing out between the two clicks is the only change, so the second click landing on
        // LoginActivity comes from the missing login.
        LoginManager.getInstance().clearLogin();
        click(a.getBinding().myCouponDetailCoupon);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void unknownCouponShowsRetry() {
        CouponDesActivity a = open(999);
        assertTrue(a.mLoadingView.isFailed());
        // Only the character "4" is required in the failure text, so the rest of the message can
        // change without breaking the test.
        assertTrue(a.mLoadingView.getText().toString().contains("4"));
    }
}
