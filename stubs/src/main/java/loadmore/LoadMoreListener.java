// Stand-in for the maker's list library: what a list's load-more trigger asks its screen.
package loadmore;

/**
 * Screens override the spellings they use; each pair falls back on the other (hasMore on
 * hasMoreData, isEnabled on isPreloadEnabled, getPreloadOffset on getPreloadCount, onLoadMore on
 * loadMore). The trigger calls onLoadMore.
 */
public interface LoadMoreListener {

    default void onLoadMore() {
        loadMore();
    }

    default void loadMore() {
    }

    default boolean isLoading() {
        return false;
    }

    default boolean isRefreshing() {
        return false;
    }

    default boolean hasMore() {
        return hasMoreData();
    }

    default boolean hasMoreData() {
        return false;
    }

    default boolean isEnabled() {
        return isPreloadEnabled();
    }

    default boolean isPreloadEnabled() {
        return true;
    }

    /** How many rows before the end the next page is asked for. */
    default int getPreloadOffset() {
        return getPreloadCount();
    }

    default int getPreloadCount() {
        return 0;
    }
}
