package com.pelmevex.app277290.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.entity.MeetRecordListUserEntity;
import com.pelmevex.app277290.fragment.DatingPagedFragment;
import com.pelmevex.app277290.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.ArrayList;
import java.util.List;

import event.MeetRecordEvent;
import network.RetrofitClient;
import retrofit2.Call;
import service.MeetService;

/**
 * One tab of the encounters screen (argument "type": 2 liked each other, 1 I liked, 0 liked me,
 * 3 special remind) through {@link MyMeetFragmentAdapter}. Mutual likes (2) and special reminds (3)
 * offer "send a message" (mutual likes chat directly, special reminds lead to the paid prompt); my
 * likes (1) and likes of me (0) offer a greeting. The like-time filter (0 any, 1 today, 2 this week,
 * 3 this month) comes from the host's popup; the page on screen reports its filter to the host.
 */
public class MyMeetFragment extends DatingPagedFragment<List<MeetRecordListUserEntity>> {

    public static final String GREET_TAG = "MyMeetActivity";

    public interface MeetChangeListener {
        void onChanged(int type);
    }

    public MyMeetFragmentAdapter adapter;
    public MeetChangeListener listener;
    public int type;
    public int filterType;
    private boolean registered;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1104 || msg.what == 1106) loadMore();
        }
    };

    public static MyMeetFragment newInstance(Bundle bundle, MeetChangeListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    /** The adapter's row action: 2 send a message, 1 greet (deleting posts MeetRecordEvent(2)), 0 greet. */
    public static int modeOf(int type) {
        return type == 2 || type == 3 ? 2 : type == 1 ? 1 : 0;
    }

    @Override
    public void init() {
        type = getArguments() == null ? 2 : getArguments().getInt("type", 2);
        if (!registered) {
            MyApplication.getBus().register(this);
            registered = true;
        }
        super.init();
        if (getUserVisibleHint() && listener != null) listener.onChanged(filterType);
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        adapter = new MyMeetFragmentAdapter(mContext, handler, modeOf(type));
        return adapter;
    }

    /** The next page when the list rests with its "load more" footer in sight. */
    @Override
    public void watchEnd() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.footerState == 1104
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void showMoreState(int state) {
        adapter.setFooterState(state);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && listener != null && rootView != null) listener.onChanged(filterType);
    }

    /** Applies the like-time filter and reloads from the first page. */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        if (adapter != null) {
            mLoadingView.showLoading(true);
            load(1);
        }
    }

    @Override
    public Call<BaseEntity<List<MeetRecordListUserEntity>>> request(int page) {
        return RetrofitClient.getInstance().create(MeetService.class).getMeetRecords(type, filterType, page);
    }

    @Override
    public int showPage(List<MeetRecordListUserEntity> data, boolean append) {
        List<MeetRecordListUserEntity> list = data == null ? new ArrayList<>() : data;
        if (append) {
            adapter.addData(list);
        } else {
            adapter.setData(new ArrayList<>(list), type == 2 ? 1 : 0);
        }
        return list.size();
    }

    /** A record was deleted elsewhere: the list of that type reloads. */
    public void onEvent(MeetRecordEvent event) {
        if (event.getType() == type && adapter != null) load(1);
    }

    /** Every page listens; the page on screen (the one whose row opened the dialog) sends. */
    public void onEvent(PaiGreetEvent event) {
        if (GREET_TAG.equals(event.getTag()) && getUserVisibleHint()) {
            DatingHiUtil.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registered) MyApplication.getBus().unregister(this);
        registered = false;
    }
}
