/*
 * Keeps the blacklisted users for a RecyclerView plus one trailing footer row whose look follows
 * footerStatus. The screen fills the rows through setData and addData and moves the footer between
 * states with setFooterStatus. Tapping the footer's load-more text switches it to 1103 and calls
 * onLoadMore; nothing in the adapter leaves 1103 again, so only a later setFooterStatus call
 * changes it. Each row's remove button sends an unblock request for that user. Only a successful
 * reply takes the row out of data; a failure or any other reply shows a toast and leaves the list
 * as it was.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.MeetBlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.NicknameApi;
import callback.ApiCallback;
import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The dating blacklist and a footer (1103 loading, 1104 tap to load more, 1105 no more). Each row's
 * button takes the user off the list on the server; when the last row goes, the screen hears true.
 */
public class MeetBlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: each row of data uses TYPE_ITEM, and the single row after the last item uses
     * TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Function0<Unit> onLoadMore;
    private final Function1<Boolean, Unit> onEmpty;
    private final List<MeetBlackListEntity.Item> data = new ArrayList<>();
    /**
     * Starts at 1104, so the first footer shown offers to load more until setFooterStatus says
     * otherwise.
     */
    private int footerStatus = 1104;

    public MeetBlackListAdapter(Context context, Function0<Unit> onLoadMore, Function1<Boolean, Unit> onEmpty) {
        this.context = context;
        this.onLoadMore = onLoadMore;
        this.onEmpty = onEmpty;
    }

    /**
     * Replaces every row; a full refresh is used because both the row count and the footer may
     * change.
     */
    public void setData(List<MeetBlackListEntity.Item> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, e.g. 10 rows plus 5 new report positions 10 to 14 as
     * inserted, and the footer moves from position 10 to 15.
     */
    public void addData(List<MeetBlackListEntity.Item> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes to it are not followed by
     * any notify call.
     */
    public List<MeetBlackListEntity.Item> getData() {
        return data;
    }

    public void setFooterStatus(int status) {
        footerStatus = status;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    @Override
    public int getItemCount() {
        // There is no footer while the list is empty: 0 rows give a count of 0, and 3 rows give 4.
        return data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index data.size(), one past the last item.
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) return new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
        return new ItemHolder(inflater.inflate(R.layout.item_meet_blacklist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder f = (FooterHolder) holder;
            // One footer view shows for each of 1103, 1104 and 1105; any other status hides all
            // three, and the retry view is always hidden.
            f.progressBar.setVisibility(footerStatus == 1103 ? View.VISIBLE : View.GONE);
            f.loadMore.setVisibility(footerStatus == 1104 ? View.VISIBLE : View.GONE);
            f.noMore.setVisibility(footerStatus == 1105 ? View.VISIBLE : View.GONE);
            f.again.setVisibility(View.GONE);
            // The status goes to 1103 before onLoadMore runs, so the rebound footer shows the
            // spinner in place of the load-more text.
            f.loadMore.setOnClickListener(v -> {
                setFooterStatus(1103);
                onLoadMore.invoke();
            });
            return;
        }
        ItemHolder h = (ItemHolder) holder;
        MeetBlackListEntity.Item item = data.get(position);
        ImageLoader.loadImage(h.avatar, item.getAvatar());
        h.name.setText(item.getUsername());
        h.time.setText(item.getTime_desc());
        // The item itself is captured, not its position, so removal still finds the right row
        // after other rows have moved.
        h.remove.setOnClickListener(v -> remove(item));
    }

    private void remove(MeetBlackListEntity.Item item) {
        // Asks the server to unblock this row's user; the row stays in the list until the reply
        // reports success.
        RetrofitClient.getInstance().create(NicknameApi.class).unblockUser(item.getUser_id()).enqueue(new ApiCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> entity) {
                // The row is looked up again because the list may have changed while the request
                // ran; if it is gone already, nothing happens.
                int index = data.indexOf(item);
                if (index < 0) return;
                data.remove(index);
                // Removing the last row also drops the footer, taking the count from 2 to 0, so a
                // full refresh is used and onEmpty hears true.
                if (data.isEmpty()) {
                    notifyDataSetChanged();
                    onEmpty.invoke(true);
                } else {
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
                // On a network failure the row stays in place and a fixed message is shown.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Object> entity, int ret) {
                // A reply that is neither success nor failure shows the server's own text.
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView time;
        public final TextView remove;

        public ItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_meet_blacklist);
            name = itemView.findViewById(R.id.tv_name_meet_blacklist);
            time = itemView.findViewById(R.id.tv_time_meet_blacklist);
            remove = itemView.findViewById(R.id.tv_remove_meet_blacklist);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;
        public final TextView loadMore;
        public final TextView noMore;
        public final TextView again;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
