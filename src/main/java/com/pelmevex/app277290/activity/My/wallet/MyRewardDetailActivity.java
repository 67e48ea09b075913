/*
 * Lists the user's reward records page by page through WalletRecordListActivity, whose paging
 * calls request(page) and feeds each page to show. show replaces the adapter's rows for page 1 and
 * appends later pages.
 */
package com.pelmevex.app277290.activity.My.wallet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.my.MyRewardBalanceEntity.MyRewardBalanceData;
import com.pelmevex.app277290.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import network.RetrofitClient;
import retrofit2.Call;

/** The rewards the user received, a page at a time; a row opens the post it was given for. */
public class MyRewardDetailActivity extends WalletRecordListActivity<MyRewardBalanceData> {

    public MyRewardBalanceAdapter adapter;

    @Override
    public String title() {
        return "打赏明细";
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        // The adapter receives the base class's handler, through which its footer asks for the
        // next page or a retry.
        adapter = new MyRewardBalanceAdapter(this, handler, 0);
        return adapter;
    }

    @Override
    public void showFooter(int state) {
        // Keeps no state itself; the base setFooterState records footerState and then calls this.
        adapter.setFooterState(state);
    }

    @Override
    public Call<BaseEntity<List<MyRewardBalanceData>>> request(int page) {
        return RetrofitClient.getInstance().create(WalletApi.class).getRewardRecords(page);
    }

    @Override
    public void show(List<MyRewardBalanceData> list, boolean first) {
        if (first) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }
}
