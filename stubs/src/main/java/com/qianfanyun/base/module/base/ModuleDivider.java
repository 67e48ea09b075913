// Stand-in for the maker's base library module divider: a gap below each module of a delegate list.
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final int gap;
    private final List<?> adapters;

    public ModuleDivider(Context context, List<?> adapters) {
        this.gap = Math.round(context.getResources().getDisplayMetrics().density * 8);
        this.adapters = adapters;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last || adapters == null || adapters.size() < 2 ? 0 : gap);
    }
}
