/*
 * Lists a dating ranking, one row per entity with its rank, avatar, name and value, followed by
 * the unit given at construction. setData starts the list over or appends a page and redraws every
 * row. getData hands back the adapter's own list.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.DatingRankEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** Lines of a dating ranking: place, avatar, name and the value ranked by (with its unit). */
public class DatingRankAdapter extends RecyclerView.Adapter<DatingRankAdapter.RankHolder> {

    private final Context context;
    /**
     * Appended after every value. Example: value 120 with unit "pts" reads "120pts".
     */
    private final String unit;
    private final List<DatingRankEntity> data = new ArrayList<>();

    public DatingRankAdapter(Context context, String unit) {
        this.context = context;
        this.unit = unit;
    }

    /**
     * With append false the old rows are cleared first, and with true the new ones follow them. A
     * null list adds nothing, so with append false it just empties the list.
     */
    public void setData(List<DatingRankEntity> list, boolean append) {
        if (!append) data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object. Changes made through it show only after a notify
     * call.
     */
    public List<DatingRankEntity> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        DatingRankEntity e = data.get(position);
        // The number shown is the entity's own rank, not the row position, so appended pages keep
        // the numbering they came with.
        holder.rank.setText(String.valueOf(e.getRank()));
        ImageLoader.loadImage(holder.avatar, e.getAvatar());
        holder.name.setText(e.getUsername());
        holder.value.setText(e.getValue() + unit);
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final ImageView avatar;
        public final TextView name;
        public final TextView value;

        public RankHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_rank_dating_rank);
            avatar = itemView.findViewById(R.id.iv_avatar_dating_rank);
            name = itemView.findViewById(R.id.tv_name_dating_rank);
            value = itemView.findViewById(R.id.tv_value_dating_rank);
        }
    }
}
