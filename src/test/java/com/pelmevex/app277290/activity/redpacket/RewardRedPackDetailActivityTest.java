/*
 * Checks the brand red-packet detail screen, opened through navToActivity with an EnvelopeDetail
 * and a close callback. open starts a login screen as host, calls navToActivity from it, then
 * launches the detail activity from the intent that call started, so the screen runs with the
 * callback that writes into closed. Each test begins from the received() detail and changes one
 * thing (status, empty notice or story items), then checks which views show and where the links
 * lead. launch, nextStarted and click come from WalletTestBase.
 */
package com.pelmevex.app277290.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.RedPacketListActivity;
import com.pelmevex.app277290.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.LoginManager;

/** A brand packet's detail: its texts by state, its links and the callback when it closes. */
@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest extends WalletTestBase {

    /**
     * Gets one "closed" entry each time the close callback runs; it is an instance field, so every
     * test starts with it empty.
     */
    private final List<String> closed = new ArrayList<>();

    private ActivityController<RewardRedPackDetailActivity> open(EnvelopeDetail detail) {
        // A started LoginActivity serves as the activity navToActivity starts from.
        Activity host = launch(LoginActivity.class, new Intent(app, LoginActivity.class)).get();
        RewardRedPackDetailActivity.navToActivity(host, detail, data -> closed.add("closed"));
        return launch(RewardRedPackDetailActivity.class, nextStarted(RewardRedPackDetailActivity.class));
    }

    /**
     * Status 5 with an award name and unit gives the received layout checked in
     * receivedPacketShowsItsAward.
     */
    private static EnvelopeDetail received() {
        EnvelopeDetail d = new EnvelopeDetail();
        d.setBrand_name("城南咖啡");
        d.setPacketName("开业红包");
        d.setBrand_desc("城南咖啡送你一个红包");
        d.setStatus(5);
        d.setAward_name("8.88");
        d.setAward_name_unit("元");
        return d;
    }

    @Test
    public void receivedPacketShowsItsAward() {
        RewardRedPackDetailActivity a = open(received()).get();
        assertEquals("城南咖啡", a.brandNameView.getText().toString());
        assertEquals("开业红包", a.brandDescView.getText().toString());
        // The money text is the award name followed directly by the unit, with no space between
        // them.
        assertEquals("8.88元", a.moneyView.getText().toString());
        assertEquals(View.VISIBLE, a.goToAccountLayout.getVisibility());
        assertEquals(View.GONE, a.expireView.getVisibility());
        assertEquals(View.GONE, a.historyLayout.getVisibility());
        assertTrue(!a.mLoadingView.isShowing());
        click(a.goToAccountLayout);
        // The account link opens RedPacketListActivity with type 0; the -1 default would show a
        // missing extra.
        assertEquals(0, nextStarted(RedPacketListActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void expiredPacketPointsToTheRecords() {
        EnvelopeDetail d = received();
        // Changing only the status to 7 hides the amount and shows the expiry text pointing to the
        // records.
        d.setStatus(7);
        RewardRedPackDetailActivity a = open(d).get();
        assertEquals(View.GONE, a.moneyView.getVisibility());
        assertEquals(View.VISIBLE, a.expireView.getVisibility());
        assertTrue(a.expireView.getText().toString().contains("红包记录"));
    }

    @Test
    public void emptyAwardShowsTheNotice() {
        EnvelopeDetail d = received();
        // A non-empty award notice replaces the expiry text and hides the account link, even
        // though the status stays 5.
        d.setAward_empty_notice("红包已被抢完");
        RewardRedPackDetailActivity a = open(d).get();
        assertEquals("红包已被抢完", a.expireView.getText().toString());
        assertEquals(View.GONE, a.goToAccountLayout.getVisibility());
    }

    @Test
    public void storyPacketStartsOpenWithItsBanner() {
        EnvelopeDetail d = received();
        EnvelopeDetail.MyImage one = new EnvelopeDetail.MyImage();
        one.url = "http://127.0.0.1:1/a.png";
        EnvelopeDetail.MyImage two = new EnvelopeDetail.MyImage();
        two.url = "http://127.0.0.1:1/b.png";
        d.setStory_items(Arrays.asList(one, two));
        RewardRedPackDetailActivity a = open(d).get();
        // With story items present the move group starts opened, the brand name row hides, and the
        // banner loops with one page per item, here 2.
        assertTrue(a.moveGroupView.isOpened());
        assertEquals(View.GONE, a.brandNameLayout.getVisibility());
        assertEquals(View.VISIBLE, a.indicator.getVisibility());
        assertEquals(2, a.bannerPager.getAdapter().getCount());
        assertTrue(a.bannerPager.isLooping());
    }

    @Test
    public void shareOpensTheWalletOrLogin() {
        RewardRedPackDetailActivity a = open(received()).get();
        // With a login present, share opens the wallet detail; after clearLogin the same click
        // opens the login screen instead.
        click(a.shareIcon);
        nextStarted(MyWalletDetailActivity.class);
        LoginManager.getInstance().clearLogin();
        click(a.shareIcon);
        nextStarted(LoginActivity.class);
    }

    @Test
    public void closingTellsTheCaller() {
        ActivityController<RewardRedPackDetailActivity> c = open(received());
        // Taking the controller through pause, stop and destroy must run the close callback
        // exactly once.
        c.pause().stop().destroy();
        assertEquals(Arrays.asList("closed"), closed);
    }
}
