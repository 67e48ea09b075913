package com.pelmevex.app277290.util;

import account.LoginManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.greendao.UserLoginEntityDao;
import com.qianfan.qfim.core.MessageManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import db.UserDataStore;

import im.ImManager;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

/**
 * Signing in and out, and what the device remembers about accounts: the login drop-down's list
 * (name and password), how each account last logged in, and its third-party identity.
 */
public class AccountUtil {

    private static final String PREFS = "account_util";
    private static final String KEY_LOGIN_TYPE = "login_type_";
    private static final String KEY_THIRD = "third_login_";

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        void onFailure(String error);
    }

    private static SharedPreferences prefs() {
        return ActivityUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Closes the IM channel and signs the current user out. */
    public static void logout(LoginCallback callback) {
        callback.onStart();
        try {
            MessageManager.INSTANCE.disconnect(1000, "logout");
            ImManager.getInstance().register("");
            LoginManager.getInstance().clearLogin();
        } catch (RuntimeException e) {
            callback.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        callback.onSuccess();
    }

    /** Drops the account from the device's account list. */
    public static void removeAccount(int uid) {
        UserDataStore.getUserDao().deleteByUid(uid);
    }

    /** Ends the session of the signed-in user before another account logs in. */
    public static void logoutCurrentUser(LoginCallback callback) {
        logout(callback);
    }

    public static void prepareLogin(LoginCallback callback) {
        logout(callback);
    }

    public static void loginWithCallback(LoginCallback callback) {
        logout(callback);
    }

    public static void switchAccount(LoginCallback callback) {
        logout(callback);
    }

    public static void handleOtherDeviceLogin(LoginCallback callback) {
        logout(callback);
    }

    /** Makes the user the signed-in one and keeps it among the device's accounts. */
    public static void saveUserData(UserDataEntity user) {
        LoginManager.getInstance().login(user);
        UserDataStore.getInstance().saveUserData(user);
    }

    public static void updateLoginUser(UserDataEntity user) {
        saveUserData(user);
    }

    public static void afterLogin(UserDataEntity user) {
        saveUserData(user);
    }

    public static void saveUserSession(UserDataEntity user) {
        saveUserData(user);
    }

    /** Puts the account first in the login drop-down, with the password it logged in with. */
    public static void saveLoginAccount(UserDataEntity user, String password) {
        remember(user.getUid(), user.getUsername(), password);
    }

    public static void saveLoginUser(UserDataEntity user, String password) {
        saveLoginAccount(user, password);
    }

    /** Puts the account first in the login drop-down under the phone it logged in with (no password kept). */
    public static void saveAccount(UserDataEntity user, String phone) {
        remember(user.getUid(), phone, null);
    }

    private static synchronized void remember(int uid, String name, String password) {
        deleteLoginAccount(uid);
        UserLoginEntity entity = new UserLoginEntity();
        entity.setUid(uid);
        entity.setUserName(name);
        entity.setDecodeUserPassword(password);
        UserDataStore.getInstance().getUserLoginDao().insert(entity);
    }

    /** The accounts of the login drop-down, the latest first (a copy the caller may change). */
    public static synchronized List<UserLoginEntity> getLoginAccounts() {
        return new ArrayList<>(UserDataStore.getInstance().queryBuilder()
                .orderDesc(UserLoginEntityDao.Properties.Id).list());
    }

    public static synchronized void deleteLoginAccount(int uid) {
        UserDataStore.getInstance().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(uid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** An account kept without a password cannot be filled in: the user must log in again. */
    public static boolean isAccountInvalid(int uid) {
        for (UserLoginEntity e : getLoginAccounts()) {
            if (e.getUid() == uid) return e.getDecodeUserPassword() == null;
        }
        return true;
    }

    /** How the account last logged in: null is the password login; "SMS", "qq", "wechat", "sinaweibo". */
    public static void saveLoginType(String type, int uid) {
        prefs().edit().putString(KEY_LOGIN_TYPE + uid, type == null ? "password" : type).apply();
    }

    public static void saveThirdLoginType(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void setThirdPartyLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    public static void trackLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    /** Keeps the third-party identity the user logged in with. */
    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("openId", openId);
        o.put("unionId", unionId);
        prefs().edit().putString(KEY_THIRD + user.getUid(), o.toJSONString()).apply();
    }

    public static void saveLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveThirdLoginInfo(user, type, openId, unionId);
    }

    public static void saveThirdUserInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveThirdLoginInfo(user, type, openId, unionId);
    }

    /** The signed-in user is already logged in with this third-party identity. */
    public static boolean isThirdPartyBound(Context context, String openId, String unionId, String type) {
        LoginManager manager = LoginManager.getInstance();
        if (!manager.isLogin()) return false;
        String json = prefs().getString(KEY_THIRD + manager.getUid(), null);
        if (json == null) return false;
        JSONObject o = JSON.parseObject(json);
        boolean same = type != null && type.equals(o.getString("type")) && openId != null && openId.equals(o.getString("openId"));
        if (same) Toast.makeText(context, "已使用该账号登录", Toast.LENGTH_SHORT).show();
        return same;
    }

    /** Stops a login to the account that is already signed in (by name or phone), with a toast. */
    public static boolean interceptLogin(Context context, String account) {
        LoginManager manager = LoginManager.getInstance();
        UserDataEntity user = manager.getUserDataEntity();
        if (user == null || account == null) return false;
        if (account.equals(user.getUsername()) || account.equals(user.getPhone())) {
            Toast.makeText(context, "您已登录该账号", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean isLoginIntercepted(Context context, String phone) {
        return interceptLogin(context, phone);
    }

    /** Stops registration when the site has turned it off, with a toast. */
    public static boolean interceptRegister(Context context) {
        AppSettings settings = AppSettings.getInstance();
        if (settings.isSettingsInitialized() && settings.getOpenRegister() == 0) {
            Toast.makeText(context, "本站暂未开放注册", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** The signed-in user's new avatar (isVerify: whether it waits for review) goes into the stored account. */
    public static void updateAvatar(int isVerify, String avatar) {
        account.LoginManager manager = account.LoginManager.getInstance();
        if (!manager.isLogin()) return;
        manager.updateUserInfo(manager.getUserName(), avatar);
    }
}
