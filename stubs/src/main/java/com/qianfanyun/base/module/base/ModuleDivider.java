// Stand-in for the maker's info-flow module library: the gap drawn between the modules of a list.
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A thin gap under the last row of each module (the modules as the list's adapter holds them). */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<? extends QfModuleAdapter> modules;
    private final int gap;

    public ModuleDivider(Context context, List<? extends QfModuleAdapter> modules) {
        this.modules = modules;
        this.gap = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int end = 0;
        for (QfModuleAdapter m : modules) {
            end += m.getItemCount();
            if (position == end - 1) {
                outRect.set(0, 0, 0, gap);
                return;
            }
            if (position < end) break;
        }
        outRect.set(0, 0, 0, 0);
    }
}
