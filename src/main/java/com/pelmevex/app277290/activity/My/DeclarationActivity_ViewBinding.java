/*
 * Connects DeclarationActivity to its layout for ButterKnife. It finds rl_finish, et_declaration
 * and tv_count under the root view and stores them in the activity's fields, and it gives
 * rl_finish a debouncing click listener that calls the activity's onClick. unbind clears those
 * fields and the listener once and throws on a second call.
 */
package com.pelmevex.app277290.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;

public class DeclarationActivity_ViewBinding implements Unbinder {
    public DeclarationActivity target;

    /**
     * Kept separately so unbind can remove the listener after clearing the activity's field.
     */
    public View rlFinishView;

    @UiThread public DeclarationActivity_ViewBinding(DeclarationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclarationActivity_ViewBinding(final DeclarationActivity target, View source) {
        this.target = target;

        // One lookup serves both as the field and as the click target; castView then requires it
        // to be a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_declaration =
                Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        DeclarationActivity target = this.target;
        // target is nulled next, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.et_declaration = null;
        target.tv_count = null;

        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
