package com.pelmevex.app277290.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app277290.fragment.adapter.MyAssetBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The records of one asset (type 0 balance, 1 encourage coin, 2 gold), a page at a time; the last
 * row's footer loads the next page or retries.
 */
public class MyAssetDetailActivity extends BaseActivity {

    public static final int PAGE_SIZE = 10;

    public RecyclerView recyclerView;
    public MyAssetBalanceAdapter adapter;
    public int type;
    public int page = 1;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                adapter.setFooterState(1103);
                getData();
            }
        }
    };

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_record_list);
        setSlideBack();
        type = getIntent().getIntExtra("type", 0);
        String goldName = getIntent().getStringExtra("gold_name");
        String title;
        if (type == 1) {
            title = "奖励金明细";
        } else if (type == 2) {
            title = (goldName == null || goldName.isEmpty() ? "金币" : goldName) + "明细";
        } else {
            title = "余额明细";
        }
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), title);
        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyAssetBalanceAdapter(this, handler);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.footerState == 1104
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    page++;
                    handler.sendEmptyMessage(1103);
                }
            }
        });
        mLoadingView.showLoading();
        getData();
    }

    public final void getData() {
        RetrofitClient.getInstance().create(WalletApi.class).getAssetRecords(type, page)
                .enqueue(new ApiCallback<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<MyAssetBalanceEntity.MyAssetBalanceData> list = entity.getData();
                        if (page == 1) {
                            adapter.replaceData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.setFooterState(list.size() < PAGE_SIZE ? 1105 : 1104);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>> entity, int ret) {
                        failed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void failed(int code) {
        if (page == 1) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading();
                getData();
            });
        } else {
            adapter.setFooterState(1106);
        }
    }
}
