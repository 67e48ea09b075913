// Stand-in for the maker's tab layout listener.
package tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabClick(int position);
}
