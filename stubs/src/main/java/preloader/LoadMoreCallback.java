// Stand-in for the maker's list library: what a list's load-more trigger asks its screen.
package preloader;

public interface LoadMoreCallback {
    boolean hasMore();

    /** How many rows before the end the next page is asked for. */
    int getPreloadThreshold();

    boolean isLoading();

    void onLoadMore();

    boolean isLoadMoreEnabled();
}
