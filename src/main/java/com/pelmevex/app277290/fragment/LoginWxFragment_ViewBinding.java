/*
 * Binds LoginWxFragment's layout. It fills six fragment fields and sends clicks on the privacy
 * link, the privacy checkbox and the close view to the fragment's onClick through debouncing
 * listeners. Those three views are kept here so unbind can remove their listeners after the fields
 * are cleared. unbind may run only once; a second call throws because target is already null.
 */
package com.pelmevex.app277290.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
    public LoginWxFragment target;
    public View viewTvPrivacy;
    public View viewIvSelectPrivacy;
    public View viewRlFinish;

    @UiThread
    public LoginWxFragment_ViewBinding(LoginWxFragment loginWxFragment, View view) {
        this.target = loginWxFragment;
        // btn_login, tv_login_more and tv_service only get field assignments here. The fragment's
        // initViews attaches their click listener.
        loginWxFragment.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        loginWxFragment.tvLoginMore = Utils.findRequiredViewAsType(view, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        loginWxFragment.tvService = Utils.findRequiredViewAsType(view, R.id.tv_service, "field 'tvService'", TextView.class);
        // Looked up once and then cast, so the stored field and the view that gets the listener
        // are the same instance.
        View privacyView = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        loginWxFragment.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.viewTvPrivacy = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginWxFragment.onClick(clicked);
            }
        });
        loginWxFragment.givBg = Utils.findRequiredViewAsType(view, R.id.giv_bg, "field 'givBg'", ImageView.class);
        View privacySelectView = Utils.findRequiredView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
        loginWxFragment.iv_privacy = Utils.castView(privacySelectView, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
        this.viewIvSelectPrivacy = privacySelectView;
        privacySelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginWxFragment.onClick(clicked);
            }
        });
        // rl_finish has no field, so viewRlFinish is its only reference and is needed to detach
        // its listener.
        View finishView = Utils.findRequiredView(view, R.id.rl_finish, "method 'onClick'");
        this.viewRlFinish = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginWxFragment.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginWxFragment loginWxFragment = this.target;
        if (loginWxFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so a repeated unbind throws instead of clearing the fields
            // twice.
            this.target = null;
            loginWxFragment.btnLogin = null;
            loginWxFragment.tvLoginMore = null;
            loginWxFragment.tvService = null;
            loginWxFragment.tvPrivacy = null;
            loginWxFragment.givBg = null;
            loginWxFragment.iv_privacy = null;
            // Only the three listeners set in the constructor are removed here. Listeners attached
            // in the fragment's initViews are left to the fragment.
            this.viewTvPrivacy.setOnClickListener(null);
            this.viewTvPrivacy = null;
            this.viewIvSelectPrivacy.setOnClickListener(null);
            this.viewIvSelectPrivacy = null;
            this.viewRlFinish.setOnClickListener(null);
            this.viewRlFinish = null;
        }
    }
}
