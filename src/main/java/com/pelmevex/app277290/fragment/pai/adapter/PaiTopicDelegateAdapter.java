/*
 * Builds topic page sections for a delegate adapter by turning each module entry into a section
 * adapter. Type 1170 adds a topic header, 117 a rank list and 118 a new-or-search list; other
 * types add nothing. topicType is fixed at construction and passed to the 118 list adapter.
 * updateFollowState and removeAdapter change sections by their position in the section adapter
 * list.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import config.AppConfig;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {

    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_RANK = 1;
    public final static int TYPE_SEARCH = 2;

    /**
     * One of TYPE_DEFAULT, TYPE_RANK or TYPE_SEARCH; the shorter constructor sets TYPE_DEFAULT.
     */
    public int topicType;

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
        topicType = TYPE_DEFAULT;
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, int topicType) {
        super(context, recycledViewPool, layoutManager);
        this.topicType = topicType;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> _adapters, ModuleItemEntity mItemEntity) {
        InfoFlowTopicEntity infoFlowTopicEntity;
        switch (mItemEntity.getType()) {
            case 1170://话题头部
                _adapters.add(new InfoFlowTopicHeardAdapter(mContext).setLine(mItemEntity.getLine()));
                break;
            case 117://热门话题列表
                // When getInfoFlowEntity returns null for the entry's data, no section is added
                // for it.
                infoFlowTopicEntity = getInfoFlowEntity(mItemEntity.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity != null) {
                    // The rank list gets the entry's line setting only when style is 1; every
                    // other style leaves it at the adapter's default.
                    if (AppConfig.style != 1) {
                        _adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity));
                    } else {
                        _adapters.add(new InfoFlowTopicRankAdapter(mContext, infoFlowTopicEntity).setLine(mItemEntity.getLine()));
                    }
                }
                break;
            case 118://最新话题、搜索热门话题列表
                infoFlowTopicEntity = getInfoFlowEntity(mItemEntity.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity != null) {
                    // This is the reverse of the rank case: style 3 leaves the line setting out,
                    // and every other style applies it.
                    if (AppConfig.style == 3) {
                        _adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity, topicType));
                    } else {
                        _adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext, infoFlowTopicEntity, topicType).setLine(mItemEntity.getLine()));
                    }
                }
                break;
        }
    }

    public void updateFollowState(int position, int followState) {
        // The position must point at a 118 section; any other adapter there fails this cast.
        InfoFlowNewOrSearchTopicAdapter infoFlowNewOrSearchTopicAdapter = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(position);
        infoFlowNewOrSearchTopicAdapter.getTopicEntity().setIs_follow(followState);
        // Only this section is redrawn after its topic's follow flag changes.
        infoFlowNewOrSearchTopicAdapter.notifyDataSetChanged();
    }

    public void removeAdapter(int position) {
        removeQfAdapter(position);
    }
}
