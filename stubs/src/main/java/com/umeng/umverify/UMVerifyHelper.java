// Stand-in for the carrier one-click login SDK: hands out a token for the phone number of the device's SIM.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * A plain stand-in for the carrier service: the SIM's number is whatever {@link #setSimPhone} was
 * given (nobody sets it on a host, so no SIM is found), and the token it hands out is that number,
 * which the app's server takes as the carrier's answer. Results arrive on the main thread.
 */
public class UMVerifyHelper {

    public static final String CODE_TOKEN_SUCCESS = "600000";
    public static final String CODE_ENV_OK = "600024";
    public static final String CODE_NO_SIM = "600007";
    public static final String CARRIER = "中国移动认证服务";

    private static String simPhone;
    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener clickListener;
    private String authInfo = "";
    private boolean loggerEnabled;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The number of the device's SIM card; null removes the card. */
    public static synchronized void setSimPhone(String phone) {
        simPhone = phone;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        if (listener != null) instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        clickListener = listener;
    }

    /** Whether a SIM with a number is present. */
    public boolean checkEnvAvailable() {
        synchronized (UMVerifyHelper.class) {
            return simPhone != null;
        }
    }

    /** Reports the environment check to the token listener: 600024 when usable, 600007 without a SIM. */
    public void checkEnvAvailable(int type) {
        final boolean ok = checkEnvAvailable();
        final UMTokenResultListener l = tokenListener;
        if (l == null) return;
        main.post(() -> {
            if (ok) l.onTokenSuccess(result(CODE_ENV_OK, null));
            else l.onTokenFailed(result(CODE_NO_SIM, null));
        });
    }

    /** Prepares the login page: succeeds when a SIM is present. */
    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        final boolean ok = checkEnvAvailable();
        main.post(() -> {
            if (ok) listener.onTokenSuccess(CARRIER);
            else listener.onTokenFailed(CARRIER, "无可用 SIM 卡");
        });
    }

    /** The token for the SIM's number, to the token listener (600000), or 600007 without a SIM. */
    public void getLoginToken(Context context, int timeout) {
        final String phone;
        synchronized (UMVerifyHelper.class) {
            phone = simPhone;
        }
        final UMTokenResultListener l = tokenListener;
        main.post(() -> {
            if (phone != null) l.onTokenSuccess(result(CODE_TOKEN_SUCCESS, phone));
            else l.onTokenFailed(result(CODE_NO_SIM, null));
        });
    }

    public String getCurrentCarrierName() {
        return CARRIER;
    }

    private static String result(String code, String token) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        if (token != null) o.put("token", token);
        return o.toJSONString();
    }
}
