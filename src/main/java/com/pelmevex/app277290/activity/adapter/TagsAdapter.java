/*
 * Shows each tag's name as a padded TextView built in code, without a layout file; setData
 * replaces the whole set, and getData returns the adapter's own list, not a copy.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/** The profile's tags as labels. */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {
    private final Context context;
    private final List<TagsData> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsData> data) {
        tags.clear();
        // A null list leaves the adapter empty.
        if (data != null) tags.addAll(data);
        notifyDataSetChanged();
    }

    public List<TagsData> getData() {
        return tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // Six density-independent pixels rounded to whole pixels, e.g. 18 px at density 3; left
        // and right padding get twice that.
        int pad = Math.round(context.getResources().getDisplayMetrics().density * 6);
        label.setPadding(pad * 2, pad, pad * 2, pad);
        return new TagHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        ((TextView) holder.itemView).setText(tags.get(position).getName());
    }

    /**
     * Holds nothing but the label, which onBindViewHolder reads back through itemView.
     */
    static class TagHolder extends RecyclerView.ViewHolder {
        TagHolder(View itemView) {
            super(itemView);
        }
    }
}
