// Stand-in for the maker's base library: a page that exposes its scrolling view to a header layout.
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

public interface ScrollableChild {
    View getScrollView();

    boolean canScrollVertically(int direction);
}
