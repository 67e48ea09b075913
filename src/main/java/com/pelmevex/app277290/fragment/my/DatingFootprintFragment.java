package com.pelmevex.app277290.fragment.my;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.MeetRecordListEntity;
import com.pelmevex.app277290.fragment.DatingPagedFragment;
import com.pelmevex.app277290.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitClient;
import retrofit2.Call;
import service.MeetService;

/**
 * Footprints (argument "type": 0 whom I looked at, 1 who looked at me) through
 * {@link DatingFootprintAdapter}: its footer asks for the next page (1104) or a retry (1106) through
 * the handler; greetings chosen in its say-hi dialog (tag "DatingFootprintActivity", on the app's bus) are
 * sent here.
 */
public class DatingFootprintFragment extends DatingPagedFragment<List<MeetRecordListEntity>> {

    public static final String GREET_TAG = "DatingFootprintActivity";

    public DatingFootprintAdapter adapter;
    public int type;
    private boolean registered;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1104 || msg.what == 1106) loadMore();
        }
    };

    @Override
    public void init() {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        if (!registered) {
            EventBusProvider.INSTANCE.register(this);
            registered = true;
        }
        super.init();
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        adapter = new DatingFootprintAdapter(mContext, type, handler);
        return adapter;
    }

    /** The footer's taps ask for the next page (through the handler), not the scrolling. */
    @Override
    public void watchEnd() {
    }

    @Override
    public void showMoreState(int state) {
        adapter.setFooterState(state);
    }

    @Override
    public Call<BaseEntity<List<MeetRecordListEntity>>> request(int page) {
        return RetrofitClient.getInstance().create(MeetService.class).getFootprints(type, page);
    }

    @Override
    public int showPage(List<MeetRecordListEntity> data, boolean append) {
        List<MeetRecordListEntity> list = data == null ? new ArrayList<>() : data;
        if (append) {
            adapter.addData(list);
        } else {
            adapter.setData(new ArrayList<>(list));
        }
        return list.size();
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
