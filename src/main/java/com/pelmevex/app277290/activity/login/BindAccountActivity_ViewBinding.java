/*
 * Fills BindAccountActivity's package-private view fields from its layout and clears them again.
 * The constructor looks up each required view by id and writes it straight into the activity.
 * unbind nulls the same fields and may run only once.
 */
package com.pelmevex.app277290.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;

public class BindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses it to refuse a second call.
     */
    public BindAccountActivity target;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
        this.target = target;

        // The two divider views are needed only as plain Views, so no type check is made.
        target.v_edit_username = Utils.findRequiredView(source, R.id.v_edit_username, "field 'v_edit_username'");
        target.v_edit_password = Utils.findRequiredView(source, R.id.v_edit_password, "field 'v_edit_password'");
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the activity's references are cleared; no listeners are set by this class.
        target.v_edit_username = null;
        target.v_edit_password = null;
        target.edit_username = null;
        target.edit_password = null;
        target.btn_login = null;
        target.tv_forget = null;
        target.btn_finish = null;
        target.toolbar = null;
    }
}
