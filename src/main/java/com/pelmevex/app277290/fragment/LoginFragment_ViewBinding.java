/*
 * Binds the login fragment's layout. Each required view is stored on a fragment field. Clicks on
 * the service view, the privacy view, the privacy checkbox and the close view are routed to the
 * fragment's onClick. These four views are also kept on this object, because unbind must detach
 * their listeners after the fragment's fields are cleared. Construction must come before unbind,
 * and unbind may run only once: it nulls target and throws on a second call. Every click source
 * goes to the same onClick(View), which tells them apart by view id.
 */
package com.pelmevex.app277290.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.ClearableEditText;
import com.pelmevex.app277290.wedgit.WarningView;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment target;
    /**
     * These are kept apart from the fragment fields because unbind nulls those fields before it
     * detaches the listeners. rl_finish has no fragment field at all, so viewRlFinish is its only
     * reference.
     */
    public View viewTvService;
    public View viewTvPrivacy;
    public View viewIvSelectPrivacy;
    public View viewRlFinish;

    @UiThread
    public LoginFragment_ViewBinding(LoginFragment loginFragment, View view) {
        this.target = loginFragment;
        loginFragment.btnLogin = Utils.findRequiredViewAsType(view, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        loginFragment.btnQq = Utils.findRequiredViewAsType(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        loginFragment.btnWeibo = Utils.findRequiredViewAsType(view, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        loginFragment.btnWeixin = Utils.findRequiredViewAsType(view, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        loginFragment.etUserName = Utils.findRequiredViewAsType(view, R.id.username, "field 'etUserName'", ClearableEditText.class);
        loginFragment.etPassword = Utils.findRequiredViewAsType(view, R.id.password, "field 'etPassword'", ClearableEditText.class);
        loginFragment.tvRegister = Utils.findRequiredViewAsType(view, R.id.regist, "field 'tvRegister'", TextView.class);
        loginFragment.tvForget = Utils.findRequiredViewAsType(view, R.id.forget, "field 'tvForget'", TextView.class);
        // The layout id con is cast to RelativeLayout and stored as rlThirdloginTip. The two names
        // differ, so searching by only one of them will miss the other.
        loginFragment.rlThirdloginTip = Utils.findRequiredViewAsType(view, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        loginFragment.llThird = Utils.findRequiredViewAsType(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        loginFragment.linearName = Utils.findRequiredViewAsType(view, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        loginFragment.imageDropdown = Utils.findRequiredViewAsType(view, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        loginFragment.rlDrop = Utils.findRequiredViewAsType(view, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        loginFragment.tvSmsLogin = Utils.findRequiredViewAsType(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        loginFragment.warningView = Utils.findRequiredViewAsType(view, R.id.warningview, "field 'warningView'", WarningView.class);
        loginFragment.llInputPassword = Utils.findRequiredViewAsType(view, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        // A view that both fills a field and takes a click is found once with findRequiredView and
        // then cast with castView. This makes the stored field and the view that gets the listener
        // the same instance. The description string names both uses for the error text.
        View serviceView = Utils.findRequiredView(view, R.id.tv_service, "field 'tvService' and method 'onClick'");
        loginFragment.tvService = Utils.castView(serviceView, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        this.viewTvService = serviceView;
        // Butter Knife's debouncing listener ignores clicks that arrive before a re-enable step it
        // posts to the view has run. After that it forwards the clicked view to the shared
        // onClick.
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginFragment.onClick(clicked);
            }
        });
        View privacyView = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        loginFragment.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        this.viewTvPrivacy = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginFragment.onClick(clicked);
            }
        });
        loginFragment.tvDescPrivacy = Utils.findRequiredViewAsType(view, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // The privacy checkbox is stored as iv_privacy. Its layout id here is
        // iv_select_privacy_login, not the iv_select_privacy_loginwx id used by LoginWxFragment.
        View privacySelectView = Utils.findRequiredView(view, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        loginFragment.iv_privacy = Utils.castView(privacySelectView, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        this.viewIvSelectPrivacy = privacySelectView;
        privacySelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginFragment.onClick(clicked);
            }
        });
        loginFragment.givBg = Utils.findRequiredViewAsType(view, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // rl_finish only takes a click and has no fragment field, so no cast happens here.
        View finishView = Utils.findRequiredView(view, R.id.rl_finish, "method 'onClick'");
        this.viewRlFinish = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                loginFragment.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment loginFragment = this.target;
        if (loginFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The fragment fields are cleared first. The listener views below are separate
            // references and are still valid at this point.
            loginFragment.btnLogin = null;
            loginFragment.btnQq = null;
            loginFragment.btnWeibo = null;
            loginFragment.btnWeixin = null;
            loginFragment.etUserName = null;
            loginFragment.etPassword = null;
            loginFragment.tvRegister = null;
            loginFragment.tvForget = null;
            loginFragment.rlThirdloginTip = null;
            loginFragment.llThird = null;
            loginFragment.linearName = null;
            loginFragment.imageDropdown = null;
            loginFragment.rlDrop = null;
            loginFragment.tvSmsLogin = null;
            loginFragment.warningView = null;
            loginFragment.llInputPassword = null;
            loginFragment.tvService = null;
            loginFragment.tvPrivacy = null;
            loginFragment.tvDescPrivacy = null;
            loginFragment.iv_privacy = null;
            loginFragment.givBg = null;
            // Removing each listener drops the anonymous class's reference to the fragment, so a
            // view that outlives this binding no longer calls into it.
            this.viewTvService.setOnClickListener(null);
            this.viewTvService = null;
            this.viewTvPrivacy.setOnClickListener(null);
            this.viewTvPrivacy = null;
            this.viewIvSelectPrivacy.setOnClickListener(null);
            this.viewIvSelectPrivacy = null;
            this.viewRlFinish.setOnClickListener(null);
            this.viewRlFinish = null;
        }
    }
}
