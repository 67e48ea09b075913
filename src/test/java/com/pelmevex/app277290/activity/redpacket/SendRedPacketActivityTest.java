/*
 * Checks the send-red-packet screen. The screen reads a SendPacketEntity from the intent and loads
 * base settings from the test server. Then, by target type, it places either the person form or
 * the group form in fl_container. Sending creates an order, which the test reads from wallet(),
 * and opens PayActivity with that order's id. Only a paid result makes the screen post a
 * SendRedPacketEvent and finish. The test instance receives that event through onEvent; waitFor
 * and drain from WalletTestBase move the asynchronous work forward.
 */
package com.pelmevex.app277290.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.wallet.PayActivity;
import com.pelmevex.app277290.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app277290.fragment.chat.sendPersonRedPacketFragment;
import com.pelmevex.app277290.wallet.WalletTestBase;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import forum.SendRedPacketEvent;
import pay.PayClient;
import server.WalletState;

/** Sending a red packet: the form waits for the base settings, the server makes the order, the billing service pays it. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest extends WalletTestBase {

    /**
     * Events delivered while this instance is registered on the bus, in the order they arrive.
     */
    public final List<SendRedPacketEvent> sent = new ArrayList<>();

    /**
     * Called by the event bus once this instance is registered; only the sending test registers.
     */
    public void onEvent(SendRedPacketEvent event) {
        sent.add(event);
    }

    /**
     * Puts the entity under "red_packet_entity"; without that extra the screen finishes at once,
     * as noEntityClosesTheScreen expects.
     */
    private SendRedPacketActivity open(int targetType, int targetId) {
        SendPacketEntity entity = new SendPacketEntity();
        entity.setTargetType(targetType);
        entity.setTargetId(targetId);
        Intent intent = new Intent(app, SendRedPacketActivity.class).putExtra("red_packet_entity", entity);
        return launch(SendRedPacketActivity.class, intent).get();
    }

    /**
     * Whatever fragment fills fl_container, or null while the settings are loading or after they
     * failed.
     */
    private static Fragment hosted(SendRedPacketActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void chatTargetGetsThePersonForm() {
        SendRedPacketActivity a = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 42);
        // The form is added only after the settings arrive, so the test polls rather than checking
        // straight after launch.
        waitFor(() -> hosted(a) != null);
        assertTrue(hosted(a) instanceof sendPersonRedPacketFragment);
        assertFalse(a.mLoadingView.isShowing());
    }

    @Test
    public void groupTargetGetsTheGroupForm() {
        SendRedPacketActivity a = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 9);
        waitFor(() -> hosted(a) != null);
        assertTrue(hosted(a) instanceof sendGroupRedPacketFragment);
    }

    @Test
    public void settingsNotLoadedShowsRetry() {
        // With the server stopped the settings request fails: the loading view turns to its failed
        // state with text containing 9998, and no form is added.
        server.StandInServer.stop();
        SendRedPacketActivity a = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 42);
        waitFor(() -> a.mLoadingView.isFailed());
        assertTrue(a.mLoadingView.getText().toString().contains("9998"));
        assertNull(hosted(a));
    }

    @Test
    public void noEntityClosesTheScreen() {
        SendRedPacketActivity a = launch(SendRedPacketActivity.class, new Intent(app, SendRedPacketActivity.class)).get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sendingMakesAnOrderThatStaysUnpaidUntilTheBillingServicePays() {
        EventBusProvider.INSTANCE.register(this);
        SendRedPacketActivity a = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 9);
        waitFor(() -> hosted(a) != null);
        sendGroupRedPacketFragment form = (sendGroupRedPacketFragment) hosted(a);
        form.amountEdit.setText("10");
        form.numEdit.setText("4");
        click(form.sendButton);
        waitFor(() -> !wallet().orders.isEmpty());
        WalletState.SentPacket order = wallet().orders.values().iterator().next();
        // The amount "10" becomes 1000 cents on the order, with 4 packets and target 9 taken from
        // the entity.
        assertEquals(1000, order.amountCents);
        assertEquals(4, order.num);
        assertEquals(9, order.targetId);
        // The button is enabled again once the order request is done; the pay intent then carries
        // the order id as the "pay_info" extra.
        waitFor(() -> form.sendButton.isEnabled());
        Intent pay = nextStarted(PayActivity.class);
        assertEquals(order.orderId, pay.getIntExtra("pay_info", 0));

        // the billing service answers unpaid: nothing is sent, the form stays
        launch(PayActivity.class, pay);
        drain();
        assertFalse(order.paid);
        assertTrue(sent.isEmpty());
        assertFalse(a.isFinishing());

        // only the test's own call makes it pay
        PayClient.setNextResultForTest(PayClient.RESULT_PAID);
        launch(PayActivity.class, pay);
        // A paid result marks the order paid, posts one event with target 9 and finishes the
        // screen.
        waitFor(() -> a.isFinishing());
        assertTrue(order.paid);
        assertEquals(1, sent.size());
        assertEquals(9, sent.get(0).getTargetId());
    }

    @Test
    public void personFormRefusesABadAmountWithoutAsking() {
        SendRedPacketActivity a = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 42);
        waitFor(() -> hosted(a) != null);
        sendPersonRedPacketFragment form = (sendPersonRedPacketFragment) hosted(a);
        // "0.001" fails the amount check and "250" breaks the per-packet limit. Each is refused
        // with its own toast before any request is made, so after drain no order exists.
        form.amountEdit.setText("0.001");
        click(form.sendButton);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        form.amountEdit.setText("250");
        click(form.sendButton);
        assertEquals("单个红包金额不能超过200元", ShadowToast.getTextOfLatestToast());
        drain();
        assertTrue(wallet().orders.isEmpty());
    }

}
