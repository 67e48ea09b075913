// Stand-in for the maker's base library scroll helper: knows which inner view (the selected tab's list) the header layout hands scrolling on to.
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

public class ScrollableHelper {

    /** A page whose inner scrolling view follows the header. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer current;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        current = container;
    }

    public ScrollableContainer getCurrentScrollableContainer() {
        return current;
    }

    /** True when the current page's view is scrolled to its top (or there is none), so the header may move down. */
    public boolean isTop() {
        View view = current == null ? null : current.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
