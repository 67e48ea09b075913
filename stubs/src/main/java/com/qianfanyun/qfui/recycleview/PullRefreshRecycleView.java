// Stand-in for the maker's UI library: a RecyclerView with pull-to-refresh and paging.
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

/**
 * The list sits in a SwipeRefreshLayout. Screens that show a fixed list turn pulling and paging
 * off and hand over an adapter that already holds every row.
 */
public class PullRefreshRecycleView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private int mPageSize = 10;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    /** Whether pulling down reloads the list. */
    public PullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
        return this;
    }

    /** Whether reaching the end asks for the next page. */
    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** Shows the adapter's rows. */
    @SuppressWarnings("rawtypes")
    public PullRefreshRecycleView setupAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPageSize() {
        return mPageSize;
    }
}
