// Stand-in for com.alibaba.android:vlayout's VirtualLayoutManager (the served 1.2.40 is built on the old support RecyclerView, not androidx).
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the parts of a delegate adapter out one under another. */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
