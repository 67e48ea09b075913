/*
 * Shows one popularity ranking of a user, fetched from PopularityService by uid and type
 * (TYPE_WEEK or TYPE_ALL) and listed through the nested RowAdapter and RowHolder. onCreateView
 * reads the arguments, wires the list and swipe refresh, joins the event bus and starts the first
 * load. Each successful load replaces the rows and keeps the response's mine entry. postMine
 * forwards mine as a UserInfoEvent only while this page is marked selected. That flag starts true
 * for position 0 and then follows each PageSelectedEvent, so the shared summary shows the selected
 * page's numbers.
 */
package com.pelmevex.app277290.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.databinding.FragmentGiftWeekListBinding;
import com.pelmevex.app277290.entity.gift.PopularityListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.EventBusProvider;

import java.util.ArrayList;
import java.util.List;

import api.PopularityService;
import callback.ApiCallback;
import event.PageSelectedEvent;
import event.UserInfoEvent;
import image.ImageLoader;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * One popularity list of a user (this week's or the all-time one): the givers by rank, pulled
 * again on a swipe. While its page is the selected one it posts the signed-in user's line as a
 * UserInfoEvent for the screen's summary bar.
 */
public class GiftListFragment extends Fragment {

    /**
     * Values for the type argument, passed unchanged to getPopularityList.
     */
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_ALL = 2;

    private FragmentGiftWeekListBinding binding;
    private final RowAdapter adapter = new RowAdapter();
    /**
     * The signed-in user's entry from the latest successful load; it stays null until then, and
     * postMine posts nothing while it is null.
     */
    private PopularityListEntity.Mine mine;
    private int uid;
    private int type;
    /**
     * Compared with the position carried by each PageSelectedEvent.
     */
    private int position;
    private boolean selected;

    public static GiftListFragment newInstance(int uid, int type, int position) {
        GiftListFragment f = new GiftListFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        uid = requireArguments().getInt("uid");
        type = requireArguments().getInt("type");
        position = requireArguments().getInt("position");
        // Position 0 counts as selected before any PageSelectedEvent arrives, so that page posts
        // its line as soon as its data is in.
        selected = position == 0;
        binding = FragmentGiftWeekListBinding.inflate(inflater, container, false);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
        // A swipe runs the same load; onAfter turns the spinner off again.
        binding.srfRefresh.setOnRefreshListener(this::load);
        // Registered with each created view and unregistered in onDestroyView, so registrations
        // stay paired when the view is rebuilt.
        EventBusProvider.INSTANCE.register(this);
        load();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusProvider.INSTANCE.unregister(this);
    }

    public void onEvent(PageSelectedEvent event) {
        // Every page recomputes its flag from each event, so only the matching page goes on to
        // post.
        selected = event.getPosition() == position;
        postMine();
    }

    private void postMine() {
        // Both checks matter: an unselected page must not overwrite the summary, and a selected
        // page may not have data yet. In that second case, onSuc posts once the data arrives.
        if (selected && mine != null) {
            EventBusProvider.INSTANCE.post(new UserInfoEvent(mine.getNum(), mine.getHead(), mine.getText(), mine.getVip(), mine.getUrl()));
        }
    }

    private void load() {
        RetrofitClient.getInstance().create(PopularityService.class).getPopularityList(uid, type)
                .enqueue(new ApiCallback<BaseEntity<PopularityListEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PopularityListEntity> entity) {
                        // A response without data leaves the current rows and mine unchanged.
                        if (binding == null || entity.getData() == null) return;
                        // A null list clears the rows (see setData).
                        adapter.setData(entity.getData().getList());
                        mine = entity.getData().getMine();
                        postMine();
                    }

                    // Failures and other ret codes change neither the rows nor mine.
                    @Override
                    public void onFail(Call<BaseEntity<PopularityListEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PopularityListEntity> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        if (binding != null) binding.srfRefresh.setRefreshing(false);
                    }
                });
    }

    private static class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        private final List<PopularityListEntity.Item> data = new ArrayList<>();

        /**
         * Replaces the whole list, treats null as empty, and redraws every row.
         */
        void setData(List<PopularityListEntity.Item> list) {
            data.clear();
            if (list != null) data.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popularity_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            PopularityListEntity.Item item = data.get(position);
            holder.rank.setText(String.valueOf(item.getRank()));
            holder.name.setText(item.getUsername());
            // The count is formatted through the screens_popularity_num string resource.
            holder.num.setText(holder.itemView.getContext().getString(R.string.screens_popularity_num, item.getNum()));
            ImageLoader.loadImage(holder.avatar, item.getAvatar());
        }
    }

    /**
     * Finds the four row views once per holder, so binding does not look them up again.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final ImageView avatar;
        final TextView name;
        final TextView num;

        RowHolder(View v) {
            super(v);
            rank = v.findViewById(R.id.tv_popularity_rank);
            avatar = v.findViewById(R.id.iv_popularity_avatar);
            name = v.findViewById(R.id.tv_popularity_name);
            num = v.findViewById(R.id.tv_popularity_num);
        }
    }
}
