/*
 * Checks the reward record list. Three rewards with jump types 1, 2 and 9 are seeded before
 * launch, the list shows them newest first, and a click on each row either starts the post screen
 * its type maps to or shows a toast naming an unknown type.
 */
package com.pelmevex.app277290.activity.My.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.wallet.WalletTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reward records (MyRewardBalanceAdapter): rows from the server and the post each opens. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardDetailActivityTest extends WalletTestBase {

    /**
     * Measures and lays the list out at a fixed 1080 by 20000 px so that findViewByPosition can
     * return an attached row.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void rewardRowsOpenThePostTheyWereFor() {
        wallet().addReward("小红", 300, "打赏了你的帖子", 1, 11, "");
        wallet().addReward("小蓝", 200, "打赏了你的动态", 2, 22, "");
        // Type 9 with target 0 has no screen to open.
        wallet().addReward("小绿", 100, "打赏", 9, 0, "");
        MyRewardDetailActivity a = launch(MyRewardDetailActivity.class, new Intent(app, MyRewardDetailActivity.class)).get();
        // Four items: the three reward rows and one more after them.
        waitFor(() -> a.adapter.getItemCount() == 4);
        assertEquals("小绿", ((TextView) row(a.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        // Row 2 is the first reward added (type 1, target 11), which opens SystemPostActivity with
        // tid "11".
        click(row(a.recyclerView, 2));
        assertEquals("11", nextStarted(SystemPostActivity.class).getStringExtra("tid"));
        // Row 1 is type 2, which opens PaiDetailActivity with its id passed as a string.
        click(row(a.recyclerView, 1));
        assertEquals("22", nextStarted(PaiDetailActivity.class).getStringExtra("id"));
        // Row 0, type 9, only shows a toast with the type number appended.
        click(row(a.recyclerView, 0));
        assertEquals("跳转类型错误9", ShadowToast.getTextOfLatestToast());
    }
}
