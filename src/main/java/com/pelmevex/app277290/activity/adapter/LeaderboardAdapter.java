/*
 * Builds views in code: avatars as square ImageViews and the more entry as centred white text,
 * both 28dp tall in compact form or 40dp otherwise. setRewardData replaces the items and the
 * total, which the more entry prints and getCount returns. A tap on the more entry calls the
 * listener set through setOnMoreClickListener, if one is set.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.live.userBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of rewarders' avatars; the "more" entry (a userBean with no user) shows how many rewarded
 * and opens the full list through the more listener.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_MORE = 1;

    private final Context context;
    private final Map<?, ?> extras;
    /** The small form used over a video. */
    private final boolean compact;
    private final List<userBean> data = new ArrayList<>();
    /**
     * Total number of rewarders, independent of the number of rows.
     */
    private int count;
    private Function0<Unit> onMoreClickListener;

    public LeaderboardAdapter(Context context, Map<?, ?> extras, boolean compact) {
        this.context = context;
        this.extras = extras;
        this.compact = compact;
    }

    public void setOnMoreClickListener(Function0<Unit> listener) {
        this.onMoreClickListener = listener;
    }

    /** The avatars and the "more" entry, and how many rewarded in all. */
    public void setRewardData(List<userBean> users, int count) {
        data.clear();
        data.addAll(users);
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * Returns the reward total, not the number of rows; getItemCount gives the rows.
     */
    public int getCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each entry's isMore flag, so the more entry can sit at any
        // position.
        return data.get(position).isMore() ? TYPE_MORE : TYPE_USER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = DensityUtil.dp2px(context, compact ? 28 : 40);
        View view;
        if (viewType == TYPE_MORE) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(context.getResources().getColor(R.color.white_ffffff));
            view = text;
            // The more entry keeps the avatar height but wraps its width to the text.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        } else {
            view = new ImageView(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        }
        // An anonymous holder is enough because binding casts itemView directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        userBean bean = data.get(position);
        if (bean.isMore()) {
            ((TextView) holder.itemView).setText(count + "人打赏");
            holder.itemView.setOnClickListener(v -> {
                if (onMoreClickListener != null) onMoreClickListener.invoke();
            });
        } else {
            // Avatar rows get no click listener.
            ImageLoader.INSTANCE.display((ImageView) holder.itemView, bean.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
