package com.pelmevex.app277290.fragment.my;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.MeetRecordListEntity;
import com.pelmevex.app277290.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;
import service.MeetService;

/**
 * Footprints (argument "type": 0 whom I looked at, 1 who looked at me) through
 * {@link DatingFootprintAdapter}: its footer asks for the next page (1104) or a retry (1106) through
 * the handler; greetings chosen in its say-hi dialog (tag "DatingFootprintActivity", on the app's bus) are
 * sent here.
 */
public class DatingFootprintFragment extends BaseFragment {

    public static final int PAGE_SIZE = 20;
    public static final String GREET_TAG = "DatingFootprintActivity";

    public RecyclerView recyclerView;
    public DatingFootprintAdapter adapter;
    public int type;
    public int page = 1;
    public boolean loading;
    private boolean registered;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1104 || msg.what == 1106) loadMore();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dating_list;
    }

    @Override
    public void init() {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        if (!registered) {
            EventBusProvider.INSTANCE.register(this);
            registered = true;
        }
        recyclerView = rootView.findViewById(R.id.rv_dating_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DatingFootprintAdapter(mContext, type, handler);
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading(true);
        load(1);
    }

    public void loadMore() {
        if (loading) return;
        adapter.setFooterState(1103);
        load(page + 1);
    }

    public void load(final int target) {
        loading = true;
        RetrofitClient.getInstance().create(MeetService.class).getFootprints(type, target).enqueue(new ApiCallback<BaseEntity<List<MeetRecordListEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<MeetRecordListEntity>> entity) {
                if (!isAdded()) return;
                List<MeetRecordListEntity> list = entity.getData() == null ? new ArrayList<>() : entity.getData();
                page = target;
                if (target == 1) {
                    adapter.setData(new ArrayList<>(list));
                    if (list.isEmpty()) {
                        mLoadingView.showEmpty(true);
                        return;
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    adapter.addData(list);
                }
                adapter.setFooterState(list.size() >= PAGE_SIZE ? 1104 : 1105);
            }

            @Override
            public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                fail(target, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> entity, int ret) {
                fail(target, ret);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    private void fail(int target, int code) {
        if (!isAdded()) return;
        if (target == 1) {
            mLoadingView.showFailed(true, code);
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading(true);
                load(1);
            });
        } else {
            adapter.setFooterState(1106);
        }
    }

    /** Both pages listen; the page on screen (the one whose row opened the dialog) sends. */
    public void onEvent(PaiGreetEvent event) {
        if (GREET_TAG.equals(event.getTag()) && getUserVisibleHint()) {
            DatingHiUtil.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) EventBusProvider.INSTANCE.unregister(this);
        registered = false;
    }
}
