/*
 * Connects CropImageActivity to its layout for ButterKnife. The constructor finds the clip layout
 * and the two buttons under a root view, stores the layout in the activity's field, and sends
 * clicks on btn_ok and rl_finish to the activity's onClick through debouncing listeners. unbind
 * undoes this once and throws if called again.
 */
package com.pelmevex.app277290.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.view.ClipImageLayout;

public class CropImageActivity_ViewBinding implements Unbinder {

    public CropImageActivity target;

    public View btnOkView;
    public View rlFinishView;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        // With no root given, the window's decor view is searched, so the ids must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;

        target.mClipImageLayout = Utils
                .findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'",
                        ClipImageLayout.class);
        // findRequiredView throws when the id is absent, and the description string names what
        // needed the view in that error.
        final View btn_ok =Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // The view is kept so unbind can detach its listener.
        btnOkView = btn_ok;
        btn_ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        final View rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = rl_finish;
        rl_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        CropImageActivity target = this.target;
        // target is nulled just below, so a second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClipImageLayout = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
