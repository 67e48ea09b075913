/*
 * Lists the records of one asset type through the paging in WalletRecordListActivity.
 * navToActivity packs the type and a display name into the intent. init reads the type before
 * super.init, so title() and the first request(page) already see it. The adapter shows each page,
 * replacing its rows for page 1 and appending the rows of later pages.
 */
package com.pelmevex.app277290.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.my.MyAssetBalanceEntity.MyAssetBalanceData;
import com.pelmevex.app277290.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The records of one asset (type 0 balance, 1 encourage coin, 2 gold), a page at a time; the last
 * row's footer loads the next page or retries.
 */
public class MyAssetDetailActivity extends WalletRecordListActivity<MyAssetBalanceData> {

    public MyAssetBalanceAdapter adapter;
    public int type;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must run before super.init, which calls title(), createAdapter() and getData(); if it
        // were read afterwards, the first page would be requested with type 0.
        type = getIntent().getIntExtra("type", 0);
        super.init(savedInstanceState);
    }

    @Override
    public String title() {
        String goldName = getIntent().getStringExtra("gold_name");
        if (type == 1) {
            return "奖励金明细";
        } else if (type == 2) {
            // For example, type 2 with no gold_name gives 金币 followed by 明细; any type other than 1
            // or 2 falls through to the balance title.
            return (goldName == null || goldName.isEmpty() ? "金币" : goldName) + "明细";
        }
        return "余额明细";
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        adapter = new MyAssetBalanceAdapter(this, handler);
        return adapter;
    }

    @Override
    public void showFooter(int state) {
        adapter.setFooterState(state);
    }

    @Override
    public Call<BaseEntity<List<MyAssetBalanceData>>> request(int page) {
        return RetrofitClient.getInstance().create(WalletApi.class).getAssetRecords(type, page);
    }

    @Override
    public void show(List<MyAssetBalanceData> list, boolean first) {
        if (first) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
    }
}
