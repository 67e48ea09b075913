package com.pelmevex.app277290.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app277290.fragment.adapter.RedPacketShareAdapter;
import com.pelmevex.app277290.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app277290.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app277290.wallet.WalletTestBase;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.WalletState;

/** Red packet records: two tabs, the tip bar, the paged share list and the brand packets with their passphrase. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketListActivityTest extends WalletTestBase {

    /**
     * Filled only in the passphrase test, which registers this instance on EventBusProvider; in
     * every other test it stays empty.
     */
    public final List<RedPacketStateEvent> events = new ArrayList<>();

    public void onEvent(RedPacketStateEvent event) {
        events.add(event);
    }

    /**
     * Drains queued work after launch, so the first tab's request has started before the test
     * looks.
     */
    private RedPacketListActivity open(Intent intent) {
        RedPacketListActivity a = launch(RedPacketListActivity.class, intent).get();
        drain();
        return a;
    }

    /**
     * Selects tab 1 and drains so the share fragment exists on the adapter, then waits for its
     * first request to finish.
     */
    private RedPacketShareFragment shareTab(RedPacketListActivity a) {
        a.vpContent.setCurrentItem(1);
        drain();
        RedPacketShareFragment f = a.pagerAdapter.shareFragment;
        waitFor(() -> f.requestFinished);
        return f;
    }

    @Test
    public void twoTabsAndNoTipWithoutUrl() {
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        assertEquals(2, a.tabLayout.getTabCount());
        assertEquals("活动红包", a.tabLayout.getTab(0).getText().toString());
        assertEquals("现金红包", a.tabLayout.getTab(1).getText().toString());
        assertEquals(0, a.vpContent.getCurrentItem());
        assertEquals(View.GONE, a.rl_tip.getVisibility());
    }

    @Test
    public void typeExtraOpensTheSecondTab() {
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class).putExtra("type", 1));
        assertEquals(1, a.vpContent.getCurrentItem());
    }

    @Test
    public void urlShowsTheTipBarThatOpensTheWebPage() {
        // A launched LoginActivity serves as the caller; the intent it starts is then opened as
        // the screen under test.
        RedPacketListActivity.naveToActivity(launch(LoginActivity.class, new Intent(app, LoginActivity.class)).get(), "http://example.invalid/rules");
        Intent started = nextStarted(RedPacketListActivity.class);
        RedPacketListActivity a = open(started);
        assertEquals(View.VISIBLE, a.rl_tip.getVisibility());
        click(a.tv_button);
        assertEquals("http://example.invalid/rules", nextStarted(SystemWebviewActivity.class).getStringExtra("url"));
    }

    @Test
    public void shareListPagesAndSwitchesToSent() {
        for (int i = 1; i <= 12; i++) wallet().receiveShare("分享红包" + i, 100);
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        RedPacketShareFragment f = shareTab(a);
        RedPacketShareAdapter adapter = f.adapter;
        // The first page holds 10 of the 12 packets, and the item count runs two above the rows.
        assertEquals(10 + 2, adapter.getItemCount());
        assertEquals("12.00", adapter.total);
        // 1104 is the footer state while more pages remain; after the last page it becomes 1105.
        assertEquals(1104, adapter.footerState);
        assertTrue(f.hasMoreData);

        // Setting page to 2 before fetching loads the second page, which is appended. The oldest
        // packet, 分享红包1, ends up at index 11, so the list runs newest first.
        f.page = 2;
        f.fetchRedPackets();
        waitFor(() -> f.requestFinished);
        assertEquals(12 + 2, adapter.getItemCount());
        assertEquals(1105, adapter.footerState);
        assertEquals("分享红包1", adapter.items.get(11).getTitle());

        // the header's switch shows the sent list, which is empty until a packet is paid
        f.handler.sendEmptyMessage(1);
        // Message 1 switches listType to 2. The new list has no rows, so the count falls back to 2
        // and the total to 0.00.
        waitFor(() -> f.requestFinished && f.listType == 2);
        assertEquals(2, adapter.getItemCount());
        assertEquals("0.00", adapter.total);
    }

    @Test
    public void pullToRefreshReloadsFromTheFirstPage() {
        for (int i = 1; i <= 3; i++) wallet().receiveShare("红包" + i, 50);
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        RedPacketShareFragment f = shareTab(a);
        assertEquals(3 + 2, f.adapter.getItemCount());
        wallet().receiveShare("新红包", 50);
        // Page is set to 3 first, which proves that refreshData resets it to 1.
        f.page = 3;
        f.refreshData();
        waitFor(() -> f.requestFinished);
        assertEquals(1, f.page);
        assertEquals(4 + 2, f.adapter.getItemCount());
        // The packet received last comes first after the reload.
        assertEquals("新红包", f.adapter.items.get(0).getTitle());
    }

    @Test
    public void shareListFailureShowsTheFailedView() {
        // The server is stopped before opening, so the share request fails.
        server.StandInServer.stop();
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        RedPacketShareFragment f = shareTab(a);
        assertTrue(f.loadingView.isFailed());
    }

    @Test
    public void brandPacketOpensItsDetail() {
        wallet().addBrandPacket("城南咖啡", "开业红包", 888, null);
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        RedPacketActivitiesFragment f = a.pagerAdapter.activitiesFragment;
        waitFor(() -> f.packets.size() == 1);
        RecyclerView list = f.recyclerView;
        // Lays out the list so row 0 exists as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("8.88元", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row);
        Intent detail = nextStarted(RewardRedPackDetailActivity.class);
        assertNotNull(detail.getSerializableExtra("data"));
    }

    @Test
    public void passphraseIsCheckedByTheServer() {
        WalletState.BrandPacket p = wallet().addBrandPacket("城南咖啡", "暗号红包", 520, "芝麻开门");
        // Registered before opening, so the events of the whole flow are collected.
        EventBusProvider.INSTANCE.register(this);
        RedPacketListActivity a = open(new Intent(app, RedPacketListActivity.class));
        RedPacketActivitiesFragment f = a.pagerAdapter.activitiesFragment;
        waitFor(() -> f.packets.size() == 1);
        f.recyclerView.measure(0, 0);
        f.recyclerView.layout(0, 0, 1080, 1920);
        click(f.recyclerView.getChildAt(0));
        CheckCodeDialog dialog = (CheckCodeDialog) f.getChildFragmentManager().findFragmentByTag("CheckCodeDialog");
        assertNotNull(dialog);
        assertEquals(p.id, dialog.redPacketId);

        // empty: nothing is sent
        click(dialog.getView().findViewById(R.id.tv_confirm));
        // An empty passphrase sends nothing, so the packet keeps status 4.
        assertEquals(4, p.status);

        // wrong: the server refuses, the dialog stays
        ((EditText) dialog.getView().findViewById(R.id.et_code)).setText("芝麻关门");
        click(dialog.getView().findViewById(R.id.tv_confirm));
        // The progress dialog closing marks the server's answer to the wrong passphrase.
        waitFor(() -> !dialog.progressDialog.isShowing());
        assertEquals(4, p.status);
        assertTrue(dialog.isAdded());
        assertTrue(events.isEmpty());

        // right: the packet is received, the event posted and the list reloaded
        ((EditText) dialog.getView().findViewById(R.id.et_code)).setText("芝麻开门");
        click(dialog.getView().findViewById(R.id.tv_confirm));
        waitFor(() -> !events.isEmpty());
        assertEquals(5, p.status);
        // Receiving the packet credits its 520 cents to the wallet.
        assertEquals(520, wallet().balanceCents);
        assertEquals(p.id, events.get(0).getId());
        assertEquals(5, events.get(0).getState());
        // The list reloads from the server, so its copy of the packet shows the new status, and
        // the dialog has been removed.
        waitFor(() -> f.packets.get(0).getStatus() == 5);
        assertNull(f.getChildFragmentManager().findFragmentByTag("CheckCodeDialog"));
    }
}
