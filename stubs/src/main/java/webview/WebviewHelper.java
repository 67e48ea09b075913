// Stand-in for the maker's web view library: a screen's helper around its web view (only held and dropped here).
package webview;

public class WebviewHelper {
}
