/*
 * Ties a RegistUserInfoActivity to its layout using ButterKnife helpers. Ids are looked up under a
 * root view and cast into the activity's fields. Eleven views get a debouncing click listener that
 * forwards to the activity's single onClick. The male, female and baomi choices each have an icon
 * and a label bound separately, so onClick receives six ids for three choices. The View fields let
 * unbind() detach every listener and clear every field; a binding works once, and a second
 * unbind() throws.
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

/**
 * Connects the activity's view fields and click handler to layout ids; unbind() reverses this.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() clears it, and a null here makes a second unbind() throw.
     */
    public RegistUserInfoActivity target;
    /**
     * These hold the views given click listeners, one per listener, kept so unbind() can remove
     * them; rl_finish and tv_privacy have no activity field.
     */
    public View viewBtnNext;
    public View viewIconRegistBaomiUserinfo;
    public View viewIconRegistFemale;
    public View viewIconRegistMale;
    public View viewIvSelectPrivacyRegister;
    public View viewTvMaleLabel;
    public View viewTvBaomiLabelUserinfo;
    public View viewTvService;
    public View viewTvFemaleLabel;
    public View viewRlFinish;
    public View viewTvPrivacy;

    @UiThread
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
        // Ids are looked up under the window's decor view, so setContentView must already have
        // run, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        this.target = target;

        // Each clickable view is looked up once and used three ways: cast into the activity field,
        // stored here, and given the listener. findRequiredView and castView throw
        // IllegalStateException when the id is missing or the type differs; the quoted text only
        // names the member in that message.
        View viewBtnNextFound = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(viewBtnNextFound, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        viewBtnNext = viewBtnNextFound;
        // The debouncing listener ignores a click arriving before the main thread re-enables
        // clicks after the last one, so a quick double tap on btn_next runs onClick once.
        viewBtnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // et_check is bound as a field only; this class routes no event from it.
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        // The field icon_regist_baomi is bound to the id icon_regist_baomi_userinfo; only the id
        // decides which view is found.
        View viewIconRegistBaomiUserinfoFound = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
        target.icon_regist_baomi = Utils.castView(viewIconRegistBaomiUserinfoFound, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        viewIconRegistBaomiUserinfo = viewIconRegistBaomiUserinfoFound;
        viewIconRegistBaomiUserinfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icon and label of one choice are separate views with separate listeners, so onClick
        // gets either view for the same choice and can tell them apart only by the View passed in.
        View viewIconRegistFemaleFound = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
        target.icon_regist_female = Utils.castView(viewIconRegistFemaleFound, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        viewIconRegistFemale = viewIconRegistFemaleFound;
        viewIconRegistFemale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewIconRegistMaleFound = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
        target.icon_regist_male = Utils.castView(viewIconRegistMaleFound, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        viewIconRegistMale = viewIconRegistMaleFound;
        viewIconRegistMale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        // Field iv_isselect_privacy comes from id iv_select_privacy_register, which is spelled
        // differently from the iv_isselect_privacy_register id on the phone step.
        View viewIvSelectPrivacyRegisterFound = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(viewIvSelectPrivacyRegisterFound, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        viewIvSelectPrivacyRegister = viewIvSelectPrivacyRegisterFound;
        viewIvSelectPrivacyRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        // tv_des_privacy is read from the id tv_des_privacy_register, not from an id named like
        // the field.
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        View viewTvMaleLabelFound = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
        target.tv_male_label = Utils.castView(viewTvMaleLabelFound, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        viewTvMaleLabel = viewTvMaleLabelFound;
        viewTvMaleLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewTvBaomiLabelUserinfoFound = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
        target.tv_baomi_label = Utils.castView(viewTvBaomiLabelUserinfoFound, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        viewTvBaomiLabelUserinfo = viewTvBaomiLabelUserinfoFound;
        viewTvBaomiLabelUserinfo.setOnClickListener(new DebouncingOnClickListener() {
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
        // rl_check, like ll_tiaokuan, is a field-only binding with no listener.
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        // The two text inputs are bound by the plain ids password and username.
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        View viewTvFemaleLabelFound = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
        target.tv_female_label = Utils.castView(viewTvFemaleLabelFound, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        viewTvFemaleLabel = viewTvFemaleLabelFound;
        viewTvFemaleLabel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        // The three dividers are found without a type cast and stored as plain View fields.
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
        // Click-only bindings: these views reach the activity only as the argument passed to
        // onClick.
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
        // Reading target into a local before clearing the field keeps the activity reachable while
        // the remaining fields are nulled.
        RegistUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on views of the layout being left.
        target.btn_next = null;
        target.et_check = null;
        target.icon_regist_baomi = null;
        target.icon_regist_female = null;
        target.icon_regist_male = null;
        target.imv_check = null;
        target.iv_isselect_privacy = null;
        target.ll_tiaokuan = null;
        target.tv_des_privacy = null;
        target.tv_male_label = null;
        target.tv_baomi_label = null;
        target.tv_service = null;
        target.rl_check = null;
        target.mPasswordEditText = null;
        target.tv_female_label = null;
        target.mUsernameEditText = null;
        target.mWarningView = null;
        target.v_check_divider = null;
        target.v_password_divider = null;
        target.v_username_divider = null;
        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIconRegistBaomiUserinfo.setOnClickListener(null);
        viewIconRegistBaomiUserinfo = null;
        viewIconRegistFemale.setOnClickListener(null);
        viewIconRegistFemale = null;
        viewIconRegistMale.setOnClickListener(null);
        viewIconRegistMale = null;
        viewIvSelectPrivacyRegister.setOnClickListener(null);
        viewIvSelectPrivacyRegister = null;
        viewTvMaleLabel.setOnClickListener(null);
        viewTvMaleLabel = null;
        viewTvBaomiLabelUserinfo.setOnClickListener(null);
        viewTvBaomiLabelUserinfo = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvFemaleLabel.setOnClickListener(null);
        viewTvFemaleLabel = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
    }
}
