package com.pelmevex.app277290.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfan.module_delegate_adapter.InfoFlowUserAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** Rows of active users; {@link #updateItem} changes what one user's row says. */
public class Pai24hActiveAdapter extends BaseQfDelegateAdapter {

    public Pai24hActiveAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** The row of the user with this uid shows value under the name; an unknown uid changes nothing. */
    public void updateItem(int uid, String value) {
        for (InfoFlowUserAdapter row : findAdaptersByType(InfoFlowUserAdapter.class)) {
            if (row.getModuleData().getUser_id() == uid) {
                row.getModuleData().setDesc(value);
                notifyDataSetChanged();
            }
        }
    }
}
