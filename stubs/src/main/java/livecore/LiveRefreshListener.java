// Stand-in for the maker's live library listener for room refreshes.
package livecore;

/** Called when the live room's figures (viewers, hot) should be fetched again. */
public interface LiveRefreshListener {
    void onRefresh();
}
