/*
 * Unlike the charm list, each answer is an object wrapping the ranked list and the user's own
 * line, so showPage unpacks it. The list goes to DatingRankAdapter and, on page 1 only, the own
 * line goes to the listener.
 */
package com.pelmevex.app277290.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.DatingGiftPopularityEntity;
import com.pelmevex.app277290.entity.UserSend;
import com.pelmevex.app277290.fragment.adapter.DatingRankAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import api.PaiFriendService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The gift popularity ranking (arguments "type" 0 this week, 1 all time; "uid"). Each first page
 * tells the listener the signed-in user's own line.
 */
public class DatingGiftPopularityFragment extends DatingPagedFragment<DatingGiftPopularityEntity> {

    public DatingRankAdapter adapter;
    /**
     * Optional; set it before the first page arrives, or that page's own line is skipped until
     * page 1 loads again.
     */
    private Function1<UserSend, Unit> onUserSend;

    public void setOnUserSendListener(Function1<UserSend, Unit> listener) {
        onUserSend = listener;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        adapter = new DatingRankAdapter(mContext, "人气");
        return adapter;
    }

    @Override
    public Call<BaseEntity<DatingGiftPopularityEntity>> request(int page) {
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        String uid = getArguments() == null ? "0" : getArguments().getString("uid", "0");
        return RetrofitClient.getInstance().create(PaiFriendService.class).getGiftPopularity(type, uid, page);
    }

    @Override
    public int showPage(DatingGiftPopularityEntity data, boolean append) {
        // append is false only for page 1, so the listener hears once per first load, including a
        // retry. A null answer passes null, which the listener must accept.
        if (!append && onUserSend != null) onUserSend.invoke(data == null ? null : data.getUser_send());
        adapter.setData(data == null ? null : data.getList(), append);
        // Counts the wrapped list, not the answer, so an answer without a list ends paging and, on
        // page 1, shows the empty notice.
        return data == null || data.getList() == null ? 0 : data.getList().size();
    }
}
