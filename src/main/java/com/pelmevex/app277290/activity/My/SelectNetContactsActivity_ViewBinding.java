/*
 * Finds the pull-to-refresh list by id, under the given root or the activity's decor view, and
 * assigns it to SelectNetContactsActivity. unbind nulls the field and throws IllegalStateException
 * if it is called a second time.
 */
package com.pelmevex.app277290.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class SelectNetContactsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public SelectNetContactsActivity target;

    @UiThread
    public SelectNetContactsActivity_ViewBinding(SelectNetContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectNetContactsActivity_ViewBinding(SelectNetContactsActivity target, View source) {
        this.target = target;

        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectNetContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
