// Stand-in for the maker's base library: asks for the next page when a list is scrolled near its end.
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreListener;
import preloader.LoadMoreCallback;

/**
 * On each scroll: when loading more is enabled, nothing loads, there is more, and the last
 * visible row is within the preload offset of the end, onLoadMore runs.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;
    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
        this.callback = null;
    }

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.listener = null;
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last < 0) return;
        int total = adapter.getItemCount();
        if (listener != null) {
            if (listener.isEnabled() && !listener.isLoading() && !listener.isRefreshing() && listener.hasMore()
                    && last >= total - 1 - listener.getPreloadOffset()) {
                listener.onLoadMore();
            }
        } else if (callback.isLoadMoreEnabled() && !callback.isLoading() && callback.hasMore()
                && last >= total - 1 - callback.getPreloadThreshold()) {
            callback.onLoadMore();
        }
    }
}
