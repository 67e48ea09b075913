/*
 * Binds LoginSmsActivity's view fields to layout views and routes taps on three views to the
 * activity's single onClick method. Lookups run in the constructor against the given root and fail
 * at once on a missing id or a mismatched type. The privacy selector is both stored in an activity
 * field and given a listener, while the service and privacy text views only get listeners. Those
 * three listener views are kept in fields of this object so unbind can detach them. unbind nulls
 * every bound field, removes the three listeners and may run only once per binding.
 */
package com.pelmevex.app277290.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.pelmevex.app277290.wedgit.WarningView;

/** Generated class from Butter Knife. Do not modify! */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is what makes a second unbind throw.
   */
  public LoginSmsActivity target;

  /**
   * Kept only so unbind can remove its click listener. It is the same view as target.iv_privacy.
   */
  public View viewSelectPrivacy;

  public View viewService;

  public View viewPrivacy;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    // The field name does not follow the id here: registTv is bound to tv_regist_login, while
    // tv_regist goes to the tv_regist field.
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    View view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    // castView type-checks the view already found instead of searching the tree again.
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewSelectPrivacy = view;
    // The debouncing listener filters rapid repeat taps. All three views call the same activity
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These ids have no activity field, so the views stay reachable only through viewService and
    // viewPrivacy.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.rl_finish = null;
    target.tv_regist = null;
    target.tv_forget = null;
    target.tv_get_message = null;
    target.btn_login = null;
    target.et_check_sms = null;
    target.rl_country = null;
    target.tv_country = null;
    target.llPhone = null;
    target.rl_check = null;
    target.imv_check = null;
    target.et_check = null;
    target.tv_password_login = null;
    target.registTv = null;
    target.tv_phone = null;
    target.warningView = null;
    target.givBg = null;
    target.rlCheckSms = null;
    target.tvTitle = null;
    target.tvDescPrivacy = null;
    target.iv_privacy = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewSelectPrivacy.setOnClickListener(null);
    viewSelectPrivacy = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
