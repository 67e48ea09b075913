// Stand-in for com.alibaba.android:vlayout's LayoutHelper (the served 1.2.40 is built on the old support RecyclerView, not androidx).
package com.alibaba.android.vlayout;

/** How the rows of one part of a delegate adapter are laid out. */
public abstract class LayoutHelper {
}
