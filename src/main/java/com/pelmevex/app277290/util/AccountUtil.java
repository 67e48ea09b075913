package com.pelmevex.app277290.util;

import com.qianfan.qfim.core.MessageManager;

import account.LoginManager;
import db.UserDataStore;

/** Signing out and forgetting accounts kept on the device. */
public class AccountUtil {

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        void onFailure(String error);
    }

    /** Closes the IM connection and signs the current user out. */
    public static void logout(LoginCallback callback) {
        callback.onStart();
        try {
            MessageManager.INSTANCE.disconnect(1000, "logout");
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

    /** The signed-in user's new avatar (isVerify: whether it waits for review) goes into the stored account. */
    public static void updateAvatar(int isVerify, String avatar) {
        account.LoginManager manager = account.LoginManager.getInstance();
        if (!manager.isLogin()) return;
        manager.updateUserInfo(manager.getUserName(), avatar);
    }
}
