package com.pelmevex.app277290.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/** The head of a forum board's page: its modules above the thread tabs (the info-flow modules), with no paging footer. */
public class ForumPlateHeadDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public int getItemCount() {
        return getDataItemCount();
    }
}
