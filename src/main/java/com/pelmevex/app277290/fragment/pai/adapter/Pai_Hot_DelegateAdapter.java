/*
 * Shows hot posts as a single InfoFlowPaiHotAdapter3 section over paiList, rebuilt on each
 * updateList call rather than one section per module entry. Page 1 resets the list and later pages
 * append to it. Like changes edit the matching entry in paiList and then refresh the whole
 * adapter.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.R;
import com.qianfan.module.adapter.a_213.InfoFlowPaiHotAdapter3;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Collects posts across pages and is passed to the section adapter on each update.
     */
    public List<InfoFlowPaiEntity> paiList = new ArrayList<>();

    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> _adapters, ModuleItemEntity mItemEntity) {
        //数据统一在 updateList 中处理
    }
    @Override
    public boolean needCommonAdapter() {
        return false;
    }

    /**
     * 设置footview主题背景色
     * 刷新数据
     *
     * @param moduleList
     * @param mPage
     */
    public void updateList(List<ModuleItemEntity> moduleList, int mPage) {
        // Page 1 starts over; any other page number keeps the earlier posts and appends.
        if (mPage == 1) {
            getAdapters().clear();
            paiList.clear();
        }
        if (moduleList != null) {
            // A non-empty page sets the footer to load more (1104) and an empty page to no more
            // (1105). A null list leaves the footer state unchanged.
            if (moduleList.size() > 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
            //遍历获取所有
            for (ModuleItemEntity entity : moduleList) {
                InfoFlowPaiEntity item = getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
                paiList.add(item);
            }
        }

        // Sections are cleared every time, so one hot adapter wraps the whole collected list.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext,paiList));
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void setLikedById(int pid, boolean isLiked) {
        int index = findPositionById(pid);
        if (index >= 0) {
            // The count goes through a string before parsing. For example, like_num 5 becomes 6
            // when liked and 4 when unliked.
            int likeNum = Integer.parseInt(paiList.get(index).getLike_num() + "");
            if (isLiked) {
                paiList.get(index).setIs_liked(1);
                likeNum += 1;
            } else {
                paiList.get(index).setIs_liked(0);
                likeNum -= 1;
            }
            paiList.get(index).setLike_num(likeNum);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search by post id; returns the first match, or -1 when none matches.
     */
    public final int findPositionById(int key) {
        for (int i = 0; i < paiList.size(); i++) {
            if (key == (paiList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public void setLikedState(int position, int isLike) {
        // position indexes paiList directly and must be within its range.
        paiList.get(position).setIs_liked(isLike);
        notifyDataSetChanged();
    }
}
