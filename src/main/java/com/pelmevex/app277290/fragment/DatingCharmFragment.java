/*
 * Fills in the three hooks of DatingPagedFragment: an adapter, the charm-rank call for a page, and
 * a showPage that returns the page's size. The base class compares that size with PAGE_SIZE to
 * decide whether more pages follow.
 */
package com.pelmevex.app277290.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.entity.DatingRankEntity;
import com.pelmevex.app277290.fragment.adapter.DatingRankAdapter;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import api.PaiFriendService;
import network.RetrofitClient;
import retrofit2.Call;

/** The charm ranking (arguments: "type" 0 this week, 1 all time; "uid" the user the screen was opened for). */
public class DatingCharmFragment extends DatingPagedFragment<List<DatingRankEntity>> {

    public DatingRankAdapter adapter;

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        // The string is the label the adapter is given for the ranked value;
        // DatingGiftPopularityFragment passes a different one to the same adapter.
        adapter = new DatingRankAdapter(mContext, "魅力值");
        return adapter;
    }

    @Override
    public Call<BaseEntity<List<DatingRankEntity>>> request(int page) {
        // Missing arguments fall back to type 0 and uid "0", as does a Bundle without a "uid" key.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        String uid = getArguments() == null ? "0" : getArguments().getString("uid", "0");
        return RetrofitClient.getInstance().create(PaiFriendService.class).getCharmRank(type, uid, page);
    }

    @Override
    public int showPage(List<DatingRankEntity> data, boolean append) {
        adapter.setData(data, append);
        // A null page counts as 0 items, which on page 1 shows the empty notice and in every case
        // stops paging.
        return data == null ? 0 : data.size();
    }
}
