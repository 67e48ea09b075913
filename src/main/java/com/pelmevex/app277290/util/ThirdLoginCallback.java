/*
 * Handles the server reply to the third-party login request sent by ThirdPartyLoginHelper. A ret
 * of 0 stores the returned user, either directly or through AccountUtil.switchAccount when someone
 * is already logged in. A ret of 1008 opens a bind-phone or fill-info screen carrying the platform
 * ids and profile, and other codes do nothing. Toasts appear only when the helper has no
 * callbackHandler, and onAfter dismisses the helper's progress dialog. LoginResultListener reads
 * the package-level fields directly.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app277290.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app277290.activity.login.ThirdLoginFillUserInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ForumEventReporter;
import com.qianfanyun.base.util.NavigationUtil;
import com.wangjing.dbhelper.model.UserDataEntity;
import settings.AppSettings;
import account.LoginManager;
import retrofit2.Call;
import callback.ApiCallback;

class ThirdLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * These four fields are package-level because LoginResultListener reads them to finish a login
     * after an account switch.
     */
    final ThirdPartyLoginHelper helper;
    final String thirdPartyType;
    final String openId;
    final String unionId;
    private final String nickname;
    private final String gender;
    private final String userIcon;

    ThirdLoginCallback(ThirdPartyLoginHelper helper, String thirdPartyType, String openId, String unionId, String nickname, String gender, String userIcon) {
        this.helper = helper;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
        this.gender = gender;
        this.userIcon = userIcon;
    }

    @Override
    public void onAfter() {
        helper.dismissProgress();
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int Code) {
        // When a callbackHandler is set, a failure produces no feedback here.
        if (helper.callbackHandler == null) {
            Toast.makeText(helper.context, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int index) {
        switch (data.getRet()) {
            //当前三方帐号未绑定
            case 1008:
                Intent intent = null;
                // Assumes the helper's context is an Activity; any other Context makes this cast
                // throw.
                Activity activity = (Activity) helper.context;
                // username comes from the server reply, while nickname, gender and icon come from
                // the third-party profile passed to the constructor.
                String username = data.getData().getNickname();
                // Login mode 1 uses one-click phone verification when NavigationUtil reports it
                // available, and the bind-phone screen otherwise; any other mode opens the
                // fill-info screen.
                if (AppSettings.getInstance().getLoginMode() == 1) {
                    if (NavigationUtil.isOneClickAvailable(helper.context)) {
                        intent = new Intent(helper.context, OneClickVerifyPhoneActivity.class);
                        intent.putExtra("comeType", "third_bindphone");
                    } else {
                        intent = new Intent(helper.context, ThirdLoginBindPhoneActivity.class);
                    }
                } else {
                    intent = new Intent(helper.context, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                }
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdPartyType);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                intent.putExtra("third_login_usericon", userIcon);
                if (helper.callbackHandler == null) {
                    Toast.makeText(helper.context, "" + data.getText(), Toast.LENGTH_SHORT).show();
                }
                // The new screen is started whether or not the current activity is finished
                // afterwards.
                activity.startActivity(intent);
                if (helper.finishActivity) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        switch (data.getRet()) {
            case 0:
                // Maps the platform type to the name used for the login report: "sinaweibo"
                // becomes "sina", and any unknown type leaves an empty string.
                String loginType = "";
                if ("qq".equals(thirdPartyType)) {
                    loginType = "qq";
                } else if ("wechat".equals(thirdPartyType)) {
                    loginType = "wechat";
                } else if ("sinaweibo".equals(thirdPartyType)) {
                    loginType = "sina";
                }
                final UserDataEntity userData = data.getData();
                ForumEventReporter.reportLogin(helper.context, userData, loginType);
                // If a user is already logged in, saving is left to LoginResultListener, which
                // runs when the account switch reports either outcome.
                if (LoginManager.getInstance().isLoggedIn()) {
                    AccountUtil.switchAccount(new LoginResultListener(this, userData));

                } else {
                    //保存登录用户信息
                    AccountUtil.saveLoginInfo(userData, thirdPartyType, openId, unionId);
                    AccountUtil.setThirdPartyLogin(thirdPartyType, userData.getUser_id());
                    //保存最后登录的用户信息
                    AccountUtil.saveUserData(userData);
                    LoginActivity.getImAccount(false, userData.getUser_id());
                    //结束登陆界面
                    if (helper.finishActivity) {
                        helper.activity.finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
