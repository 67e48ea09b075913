// Stand-in for the maker's listener library: told of a double tap (on a title bar: back to the top).
package listener;

public interface DoubleClickListener {
    void onDoubleClick();
}
