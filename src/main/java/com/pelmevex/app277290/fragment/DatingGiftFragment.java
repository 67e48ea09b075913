/*
 * Fills the same three hooks as the other dating lists, but without a uid: the gift list request
 * takes only the type and page.
 */
package com.pelmevex.app277290.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.DatingGiftEntity;
import com.pelmevex.app277290.fragment.adapter.DatingGiftListAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.PaiFriendService;
import network.RetrofitClient;
import retrofit2.Call;

/** The signed-in user's dating gifts (argument "type": 0 received, 1 sent). */
public class DatingGiftFragment extends DatingPagedFragment<List<DatingGiftEntity>> {

    public DatingGiftListAdapter adapter;

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        adapter = new DatingGiftListAdapter(mContext);
        return adapter;
    }

    @Override
    public Call<BaseEntity<List<DatingGiftEntity>>> request(int page) {
        // No arguments means type 0, the received gifts.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        return RetrofitClient.getInstance().create(PaiFriendService.class).getGiftList(type, page);
    }

    @Override
    public int showPage(List<DatingGiftEntity> data, boolean append) {
        adapter.setData(data, append);
        // The returned size drives paging: 20 or more means another page is tried at the list end,
        // while fewer, or a null page, ends it.
        return data == null ? 0 : data.size();
    }
}
