// Stand-in for the maker's list library: what a list's load-more trigger asks its screen.
package loadmore;

/**
 * Screens override the spellings they use; each pair falls back on the other (hasMore on
 * hasMoreData, isEnabled on isPreloadEnabled, getPreloadOffset on getPreloadCount, onLoadMore on
 * loadMore).
 */
public abstract class LoadMoreListener {

    public void onLoadMore() {
        loadMore();
    }

    public void loadMore() {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isRefreshing() {
        return false;
    }

    public boolean hasMore() {
        return hasMoreData();
    }

    public boolean hasMoreData() {
        return false;
    }

    public boolean isEnabled() {
        return isPreloadEnabled();
    }

    public boolean isPreloadEnabled() {
        return true;
    }

    /** How many rows before the end the next page is asked for. */
    public int getPreloadOffset() {
        return getPreloadCount();
    }

    public int getPreloadCount() {
        return 0;
    }
}
