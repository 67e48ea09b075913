/*
 * Wires every view field of FindPasswordByPhoneActivity to its layout view, and clears those
 * fields again on unbind. The one-argument constructor searches under the activity window's decor
 * view. The two-argument one takes any root view, so the layout must already be inflated before
 * either runs. Each lookup uses findRequiredView or findRequiredViewAsType, which fail at bind
 * time when an id is absent or its view has the wrong type. unbind may run only once, after which
 * all of the activity's bound fields are null.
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
import butterknife.internal.Utils;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.WarningView;

/** Generated class from Butter Knife. Do not modify! */
public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public FindPasswordByPhoneActivity target;

  @UiThread
  public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target) {
    // Searching from the decor view finds views anywhere in the window, so setContentView must
    // have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target, View source) {
    this.target = target;

    // The quoted text names the field being bound and appears in the exception message if the view
    // is missing or has another type.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    // Divider fields are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.dividerCountry = Utils.findRequiredView(source, R.id.divider_country, "field 'dividerCountry'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    target.etCheckSms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
    target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
    target.dividerPicCode = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'dividerPicCode'");
    target.dividerSmsCode = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'dividerSmsCode'");
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordByPhoneActivity target = this.target;
    // Guards against a double unbind. Because this.target is cleared right after, a repeated call
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any code that reads
    // these fields after unbind gets null.
    target.rlFinish = null;
    target.tvCountry = null;
    target.tvCountryName = null;
    target.rlCountry = null;
    target.dividerCountry = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.linearName = null;
    target.iconCheck = null;
    target.etCheck = null;
    target.imvCheck = null;
    target.rlCheck = null;
    target.tvSmsCode = null;
    target.etCheckSms = null;
    target.tvGetMessage = null;
    target.btnNextStep = null;
    target.dividerPhone = null;
    target.dividerPicCode = null;
    target.dividerSmsCode = null;
    target.warningView = null;
    target.tvTitle = null;
    target.tvHint = null;
  }
}
