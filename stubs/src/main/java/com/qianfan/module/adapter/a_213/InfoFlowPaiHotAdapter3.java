// Stand-in for the maker's info-flow module library: the hot pai module (one row per post, with its like state).
package com.qianfan.module.adapter.a_213;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;

import java.util.List;

/** The posts of the list it is given (the same list object, so changes to it show on the next bind). */
public class InfoFlowPaiHotAdapter3 extends RowModuleAdapter<List<InfoFlowPaiEntity>, InfoFlowPaiHotAdapter3.Holder> {

    public static final int TYPE = 213;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> list) {
        super(context, TYPE, list);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = column();
        TextView content = text("#222222", 0);
        TextView like = text("#999999", 0);
        row.addView(content);
        row.addView(like);
        return new Holder(row, content, like);
    }

    @Override
    public void onBindModuleViewHolder(Holder holder, int position, int offsetTotal) {
        InfoFlowPaiEntity e = data.get(position);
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
