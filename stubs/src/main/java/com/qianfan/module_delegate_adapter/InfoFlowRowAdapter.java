// Stand-in for the maker's info-flow module library: the common module of a post, board, activity or entry row.
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** One row: the module's title, and its line under it (desc). */
public class InfoFlowRowAdapter extends QfModuleAdapter<JSONObject, InfoFlowRowAdapter.Holder> {

    /** The module types shown as a row: a post, a forum board, an activity, an entry (a link). */
    public static final int TYPE_POST = 101;
    public static final int TYPE_FORUM = 102;
    public static final int TYPE_ACTIVITY = 103;
    public static final int TYPE_ENTRY = 104;

    public static boolean shows(int type) {
        return type >= TYPE_POST && type <= TYPE_ENTRY;
    }

    private final Context context;
    private final int type;
    private final JSONObject data;

    public InfoFlowRowAdapter(Context context, int type, JSONObject data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public JSONObject getModuleData() {
        return data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(15);
        TextView desc = new TextView(context);
        desc.setTextColor(Color.parseColor("#999999"));
        desc.setTextSize(12);
        row.addView(title);
        row.addView(desc);
        return new Holder(row, title, desc);
    }

    @Override
    public void onBindModuleViewHolder(Holder holder, int position, int offsetTotal) {
        holder.title.setText(data.getString("title"));
        holder.desc.setText(data.getString("desc"));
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
