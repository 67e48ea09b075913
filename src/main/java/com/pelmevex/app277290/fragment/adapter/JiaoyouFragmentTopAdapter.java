/*
 * While the preference "show_meet_notice" is true or not yet stored, turns each module item of
 * type 2108 whose data converts to a DatingAnnouncementEntity into a JiaoyouFragmentNoticeAdapter
 * added to the module list. removeNoticeAdapter takes out one such adapter.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import pref.PrefUtil;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // The default of true means the notice is shown until the key is stored as false.
        if (PrefUtil.getInstance().getBoolean("show_meet_notice", true)) {
            // 2108: dating notice module
            if (item.getType() == 2108) {
                DatingAnnouncementEntity datingAnnouncementEntity = getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
                if (datingAnnouncementEntity != null) {
                    adapters.add(new JiaoyouFragmentNoticeAdapter(mContext, datingAnnouncementEntity));
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        List<QfModuleAdapter> noticeAdapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        // A null or empty result does nothing. When several notice adapters exist, only the first
        // is removed.
        if (noticeAdapters != null && noticeAdapters.size() > 0) {
            removeQfAdapter(noticeAdapters.get(0));
        }
    }
}
