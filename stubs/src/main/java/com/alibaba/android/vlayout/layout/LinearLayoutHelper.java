// Stand-in for com.alibaba.android:vlayout's LinearLayoutHelper (the served 1.2.40 is built on the old support RecyclerView, not androidx).
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** The rows one under another. */
public class LinearLayoutHelper extends LayoutHelper {
}
