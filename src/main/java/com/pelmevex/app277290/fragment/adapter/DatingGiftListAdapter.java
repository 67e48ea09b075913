/*
 * Lists dating gift records, one row each with the other user's avatar and name, the gift name
 * with its count, and the time text. setData either starts the list over or adds a page after it,
 * and redraws every row.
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
import com.pelmevex.app277290.entity.DatingGiftEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** The caller's dating gifts: the other user, the gift and how many, and when. */
public class DatingGiftListAdapter extends RecyclerView.Adapter<DatingGiftListAdapter.GiftHolder> {

    private final Context context;
    /**
     * Grows as pages are appended. setData with append false starts it over.
     */
    private final List<DatingGiftEntity> data = new ArrayList<>();

    public DatingGiftListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With append false the old rows are cleared first, and with true new rows follow them. A null
     * list adds nothing, so with append false it just empties the list.
     */
    public void setData(List<DatingGiftEntity> list, boolean append) {
        if (!append) data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        DatingGiftEntity e = data.get(position);
        ImageLoader.loadImage(holder.avatar, e.getAvatar());
        holder.name.setText(e.getUsername());
        // Example: a gift name of Rose with a count of 3 reads "Rose x3".
        holder.gift.setText(e.getGift_name() + " x" + e.getNum());
        holder.time.setText(e.getTime_desc());
    }

    public static class GiftHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView gift;
        public final TextView time;

        public GiftHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_dating_gift);
            name = itemView.findViewById(R.id.tv_name_dating_gift);
            gift = itemView.findViewById(R.id.tv_gift_dating_gift);
            time = itemView.findViewById(R.id.tv_time_dating_gift);
        }
    }
}
