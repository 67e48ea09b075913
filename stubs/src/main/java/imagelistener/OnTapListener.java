// Stand-in for the maker's image view library: single-tap listener.
package imagelistener;

public interface OnTapListener {
    void onTap();
}
