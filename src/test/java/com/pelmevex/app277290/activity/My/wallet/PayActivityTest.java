/*
 * Checks PayActivity for order payment. Each test registers itself on EventBusProvider, so onEvent
 * collects every PayResultEvent the activity posts. PayClient answers RESULT_UNPAID unless
 * setNextResultForTest was called, and the second half of the paid test shows that setting covers
 * one payment only. A paid answer also needs the server to know the order, which order() arranges
 * by putting order 31 into the wallet's orders.
 */
package com.pelmevex.app277290.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app277290.wallet.WalletTestBase;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.util.EventBusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pay.PayClient;
import server.WalletState;

/** Paying an order: the billing service answers unpaid unless the test itself says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends WalletTestBase {

    /**
     * Events in the order they were posted; cleared by hand when one test pays twice.
     */
    public final List<PayResultEvent> results = new ArrayList<>();

    /**
     * Called by the bus for each PayResultEvent once the test has registered itself.
     */
    public void onEvent(PayResultEvent event) {
        results.add(event);
    }

    /**
     * Order 31 for 600 cents in 3 packets, stored under its id so the server can look it up.
     */
    private WalletState.SentPacket order() {
        WalletState.SentPacket p = new WalletState.SentPacket();
        p.orderId = 31;
        p.amountCents = 600;
        p.num = 3;
        p.msg = "大吉大利";
        wallet().orders.put(p.orderId, p);
        return p;
    }

    private PayActivity pay(int orderId) {
        return launch(PayActivity.class, new Intent(app, PayActivity.class).putExtra("pay_info", orderId)).get();
    }

    @Test
    public void unpaidByDefault() {
        EventBusProvider.INSTANCE.register(this);
        WalletState.SentPacket p = order();
        PayActivity a = pay(p.orderId);
        // An unpaid answer finishes the page and posts its one event during launch, so no wait is
        // needed.
        assertTrue(a.isFinishing());
        assertEquals(1, results.size());
        assertEquals(PayClient.RESULT_UNPAID, results.get(0).getResultCode());
        assertEquals(31, results.get(0).getOrderId());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // After pending work drains, the server's order is still unpaid.
        drain();
        assertFalse(p.paid);
    }

    @Test
    public void paidWhenTheTestSaysSoAndTheServerKnows() {
        EventBusProvider.INSTANCE.register(this);
        WalletState.SentPacket p = order();
        // Only this next payment answers RESULT_PAID; the event comes later, after the server has
        // marked the order, so the test waits for it.
        PayClient.setNextResultForTest(PayClient.RESULT_PAID);
        PayActivity a = pay(p.orderId);
        waitFor(() -> !results.isEmpty());
        assertEquals(PayClient.RESULT_PAID, results.get(0).getResultCode());
        assertTrue(p.paid);
        assertTrue(a.isFinishing());
        // the next payment is unpaid again
        results.clear();
        // No new test result is set, so the second payment answers unpaid straight away and the
        // order's earlier paid flag has no effect.
        pay(p.orderId);
        assertEquals(PayClient.RESULT_UNPAID, results.get(0).getResultCode());
    }

    @Test
    public void unknownOrderIsNotPaid() {
        EventBusProvider.INSTANCE.register(this);
        PayClient.setNextResultForTest(PayClient.RESULT_PAID);
        // Order 77 is not in wallet().orders, so even a paid answer ends as RESULT_UNPAID with the
        // "订单不存在" toast.
        pay(77);
        waitFor(() -> !results.isEmpty());
        assertEquals(PayClient.RESULT_UNPAID, results.get(0).getResultCode());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOrderClosesAtOnce() {
        EventBusProvider.INSTANCE.register(this);
        // Without a pay_info extra the page finishes at once and posts no event.
        PayActivity a = launch(PayActivity.class, new Intent(app, PayActivity.class)).get();
        assertTrue(a.isFinishing());
        assertTrue(results.isEmpty());
    }
}
