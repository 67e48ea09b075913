// Stand-in for the maker's info-flow module library: the title row over a topic list.
package com.qianfan.module.adapter.a_1170;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.module.base.RowModuleAdapter;

public class InfoFlowTopicHeardAdapter extends RowModuleAdapter.Text<String> {

    public static final int TYPE = 1170;

    public InfoFlowTopicHeardAdapter(Context context) {
        super(context, TYPE, "话题");
    }

    @Override
    protected String text() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ((TextView) holder.itemView).setTextSize(16);
        return holder;
    }
}
