/*
 * Shows each verification group's name in a padded TextView built in code. The adapter keeps its
 * own list of the groups, so later changes to the caller's list do not show until setData is
 * called.
 */
package com.pelmevex.app277290.activity.My.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A user's verification groups ("资料认证"), one label each. */
public class PersonLevelAdapter extends RecyclerView.Adapter<PersonLevelAdapter.LevelHolder> {
    private final Context context;
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        // A null list gives an empty adapter.
        if (groups != null) this.groups.addAll(groups);
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    public void setData(List<UserTagEntity.GroupsBean> data) {
        groups.clear();
        if (data != null) groups.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public LevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // 6dp converted to pixels, e.g. density 2.0 gives 12 px on each side.
        int pad = Math.round(context.getResources().getDisplayMetrics().density * 6);
        label.setPadding(pad, pad, pad, pad);
        return new LevelHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelHolder holder, int position) {
        ((TextView) holder.itemView).setText(groups.get(position).getName());
    }

    /**
     * Holds only the TextView, which is the item view itself.
     */
    static class LevelHolder extends RecyclerView.ViewHolder {
        LevelHolder(View itemView) {
            super(itemView);
        }
    }
}
