/*
 * Drives a QQ, WeChat or Sina Weibo login through the Umeng share SDK. The constructor shows a
 * progress dialog; startAuthorize checks that the platform is configured and asks the SDK for the
 * user's profile. The SDK listener turns each result into a message for a main-looper Handler
 * whose callback is this class. handleMessage then either forwards a copy to a caller-supplied
 * callbackHandler, or shows its own toasts and, on success, calls handleLoginBundle, which sends
 * the ids to the server through ThirdLoginCallback. After any message, handleMessage clears the
 * stored authorization.
 */
package com.pelmevex.app277290.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;
import dialog.ProgressDialogUtil;
import network.RetrofitClient;
import api.LoginApi;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLoginHelper implements Handler.Callback {
    private static final String TAG = "m0";
    /**
     * These codes are posted by the auth listener and passed on unchanged to callbackHandler, so
     * receivers must use the same values.
     */
    private static final int MSG_CANCEL = 2;
    private static final int MSG_ERROR = 3;
    private static final int MSG_SUCCESS = 4;
    Context context;
    Activity activity;
    private ProgressDialog progressDialog;
    private Handler mainHandler;
    private UMShareAPI shareApi;
    private SHARE_MEDIA platform;
    /**
     * ThirdLoginCallback and LoginResultListener read this to decide whether to finish the
     * activity after login; it defaults to true.
     */
    boolean finishActivity = true;
    /**
     * When non-null, auth results are forwarded here, and the helper skips its own toasts and
     * server login.
     */
    Handler callbackHandler;
    private boolean useLoading = false;
    private String loginType = "";

    public ThirdPartyLoginHelper(SHARE_MEDIA platform, Context context, boolean useLoading, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
        // The dialog is created once and reused by showProgress; it is already showing when the
        // constructor returns, before startAuthorize is called.
        progressDialog = ProgressDialogUtil.create(this.context);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.useLoading = useLoading;
        showProgress("正在授权...");
    }

    /**
     * Deletes the Umeng authorization for this platform with a null listener, so its outcome is
     * not observed.
     */
    private void removeAuthorization() {
        UMShareAPI.get(this.context).deleteOauth(this.activity, platform, null);
    }

    //取消 loading 对话框
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CANCEL:
                dismissProgress();
                if (this.callbackHandler != null) {
                    // A new Message is obtained because the incoming one is still being dispatched
                    // and is recycled by the Looper afterwards, so it cannot be sent again.
                    Message msg1 = Message.obtain();
                    msg1.what = msg.what;
                    msg1.obj = msg.obj;
                    this.callbackHandler.sendMessage(msg1);
                } else {
                    Toast.makeText(this.context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                //清除授权
                removeAuthorization();
                break;
            case MSG_ERROR:
                dismissProgress();
                if (this.callbackHandler != null) {
                    Message msg1 = Message.obtain();
                    msg1.what = msg.what;
                    msg1.obj = msg.obj;
                    this.callbackHandler.sendMessage(msg1);
                } else {
                    Toast.makeText(this.context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                //清除授权
                removeAuthorization();
                break;
            case MSG_SUCCESS:
                if (this.callbackHandler == null) {
                    Bundle bundle = (Bundle) msg.obj;
                    // The cast assumes context is an Activity; if that activity is finishing, no
                    // login is attempted and the progress dialog is left as it is.
                    if (!((Activity) context).isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        handleLoginBundle(bundle);
                    }
                } else {
                    dismissProgress();
                    Message msg1 = Message.obtain();
                    msg1.what = msg.what;
                    msg1.obj = msg.obj;
                    this.callbackHandler.sendMessage(msg1);
                }
                //清除授权
                removeAuthorization();
                break;
            default:
                //清除授权
                removeAuthorization();
                break;
        }
        // Returning false lets Handler run its own handleMessage as well, which does nothing for a
        // plain Handler.
        return false;
    }

    /**
     * Created lazily on the main looper, so SDK callbacks from any thread are handled on the UI
     * thread.
     */
    private Handler getOrCreateHandler() {
        if (this.mainHandler == null)
            this.mainHandler = new Handler(Looper.getMainLooper(), this);
        return this.mainHandler;
    }

    public void setFinishActivity(boolean finishActivity) {
        this.finishActivity = finishActivity;
    }

    public void setCallbackHandler(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    private void showProgress(String msg) {
        // Any dialog already showing is dismissed first, then shown again with the new text.
        dismissProgress();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    private void loginWithThirdParty(final String type, final String openId, final String unionId, final String username,
                                     final String nickName, final String gender, final String userIcon) {
        // Only type, open id, union id and the username (under the key "nickname") go to the
        // server; nickName, gender and userIcon travel only in the callback, for a possible bind
        // or fill-info screen.
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", type);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", username);
        RetrofitClient.getInstance().create(LoginApi.class).thirdPartyLogin(map).enqueue(
                new ThirdLoginCallback(this, type, openId, unionId, nickName, gender, userIcon));
    }

    public void startAuthorize() {
        //QQ登录是否可用
        boolean qqLoginAvailable = (!TextUtils.isEmpty(ResUtils.getString(R.string.qq_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.qq_appSecret)))
                || ResUtils.getBoolean(R.string.has_qq);
        //微信登录是否可用
        boolean wxLoginAvailable = (!TextUtils.isEmpty(ResUtils.getString(R.string.wx_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.wx_appSecret)))
                || ResUtils.getBoolean(R.string.has_weixin);
        //新浪微博登录是否可用
        boolean weiboLoginAvailable = (!TextUtils.isEmpty(ResUtils.getString(R.string.sina_appId)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_appSecret)) && !TextUtils.isEmpty(ResUtils.getString(R.string.sina_callbackUri)))
                || ResUtils.getBoolean(R.string.has_weibo);
        // A platform is available when its app id and secret resources (and, for Weibo, its
        // callback URI) are non-empty, or when its has_ flag resource is true; any other platform
        // passes this check.
        if ((platform == SHARE_MEDIA.QQ && !qqLoginAvailable) ||
                (platform == SHARE_MEDIA.WEIXIN && !wxLoginAvailable) ||
                (platform == SHARE_MEDIA.SINA && !weiboLoginAvailable)) {
            Toast.makeText(context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }
        // Each result comes back through this listener and ends as a message to the main-looper
        // handler.
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e(TAG, "开始发起分享==>" + share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A missing name, gender or union id becomes an empty string. The other values are
                // joined with "", so a missing entry becomes the text "null"; none is ever null.
                String share_media_name = share_media.getName() + "";//平台
                String name = map.get("name") == null ? "" : map.get("name");//用户名
                String gender = map.get("gender") == null ? "" : map.get("gender");//性别
                String user_icon = map.get("iconurl") + "";//用户头像
                String openid = "";
                String unionId = "";
                // QQ and Sina use uid as the open id, while WeChat uses openid and keeps uid as
                // the union id; other platforms leave both empty.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    openid = map.get("uid") + "";
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    openid = map.get("uid") + "";
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    unionId = map.get("uid") == null ? "" : map.get("uid");
                    openid = map.get("openid") + "";
                }
                LogUtils.e(TAG, "获取成功==>" + share_media_name + "\ni==>" + i + "\nshare_media==>" + share_media_name);
                LogUtils.e("openid==>", openid + "");
                LogUtils.e("name==>", name + "");
                LogUtils.e("user_icon==>", user_icon);
                // These bundle keys must match the ones read in handleLoginBundle.
                Message message = new Message();
                message.what = MSG_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putString("third_login_type", share_media_name);
                bundle.putString("third_login_open_id", openid);
                bundle.putString("third_login_username", name);
                bundle.putString("third_login_usericon", user_icon);
                try {
                    if (StringUtils.isEmpty(unionId)) {
                        unionId = "";
                    }
                    if (StringUtils.isEmpty(name)) {
                        name = "";
                    }
                    if (StringUtils.isEmpty(gender)) {
                        gender = "";
                    }
                    bundle.putString("third_login_unionId", unionId);
                    bundle.putString("third_login_nickname", name);
                    bundle.putString("third_login_gender", gender);
                    LogUtils.e("third_login_unionId", "===>" + unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.obj = bundle;
                // Posting to the main-looper handler makes handleMessage run on the UI thread.
                getOrCreateHandler().sendMessage(message);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                throwable.printStackTrace();
                // Error and cancel messages carry no obj, so the copies forwarded to
                // callbackHandler have a null obj.
                getOrCreateHandler().sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel", "授权操作取消 i==》" + i);
                Handler handler = getOrCreateHandler();
                handler.sendEmptyMessage(MSG_CANCEL);
            }
        });
    }

    private void handleLoginBundle(Bundle data) {
        String thirdLoginType = data.getString("third_login_type");
        String thirdLoginOpenId = data.getString("third_login_open_id");
        String unionId = data.getString("third_login_unionId");
        String uername = data.getString("third_login_username");
        String nickname = data.getString("third_login_nickname");
        String gender = data.getString("third_login_gender");
        String userIcon = data.getString("third_login_usericon");
        LogUtils.e("ThirdPlatLogin", "nickname===>" + nickname);
        // Maps the SDK platform names to the server values "qq", "wechat" and "sinaweibo"; an
        // unmatched name keeps whatever value loginType held before.
        if (SHARE_MEDIA.QQ.getName().equals(thirdLoginType)) {
            loginType = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(thirdLoginType)) {
            loginType = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(thirdLoginType)) {
            loginType = "sinaweibo";
        }
        // When AccountUtil.isThirdPartyBound returns true, only the progress is dismissed;
        // otherwise a bus event is posted and the server login starts, with the progress left
        // showing until ThirdLoginCallback.onAfter.
        if (AccountUtil.isThirdPartyBound(
                context,
                thirdLoginOpenId,
                unionId,
                loginType)) {
            dismissProgress();
        } else {
            MyApplication.getBus().post("oneclicklogin_third_success");
            loginWithThirdParty(
                    loginType, thirdLoginOpenId, unionId, uername, nickname, gender, userIcon
            );
        }
    }
}
