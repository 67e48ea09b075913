/*
 * Checks the asset record list for types 0 and 2. It covers the rows built from the wallet records
 * the server holds, the footer state after each page, a failed next page that shows the retry
 * view, and the detail screen a row opens. Records are seeded through wallet() before launch
 * because the activity loads on start. The item count includes one footer item after the rows, as
 * the eleventh item at position 10 shows.
 */
package com.pelmevex.app277290.activity.My.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The asset records (MyAssetBalanceAdapter): rows from the server, paging, retry, and what a row opens. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetDetailActivityTest extends WalletTestBase {

    /**
     * Measures and lays the list out at exactly 1080 by 20000 px so that every row up to that
     * height gets attached. findViewByPosition returns null for any position that has not been
     * laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void balanceRowsOpenTheirDetail() {
        // The reward adds one record. The balance then drops by 100 cents, and a second record
        // carries that new balance, which the row shows as "余额 2.00", that is, 200 cents.
        wallet().addReward("小红", 300, "打赏了你的帖子", 1, 11, "");
        wallet().balanceCents -= 100;
        wallet().addAssetRecord(0, "发红包", -100, wallet().balanceCents);
        MyAssetDetailActivity a = launch(MyAssetDetailActivity.class,
                new Intent(app, MyAssetDetailActivity.class).putExtra("type", 0)).get();
        // Three items: the two records plus the footer.
        waitFor(() -> a.adapter.getItemCount() == 3);
        View newest = row(a.recyclerView, 0);
        assertEquals("发红包", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-1.00", ((TextView) newest.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(app.getColor(R.color.color_222222), ((TextView) newest.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals("余额 2.00", ((TextView) newest.findViewById(R.id.tv_balance)).getText().toString());
        // With every record on the first page, the footer settles on 1105.
        assertEquals(1105, a.adapter.footerState);
        // The record just added sits at index 1 of the server list, but the list shows newest
        // first, so it is row 0.
        int id = (Integer) wallet().assetRecords.get(1).get("id");
        click(newest);
        assertEquals(id, nextStarted(MyAssetBalanceDetailActivity.class).getIntExtra("asset_detail_id", 0));
    }

    @Test
    public void balanceRecordsPageAndRetry() {
        // Twelve records of type 2, with balances of 500, 1000 and so on up to 6000 cents.
        for (int i = 0; i < 12; i++) wallet().addAssetRecord(2, "签到", 500, 500L * (i + 1));
        MyAssetDetailActivity a = launch(MyAssetDetailActivity.class,
                new Intent(app, MyAssetDetailActivity.class).putExtra("type", 2)).get();
        // Eleven items are the first page of ten rows plus the footer; 1104 is asserted while more
        // records remain.
        waitFor(() -> a.adapter.getItemCount() == 11);
        assertEquals(1104, a.adapter.footerState);
        // Setting page 2 and stopping the server makes the next getData fail. The footer then
        // moves to 1106, and the retry view in the footer at position 10 is visible.
        a.page = 2;
        server.StandInServer.stop();
        a.getData();
        waitFor(() -> a.adapter.footerState == 1106);
        View footer = row(a.recyclerView, 10);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_again).getVisibility());
    }
}
