// Stand-in for the maker's web view library: told when the page scrolls.
package webview;

public interface WebScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
