// Stand-in for the maker's info-flow module library: a hot topic row (name and how many joined).
package com.qianfan.module.adapter.a_117;

import android.content.Context;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;

public class InfoFlowTopicRankAdapter extends RowModuleAdapter.Text<InfoFlowTopicEntity> {

    public static final int TYPE = 117;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity topicEntity) {
        super(context, TYPE, topicEntity);
    }

    public InfoFlowTopicEntity getTopicEntity() {
        return data;
    }

    @Override
    protected String text() {
        return "#" + data.getName() + "#  " + data.getJoin_num() + "人参与";
    }
}
