package com.pelmevex.app277290.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.my.MyRewardBalanceEntity.MyRewardBalanceData;
import com.pelmevex.app277290.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.WalletApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/** The rewards the user received, a page at a time; a row opens the post it was given for. */
public class MyRewardDetailActivity extends BaseActivity {

    public static final int PAGE_SIZE = 10;

    public RecyclerView recyclerView;
    public MyRewardBalanceAdapter adapter;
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

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_record_list);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), "打赏明细");
        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyRewardBalanceAdapter(this, handler, 0);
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
        RetrofitClient.getInstance().create(WalletApi.class).getRewardRecords(page)
                .enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyRewardBalanceData>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<MyRewardBalanceData> list = entity.getData();
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.setFooterState(list.size() < PAGE_SIZE ? 1105 : 1104);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyRewardBalanceData>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyRewardBalanceData>> entity, int ret) {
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
