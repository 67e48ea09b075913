/*
 * Completes a third-party login after an account switch. onSuccess and onFailure run the same
 * steps: store the login data, mark the third-party login for the user id, save the user as the
 * last one, fetch its IM account and, if the helper's flag says so, close the login activity.
 * Platform type, ids and helper are read from the package-level fields of the ThirdLoginCallback
 * that created it.
 */
package com.pelmevex.app277290.util;

import com.pelmevex.app277290.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

/*
 * 登陆回调
 * */
public class LoginResultListener implements AccountUtil.LoginCallback {
    private final ThirdLoginCallback callback;
    private final UserDataEntity userData;

    public LoginResultListener(ThirdLoginCallback callback, UserDataEntity userData) {
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        //保存登录用户信息
        AccountUtil.saveLoginInfo(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.setThirdPartyLogin(callback.thirdPartyType, userData.getUser_id());
        //保存最后登录的用户信息
        AccountUtil.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        //结束登陆界面
        if (callback.helper.finishActivity) {
            callback.helper.activity.finish();
        }
    }

    /**
     * The same steps as onSuccess, so the user data is saved even when the switch reports failure.
     */
    @Override
    public void onFailure(String msg) {
        //保存登录用户信息
        AccountUtil.saveLoginInfo(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.setThirdPartyLogin(callback.thirdPartyType, userData.getUser_id());
        //保存最后登录的用户信息
        AccountUtil.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        //结束登陆界面
        if (callback.helper.finishActivity) {
            callback.helper.activity.finish();
        }
    }
}
