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
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * A list of wallet records, a page at a time: the last row's footer (1103 loading, 1104 more,
 * 1105 no more, 1106 retry) loads the next page or retries; a failed first page shows the retry
 * notice.
 */
public abstract class WalletRecordListActivity<T> extends BaseActivity {

    public static final int PAGE_SIZE = 10;

    public RecyclerView recyclerView;
    public int page = 1;
    /** The footer's state as last shown (the adapters start at 1103); only this screen changes it. */
    public int footerState = 1103;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                setFooterState(1103);
                getData();
            }
        }
    };

    public abstract String title();

    /** The adapter, whose footer posts 1103 to {@link #handler}. */
    public abstract RecyclerView.Adapter<?> createAdapter();

    /** Shows state in the adapter's footer. */
    public abstract void showFooter(int state);

    public abstract Call<BaseEntity<List<T>>> request(int page);

    /** Shows the page's records (in place of the shown ones on the first page). */
    public abstract void show(List<T> list, boolean first);

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_record_list);
        setSlideBack();
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), title());
        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView.Adapter<?> adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && footerState == 1104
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
        request(page).enqueue(new ApiCallback<BaseEntity<List<T>>>() {
            @Override
            public void onSuc(BaseEntity<List<T>> entity) {
                mLoadingView.dismissLoadingView();
                List<T> list = entity.getData();
                show(list, page == 1);
                setFooterState(list.size() < PAGE_SIZE ? 1105 : 1104);
            }

            @Override
            public void onFail(Call<BaseEntity<List<T>>> call, Throwable t, int httpCode) {
                failed(httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<T>> entity, int ret) {
                failed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void setFooterState(int state) {
        footerState = state;
        showFooter(state);
    }

    private void failed(int code) {
        if (page == 1) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading();
                getData();
            });
        } else {
            setFooterState(1106);
        }
    }
}
