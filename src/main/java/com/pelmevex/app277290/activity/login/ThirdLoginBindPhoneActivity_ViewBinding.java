/*
 * Ties a ThirdLoginBindPhoneActivity to its layout using ButterKnife helpers. Ids under a root
 * view are cast into the activity's fields, and six views get a debouncing click listener that
 * forwards to the activity's one onClick. Most bound views are field-only, such as the inputs, the
 * country row, the dividers and the tip text. unbind() detaches the listeners through the View
 * fields kept here and clears the activity's fields; it works once and then throws.
 */
package com.pelmevex.app277290.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Connects the activity's view fields and click handler to layout ids; unbind() reverses this.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null once unbind() has run, which makes a second unbind() throw.
     */
    public ThirdLoginBindPhoneActivity target;
    /**
     * These are the views that received listeners, kept so unbind() can remove them; tv_privacy is
     * stored nowhere else.
     */
    public View viewBtnNext;
    public View viewTvGetMessage;
    public View viewIvSelectPrivacyLogin;
    public View viewTvBindAccount;
    public View viewTvService;
    public View viewTvPrivacy;

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
        // Looks ids up under the window's decor view, so the layout must be set first, or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        this.target = target;

        // Every required lookup throws IllegalStateException when the id is missing or the view
        // type differs, naming the member with the quoted text.
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        View viewBtnNextFound = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(viewBtnNextFound, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        viewBtnNext = viewBtnNextFound;
        // A debouncing listener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a double tap on btn_next or tv_get_message reaches onClick once.
        viewBtnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three EditTexts etPhone, etChecksms and etCheck are bound as fields only, with no
        // listener from this class.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        View viewTvGetMessageFound = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
        target.tvGetMessage = Utils.castView(viewTvGetMessageFound, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        viewTvGetMessage = viewTvGetMessageFound;
        viewTvGetMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        // Field iv_privacy is bound to id iv_select_privacy_login; only the id decides which view
        // is found.
        View viewIvSelectPrivacyLoginFound = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(viewIvSelectPrivacyLoginFound, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        viewIvSelectPrivacyLogin = viewIvSelectPrivacyLoginFound;
        viewIvSelectPrivacyLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        // Unlike on the registration screens, rl_finish is bound here as a field with no click
        // listener, so taps on it are not routed to onClick by this class.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
        View viewTvBindAccountFound = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        target.tvBindAccount = Utils.castView(viewTvBindAccountFound, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        viewTvBindAccount = viewTvBindAccountFound;
        viewTvBindAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewTvServiceFound = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(viewTvServiceFound, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = viewTvServiceFound;
        viewTvService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The country row and its labels are plain fields; no click on rlCountry is bound here.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
        // Click-only binding: the view reaches the activity only as the argument passed to
        // onClick.
        viewTvPrivacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        viewTvPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local before the field is cleared, so the clearing below can still
        // reach the activity.
        ThirdLoginBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop the views of the layout being left.
        target.warningView = null;
        target.btnNext = null;
        target.etPhone = null;
        target.etChecksms = null;
        target.tvGetMessage = null;
        target.etCheck = null;
        target.imv_check = null;
        target.iv_privacy = null;
        target.rl_check = null;
        target.rlFinish = null;
        target.v_phone_divider = null;
        target.v_check_divider = null;
        target.v_sms_divider = null;
        target.tvBindAccount = null;
        target.tvService = null;
        target.tv_tip = null;
        target.rlCountry = null;
        target.tvCountryName = null;
        target.tvPhone = null;
        target.tvSmsCode = null;
        target.countryDivider = null;
        // Removing the anonymous listeners, which capture target, stops the views from holding the
        // activity.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewTvGetMessage.setOnClickListener(null);
        viewTvGetMessage = null;
        viewIvSelectPrivacyLogin.setOnClickListener(null);
        viewIvSelectPrivacyLogin = null;
        viewTvBindAccount.setOnClickListener(null);
        viewTvBindAccount = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
    }
}
