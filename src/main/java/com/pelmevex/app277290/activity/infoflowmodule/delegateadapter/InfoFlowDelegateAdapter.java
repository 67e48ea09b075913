package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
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
 * Besides the library's common modules, a followed user's post shows as {@link InfoFlowFollowAdapter}.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter implements ModuleDelegateAdapter {

    public static final int TYPE_FOLLOW = 120;

    private final RecyclerView.RecycledViewPool viewPool;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
        this.viewPool = recycledViewPool;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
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
}
