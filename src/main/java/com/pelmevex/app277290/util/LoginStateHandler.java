/*
 * Reacts to server result codes that affect the login session. dealWithRet maps each code to a
 * forced logout, a phone-binding prompt, or a logout with or without a return to the login screen.
 * logout runs the shared LogoutUtil call and then clears local user data and notifies listeners
 * through the app bus. showBindPhoneDialog shows its prompt over whatever activity is on top.
 */
package com.pelmevex.app277290.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.util.LogoutUtil;
import com.qianfanyun.base.util.NavigationUtil;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import account.LoginManager;
import dialog.ConfirmDialog;
import settings.AppSettings;
import db.UserDataStore;

public class LoginStateHandler {

	public static AlertDialog bindPhoneDialog;

	/**
	 * 2005 ends the session only if one exists, but it always opens login. 2007 logs out and stays
	 * on the current screen, and 401 logs out and opens login. Other codes are ignored apart from
	 * the log line.
	 */
	public static void dealWithRet(int resCode){
		LogUtils.e("dealwith_ret","收到dealwith_ret==》"+resCode);
		switch (resCode) {
			case 2005:
				if (LoginManager.getInstance().isLogin()) {
					LoginManager.getInstance().logout();
				}
				RouteUtil.jumpToLogin();
				break;
			case 2006:
				showBindPhoneDialog();
				break;
			case 2007:
				logout(false);
				break;
			case 401:
				logout(true);
				break;
			default:
				break;
		}
	}

	public static void showBindPhoneDialog() {
		try {
			// With no activity on top, nothing is shown. Exceptions while building the dialog are
			// printed and swallowed.
			final Context context = ActivityUtils.getTopActivity();
			if(context != null) {
				final ConfirmDialog confirmDialog = new ConfirmDialog(context);
				confirmDialog.setCanceledOnTouchOutside(false);
				confirmDialog.setContent(context.getString(R.string.bind_phone_num), context.getString(R.string.bing_phone_msg), context.getString(R.string.go_bing_phone_msg), context.getString(R.string.no_bind));
				confirmDialog.show();
				confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NavigationUtil.jumpToBindPhone(context);
						confirmDialog.dismiss();
					}
				});
				confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDialog.dismiss();
						// Declining dismisses the dialog first and then posts the plain string
						// "auth_close" on the app bus.
						MyApplication.getBus().post("auth_close");
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logout(final boolean reLogin) {
		// If the server logout fails, local state is still cleared the same way as on success.
		LogoutUtil.logout(true, new LogoutUtil.Callback() {
			@Override
			public void onError(int code, String msg) {
				onSuccess();
			}

			@Override
			public void onSuccess() {
				try {
					// Local cleanup runs only when the user store holds at least one user. The
					// jump to login below depends only on reLogin.
					if (UserDataStore.getInstance().getUsers().size() > 0) {
						LoginManager.getInstance().logout();
						AppSettings.getInstance().clear();
						SystemCookieUtil.removeCookie();
						MyApplication.getParentForumsList().clear();
						MyApplication.getBus().post(new LoginOutEvent());
					}
					if (reLogin) {
						RouteUtil.jumpToLogin();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
