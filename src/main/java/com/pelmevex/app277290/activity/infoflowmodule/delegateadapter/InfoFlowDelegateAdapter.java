package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import delegate.ModuleDelegateAdapter;

/**
 * The home columns' list of info-flow modules: a page's top, head and feed modules in that order.
 * Posts, boards, activities and entries show as a row with their title and line under it; a
 * followed user's post shows as {@link InfoFlowFollowAdapter}.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements ModuleDelegateAdapter {

    public static final int TYPE_POST = 101;
    public static final int TYPE_FORUM = 102;
    public static final int TYPE_ACTIVITY = 103;
    public static final int TYPE_ENTRY = 104;
    public static final int TYPE_FOLLOW = 120;

    private final RecyclerView.RecycledViewPool viewPool;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
        this.viewPool = recycledViewPool;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case TYPE_POST:
            case TYPE_FORUM:
            case TYPE_ACTIVITY:
            case TYPE_ENTRY:
                JSONObject row = getInfoFlowEntity(item.getData(), JSONObject.class);
                if (row != null) adapters.add(new RowAdapter(mContext, item.getType(), row));
                break;
            case TYPE_FOLLOW:
                InfoFollowEntity follow = getInfoFlowEntity(item.getData(), InfoFollowEntity.class);
                if (follow != null && mContext instanceof FragmentActivity) {
                    adapters.add(new InfoFlowFollowAdapter(mContext, follow,
                            ((FragmentActivity) mContext).getSupportFragmentManager(), viewPool, this));
                }
                break;
            default:
                break;
        }
    }

    /** Shows the page's modules (top, head, feed) in place of what was shown. */
    public void setData(ModuleDataEntity.DataEntity data) {
        setData(modulesOf(data));
    }

    /** Shows the page's modules (top, head, feed) after what is shown. */
    public void addData(ModuleDataEntity.DataEntity data) {
        addData(modulesOf(data));
    }

    /** Empties the list and redraws it. */
    public void cleanDataWithNotify() {
        setData(new ArrayList<ModuleItemEntity>());
    }

    public void cleanData() {
        cleanDataWithNotify();
    }

    @Override
    public void refreshUser(int uid) {
        notifyDataSetChanged();
    }

    private static List<ModuleItemEntity> modulesOf(ModuleDataEntity.DataEntity data) {
        List<ModuleItemEntity> all = new ArrayList<>();
        if (data == null) return all;
        if (data.getTop() != null) all.addAll(data.getTop());
        if (data.getHead() != null) all.addAll(data.getHead());
        if (data.getFeed() != null) all.addAll(data.getFeed());
        return all;
    }

    /** One row: the module's title, and its line under it (desc). */
    static class RowAdapter extends QfModuleAdapter<JSONObject, RowAdapter.Holder> {
        private final Context context;
        private final int type;
        private final JSONObject data;

        RowAdapter(Context context, int type, JSONObject data) {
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

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView desc;

            Holder(LinearLayout row, TextView title, TextView desc) {
                super(row);
                this.title = title;
                this.desc = desc;
            }
        }
    }
}
