// Stand-in for the maker's list library: what a list tells its load-more scroll watcher.
package loadmore;

/**
 * The list's loading state; callers override the names they use ({@code hasMore}/{@code hasMoreData},
 * {@code loadMore}/{@code onLoadMore}), the others fall back to them.
 */
public interface LoadMoreListener {

    boolean isLoading();

    default boolean isRefreshing() {
        return false;
    }

    default boolean hasMoreData() {
        return false;
    }

    default boolean hasMore() {
        return hasMoreData();
    }

    default void onLoadMore() {
    }

    default void loadMore() {
        onLoadMore();
    }

    default boolean isPreloadEnabled() {
        return true;
    }

    /** How many rows before the end the next page is asked for. */
    default int getPreloadCount() {
        return 0;
    }
}
