/*
 * Binds HomeForumHotFragment's RecyclerView and SwipeRefreshLayout from the layout root into its
 * fields when constructed. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package com.pelmevex.app277290.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
    public HomeForumHotFragment target;

    @UiThread
    public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
        this.target = target;

        // Both views are required. A missing id or a wrong view type makes the lookup throw, with
        // the field named in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForumHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
