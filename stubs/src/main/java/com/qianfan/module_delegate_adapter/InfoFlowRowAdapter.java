// Stand-in for the maker's info-flow module library: the common module of a post, board, activity or entry row.
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.module.base.RowModuleAdapter;

import router.QfRouter;

/** One row: the module's title, and its line under it (desc); a tap opens its link (direct) through the app's router. */
public class InfoFlowRowAdapter extends RowModuleAdapter<JSONObject, InfoFlowRowAdapter.Holder> {

    /** The module types shown as a row: a post, a forum board, an activity, an entry (a link). */
    public static final int TYPE_POST = 101;
    public static final int TYPE_FORUM = 102;
    public static final int TYPE_ACTIVITY = 103;
    public static final int TYPE_ENTRY = 104;

    public static boolean shows(int type) {
        return type >= TYPE_POST && type <= TYPE_ENTRY;
    }

    public InfoFlowRowAdapter(Context context, int type, JSONObject data) {
        super(context, type, data);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = column();
        TextView title = text("#222222", 15);
        TextView desc = text("#999999", 12);
        row.addView(title);
        row.addView(desc);
        return new Holder(row, title, desc);
    }

    @Override
    public void onBindModuleViewHolder(Holder holder, int position, int offsetTotal) {
        holder.title.setText(data.getString("title"));
        holder.desc.setText(data.getString("desc"));
        holder.itemView.setOnClickListener(v -> QfRouter.jump(context, data.getString("direct"), false));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        Holder(LinearLayout row, TextView title, TextView desc) {
            super(row);
            this.title = title;
            this.desc = desc;
        }
    }
}
