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

import java.util.ArrayList;
import java.util.List;

/**
 * Pages start at 1. handleData(page's rows) shows page 1 alone and appends later pages; a page
 * of at least mPageSize rows means there may be more, and scrolling to the end then asks the
 * OnLoadDataListener for the next page. Pulling down (when enabled) starts again at page 1.
 */
public class PullRefreshRecycleView extends FrameLayout {

    public interface OnLoadDataListener {
        void loadData(int page, int pageSize);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    @SuppressWarnings("rawtypes")
    private BaseQuickAdapter adapter;
    private OnLoadDataListener loadDataListener;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean hasMore;
    private boolean loading;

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
        refreshLayout.setOnRefreshListener(() -> {
            reset();
            requestPage();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (loadMoreEnabled && hasMore && !loading && !rv.canScrollVertically(1)) {
                    mPage++;
                    requestPage();
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getmPage() {
        return mPage;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setPullEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** Shows the adapter and asks the listener for pages. */
    @SuppressWarnings("rawtypes")
    public void bindAdapter(BaseQuickAdapter adapter, OnLoadDataListener listener) {
        setAdapter(adapter);
        loadDataListener = listener;
    }

    /** Back to page 1. */
    public void reset() {
        mPage = 1;
        hasMore = false;
    }

    /** Shows exactly these rows (no paging). */
    @SuppressWarnings("unchecked")
    public void setData(List<?> rows) {
        loading = false;
        hasMore = false;
        adapter.setNewData(new ArrayList<>(rows));
        stopRefresh();
    }

    /** The rows of the page asked for last: page 1 replaces, later pages append. */
    @SuppressWarnings("unchecked")
    public void handleData(List<?> rows) {
        loading = false;
        List<Object> shown = mPage == 1 ? new ArrayList<>() : new ArrayList<>(adapter.getData());
        shown.addAll(rows);
        adapter.setNewData(shown);
        hasMore = rows.size() >= mPageSize;
        stopRefresh();
    }

    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    private void requestPage() {
        if (loadDataListener != null) {
            loading = true;
            loadDataListener.loadData(mPage, mPageSize);
        } else {
            stopRefresh();
        }
    }
    private boolean loadMoreEnabled = true;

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

}
