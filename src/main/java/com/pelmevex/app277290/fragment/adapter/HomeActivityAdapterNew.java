package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;

/** The activities column's list: one row per activity module (title and city), then the footer. */
public class HomeActivityAdapterNew extends InfoFlowDelegateAdapter {

    public HomeActivityAdapterNew(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }
}
