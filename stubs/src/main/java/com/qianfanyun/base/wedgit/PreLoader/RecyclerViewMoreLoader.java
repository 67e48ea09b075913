// Stand-in for the maker's base library: asks for the next page when a list is scrolled near its end.
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreListener;

/**
 * On a scroll down, when the last shown row is within {@code getPreloadCount()} rows of the end
 * (counting the footer row), and the list is neither loading nor refreshing and has more, the
 * listener's {@code loadMore()} runs.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int count = lm.getItemCount();
        if (shouldLoad(last, count, listener)) {
            listener.loadMore();
        }
    }

    /** Whether a list of count rows whose last shown row is last should ask for more now. */
    public static boolean shouldLoad(int last, int count, LoadMoreListener l) {
        if (count == 0 || last < 0) return false;
        if (l.isLoading() || l.isRefreshing() || !l.hasMore()) return false;
        return last >= count - 1 - Math.max(0, l.getPreloadCount());
    }
}
