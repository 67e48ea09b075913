// Stand-in for the maker's info-flow module library: the hot pai module (one row per post, with its like state).
package com.qianfan.module.adapter.a_213;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** The posts of the list it is given (the same list object, so changes to it show on the next bind). */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, InfoFlowPaiHotAdapter3.Holder> {

    public static final int TYPE = 213;

    private final Context context;
    private final List<InfoFlowPaiEntity> list;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    @Override
    public List<InfoFlowPaiEntity> getModuleData() {
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView content = new TextView(context);
        content.setTextColor(Color.parseColor("#222222"));
        TextView like = new TextView(context);
        like.setTextColor(Color.parseColor("#999999"));
        row.addView(content);
        row.addView(like);
        return new Holder(row, content, like);
    }

    @Override
    public void onBindModuleViewHolder(Holder holder, int position, int offsetTotal) {
        InfoFlowPaiEntity e = list.get(position);
        holder.content.setText(e.getContent());
        holder.like.setText((e.getIs_liked() == 1 ? "已赞 " : "赞 ") + e.getLike_num());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView like;

        Holder(LinearLayout row, TextView content, TextView like) {
            super(row);
            this.content = content;
            this.like = like;
        }
    }
}
