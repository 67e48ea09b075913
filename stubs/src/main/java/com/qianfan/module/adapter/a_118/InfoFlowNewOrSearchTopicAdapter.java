// Stand-in for the maker's info-flow module library: a new or searched topic row, with the follow state.
package com.qianfan.module.adapter.a_118;

import android.content.Context;

import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.RowModuleAdapter;

public class InfoFlowNewOrSearchTopicAdapter extends RowModuleAdapter.Text<InfoFlowTopicEntity> {

    public static final int TYPE = 118;

    /** Where the list shows (the delegate adapter's topicType: 0 default, 1 rank, 2 search). */
    private final int topicType;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity topicEntity, int topicType) {
        super(context, TYPE, topicEntity);
        this.topicType = topicType;
    }

    public int getTopicType() {
        return topicType;
    }

    public InfoFlowTopicEntity getTopicEntity() {
        return data;
    }

    @Override
    protected String text() {
        return "#" + data.getName() + "#  " + (data.getIs_follow() == 1 ? "已关注" : "关注");
    }
}
