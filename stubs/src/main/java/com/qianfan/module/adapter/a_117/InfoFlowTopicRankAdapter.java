// Stand-in for the maker's info-flow module library: a hot topic row (name and how many joined).
package com.qianfan.module.adapter.a_117;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, RecyclerView.ViewHolder> {

    public static final int TYPE = 117;

    private final Context context;
    private final InfoFlowTopicEntity topicEntity;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity topicEntity) {
        this.context = context;
        this.topicEntity = topicEntity;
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
    public InfoFlowTopicEntity getModuleData() {
        return topicEntity;
    }

    public InfoFlowTopicEntity getTopicEntity() {
        return topicEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextColor(Color.parseColor("#222222"));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindModuleViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        ((TextView) holder.itemView).setText(text());
    }

    private String text() {
        return "#" + topicEntity.getName() + "#  " + topicEntity.getJoin_num() + "人参与";
    }
}
