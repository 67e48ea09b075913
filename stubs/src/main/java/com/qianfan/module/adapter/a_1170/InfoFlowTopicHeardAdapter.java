// Stand-in for the maker's info-flow module library: the title row over a topic list.
package com.qianfan.module.adapter.a_1170;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.module.base.QfModuleAdapter;

public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<String, RecyclerView.ViewHolder> {

    public static final int TYPE = 1170;

    private final Context context;

    public InfoFlowTopicHeardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public String getModuleData() {
        return "话题";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#222222"));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindModuleViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((TextView) holder.itemView).setText(getModuleData());
    }
}
