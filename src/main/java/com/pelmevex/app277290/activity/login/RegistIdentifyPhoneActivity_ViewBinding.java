/*
 * Ties a RegistIdentifyPhoneActivity to its layout using ButterKnife helpers. The constructor
 * looks up each id under a root view and casts it into the activity's fields. It also gives six
 * views a debouncing click listener that forwards to the activity's one onClick, which must tell
 * them apart by the View it receives. The View fields keep those six views so unbind() can detach
 * the listeners and clear every field. A binding works once, and a second unbind() throws.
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
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), and that null is how a repeated unbind() is
     * detected.
     */
    public RegistIdentifyPhoneActivity target;
    /**
     * Each of these six holds a view that was given a click listener, kept so unbind() can remove
     * it; rl_finish and tv_privacy have no activity field, so this is their only reference.
     */
    public View viewNext;
    public View viewTvService;
    public View viewRlSelectCountry;
    public View viewIvIsselectPrivacyRegister;
    public View viewRlFinish;
    public View viewTvPrivacy;

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // Looks ids up under the window's decor view, so the activity's layout must already be
        // set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;

        // Every findRequired and castView call throws IllegalStateException when the id is absent
        // or the view has another type; the quoted text only names the member in that message.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        // A clickable view is found once, cast into the activity field and then kept in a View
        // field, so one lookup serves both the field and the listener.
        View viewNextFound = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(viewNextFound, R.id.next, "field 'next'", VariableStateButton.class);
        viewNext = viewNextFound;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread after the previous one, so a quick double tap on next reaches onClick once.
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewTvServiceFound = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(viewTvServiceFound, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewTvService = viewTvServiceFound;
        viewTvService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        View viewRlSelectCountryFound = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(viewRlSelectCountryFound, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        viewRlSelectCountry = viewRlSelectCountryFound;
        viewRlSelectCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        // The field name iv_isselect_privacy and the id iv_isselect_privacy_register differ; only
        // the id decides which view is bound.
        View viewIvIsselectPrivacyRegisterFound = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(viewIvIsselectPrivacyRegisterFound, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        viewIvIsselectPrivacyRegister = viewIvIsselectPrivacyRegisterFound;
        viewIvIsselectPrivacyRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Click-only binding: no field is assigned, so the activity sees this view only as the
        // argument passed to onClick.
        viewRlFinish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        // The target is read into a local before this.target is cleared, so the rest of the method
        // can still reach the activity.
        RegistIdentifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views of the layout being left.
        target.tv_tip = null;
        target.givBg = null;
        target.tvTitle = null;
        target.mWarningView = null;
        target.etPhone = null;
        target.mPhoneEditText = null;
        target.tv_country = null;
        target.tv_country_code = null;
        target.next = null;
        target.tv_service = null;
        target.imv_check = null;
        target.et_check = null;
        target.rl_select_country = null;
        target.rl_national_phone = null;
        target.rl_check = null;
        target.tv_des_privacy = null;
        target.iv_isselect_privacy = null;
        // Setting each listener to null removes an anonymous listener that captures target, so the
        // views stop holding the activity.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewRlSelectCountry.setOnClickListener(null);
        viewRlSelectCountry = null;
        viewIvIsselectPrivacyRegister.setOnClickListener(null);
        viewIvIsselectPrivacyRegister = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
    }
}
