/*
 * Wires ChooseWatchLimitsActivity's views to its fields after its layout is inflated, and releases
 * them again on unbind. The constructor looks up each required view by id, casts it to the field's
 * type, and gives tv_finish and tv_complete a debouncing click listener. Both listeners forward to
 * the activity's single onViewClicked handler, which must tell the two apart by view id. Those two
 * clickable views are also kept in fields here, so unbind can detach their listeners after the
 * activity's references are cleared.
 */
package com.pelmevex.app277290.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener from the same view instance.
     */
    private View viewTvFinish;

    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private ChooseWatchLimitsActivity target;

    private View viewTvComplete;

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity chooseWatchLimitsActivity) {
        // Binds against the window's decor view, so the activity must have called setContentView
        // before this constructor runs or the required lookups below fail.
        this(chooseWatchLimitsActivity, chooseWatchLimitsActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseWatchLimitsActivity chooseWatchLimitsActivity = this.target;
        // A second unbind finds target already null and falls through to the exception.
        if (chooseWatchLimitsActivity != null) {
            this.target = null;
            chooseWatchLimitsActivity.tvFinish = null;
            chooseWatchLimitsActivity.tvTitle = null;
            chooseWatchLimitsActivity.tvComplete = null;
            chooseWatchLimitsActivity.rlTitleBar = null;
            chooseWatchLimitsActivity.recyclerView = null;
            // Listener removal uses the stored views, since the activity's fields are already null
            // at this point.
            this.viewTvFinish.setOnClickListener(null);
            this.viewTvFinish = null;
            this.viewTvComplete.setOnClickListener(null);
            this.viewTvComplete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity chooseWatchLimitsActivity, View view) {
        this.target = chooseWatchLimitsActivity;
        // findRequiredView fails when the id is absent; the description string is what appears in
        // that error.
        View view1 = Utils.findRequiredView(view, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        chooseWatchLimitsActivity.tvFinish = Utils.castView(view1, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        this.viewTvFinish = view1;
        // The debouncing wrapper collapses rapid repeated taps before calling onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chooseWatchLimitsActivity.onViewClicked(view);
            }
        });
        chooseWatchLimitsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        chooseWatchLimitsActivity.tvComplete = Utils.castView(view2, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        this.viewTvComplete = view2;
        // Same handler as tv_finish; the activity separates the two by view.getId().
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                chooseWatchLimitsActivity.onViewClicked(view);
            }
        });
        chooseWatchLimitsActivity.rlTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        chooseWatchLimitsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
