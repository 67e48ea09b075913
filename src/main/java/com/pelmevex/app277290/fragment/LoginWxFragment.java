/*
 * Shows a login screen built around WeChat sign-in, and falls back to account-and-password login
 * when WeChat is not installed. getLayoutId reads the login style and picks one of two layouts.
 * initViews sets the main button's label, shows or hides the extra controls, and attaches this as
 * a click listener. onClick dispatches on view id. The main button either swaps in LoginFragment
 * or, once the privacy box is ticked, starts WeChat authorization through ThirdPartyLoginHelper,
 * which is kept so onDestroy can dismiss its progress.
 */
package com.pelmevex.app277290.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.util.ThirdPartyLoginHelper;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.util.BackgroundUtil;
import com.pelmevex.app277290.wedgit.Button.VariableStateButton;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;

    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;

    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Assigned only when authorization starts and null before that, which is why onDestroy checks
     * it.
     */
    public ThirdPartyLoginHelper ssoHelper;

    /**
     * Tracks the privacy checkbox. The main button does not authorize directly until this is true;
     * the dialog's callback sets it when that callback runs.
     */
    public boolean privacyChecked = false;
    public String loginStyle = "1";//登录样式，"1"为无背景样式

    public static LoginWxFragment newInstance(Bundle args) {
        LoginWxFragment loginWxFragment = new LoginWxFragment();
        loginWxFragment.setArguments(args);
        return loginWxFragment;
    }

    /**
     * Replaces this fragment with LoginFragment and passes on the same argument bundle.
     */
    public final void openAccountLogin() {
        Bundle bundle1 = getArguments();
        LoginFragment loginFragment = LoginFragment.newInstance(bundle1);
        replaceFragment(loginFragment);
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The button label doubles as the mode flag. initViews sets it to the
                // account-password string when WeChat is not installed, so in that case this
                // branch opens account login instead of authorizing.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openAccountLogin();
                } else {
                    if (!privacyChecked) {
                        // When the box is unticked, the dialog's callback ticks it, updates the
                        // icon the same way the checkbox case does, and then authorizes. Nothing
                        // else happens here unless that callback runs.
                        new PrivacyDialog(mContext).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                if ("1".equals(loginStyle)) {
                                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                } else {
                                    Drawable result = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                                    int toColor = ContextCompat.getColor(mContext, R.color.white);
                                    iv_privacy.setImageDrawable(DrawableUtil.tint(result, toColor));
                                }
                                String isSupportWx = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf returns true only for the text "true", ignoring
                                // case. So the third argument is true whenever the
                                // support_sso_weixin string holds anything else.
                                ssoHelper = new ThirdPartyLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isSupportWx), getActivity());
                                ssoHelper.startAuthorize();
                                return null;
                            }
                        });
                    } else {
                        String isSupportWx = getString(R.string.support_sso_weixin);
                        ssoHelper = new ThirdPartyLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isSupportWx), getActivity());
                        ssoHelper.startAuthorize();
                    }
                }
                break;
            case R.id.tv_login_more:
                openAccountLogin();
                break;
            case R.id.tv_service:
                RouteUtil.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                RouteUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Toggles privacyChecked and swaps the icon. Style "1" uses the plain image; other
            // styles tint it white, matching the initial icon set in initViews.
            case R.id.iv_select_privacy_loginwx: {
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        Drawable result = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                        int toColor = ContextCompat.getColor(mContext, R.color.white);
                        iv_privacy.setImageDrawable(DrawableUtil.tint(result, toColor));
                    }

                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        Drawable result = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected);
                        int toColor = ContextCompat.getColor(mContext, R.color.white);
                        iv_privacy.setImageDrawable(DrawableUtil.tint(result, toColor));
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onDestroy() {
        if (ssoHelper != null) {
            ssoHelper.dismissProgress();
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Stores the style as a side effect, so the later icon choices in initViews and onClick
        // follow the same style as the chosen layout.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void initViews() {
        // Example: when WeChat is missing, the label becomes login_account_password and both
        // tv_login_more and the checkbox are hidden. The only action left on the main button is
        // then openAccountLogin.
        if (!NetworkUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {//删除微信登录按钮
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);

        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                Drawable result = ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected);
                int toColor = ContextCompat.getColor(mContext, R.color.white);
                iv_privacy.setImageDrawable(DrawableUtil.tint(result, toColor));
            }
        }
        BackgroundUtil.loadBackground(givBg);
        // tv_privacy, rl_finish and the checkbox get their listeners from the binding class, so
        // only these three are set here.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
