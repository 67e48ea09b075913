// Stand-in for the maker's info-flow module library: a new or searched topic row, with the follow state.
package com.qianfan.module.adapter.a_118;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, RecyclerView.ViewHolder> {

    public static final int TYPE = 118;

    private final Context context;
    private final InfoFlowTopicEntity topicEntity;

    /** Where the list shows (the delegate adapter's topicType: 0 default, 1 rank, 2 search). */
    private final int topicType;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity topicEntity, int topicType) {
        this.context = context;
        this.topicEntity = topicEntity;
        this.topicType = topicType;
    }

    public int getTopicType() {
        return topicType;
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
        return "#" + topicEntity.getName() + "#  " + (topicEntity.getIs_follow() == 1 ? "已关注" : "关注");
    }
}
