/*
 * Supports one-tap phone-number login. It creates and configures the verification helper and
 * appends a text record of each login result to the app log, with device, SIM, network and carrier
 * details. reportLoginResult gets the SIM description from getSimCardType, which counts the active
 * subscriptions returned by getSimSlotInfo. Each helper catches its own exceptions and prints
 * them, so callers get a fallback value instead of a throw.
 */
package com.pelmevex.app277290.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.util.AppLogger;
import com.qianfanyun.base.util.DeviceInfoUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import network.NetworkTypeUtil;

public class OneKeyLogin {

    //单卡
    public static final int SIM_SINGLE = 1;
    //双卡
    public static final int SIM_DUAL = 2;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void reportLoginResult(Context context, String sdkVersion, String carrierName, String code, String msg) {

        try {
            // Results carrying either of these two codes are dropped without writing anything.
            if ("700000".equals(code) || "600008".equals(code)) {
                return;

            }
            // No locale is given, so the default locale formats the timestamp, with Chinese year,
            // month and day markers.
            DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String textToWrite = "====================================一键登录=========================\ndevice-->" + DeviceInfoUtil.getDeviceModel() +
                    "\nandroid_version-->" + Build.VERSION.SDK_INT +
                    "\nuverify_sdkVersion-->" + sdkVersion +
                    "\nsim_info-->" + getSimCardType(context) +
                    "\nnetwork-->" + NetworkTypeUtil.getNetworkType(context) +
                    "\ncarrierName-->" + carrierName +
                    "\ntime-->" + dateFormat.format(date) +
                    "\ncode-->" + code +
                    "\nmsg-->" + msg + "\n\n\n\n";
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());

            AppLogger.getInstance().writeLog(textToWrite);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotInfo(Context context) {
        try {
            // 检查权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                SparseIntArray result = new SparseIntArray();
                if (activeSubscriptionInfoList != null) {
                    for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                        if (subscriptionInfo == null) continue;
                        // Keyed by subscription id with the slot index as value, so a repeated id
                        // overwrites its earlier entry and is counted once.
                        result.put(subscriptionInfo.getSubscriptionId(), subscriptionInfo.getSimSlotIndex());
                    }
                }
                // An empty result becomes null, so callers must null-check; getSimCardType treats
                // null as zero cards.
                return result.size() > 0 ? result : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {

        try {
            SparseIntArray simSlotInfo = getSimSlotInfo(context.getApplicationContext());
            // For example, two active subscriptions give size 2 and return "双卡". Zero, three or
            // more, or an exception all fall through to "无卡".
            int simCardCount = simSlotInfo != null ? simSlotInfo.size() : 0;
            if (simCardCount == SIM_SINGLE) {
                return "单卡";
            } else if (simCardCount == SIM_DUAL) {
                return "双卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }

    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener mTokenListener,
                                                    UMPreLoginResultListener mPreLoginResultListener, UMAuthUIControlClickListener clickListener) {

        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(context, mTokenListener);

        String secret = "";
        try {
            // If the resource lookup throws, the initial value is passed on as the key.
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String info = secret;
        // 设置鉴权密钥信息
        mAlicomAuthHelper.setAuthSDKInfo(info + "");

        mAlicomAuthHelper.checkEnvAvailable(2);

        mAlicomAuthHelper.setAuthListener(mTokenListener);

        // SDK logging follows the app's debug resource flag.
        mAlicomAuthHelper.setLoggerEnable(ResUtils.getBoolean(R.string.debug));

        // 加速授权页的弹起
        mAlicomAuthHelper.accelerateLoginPage(5000, mPreLoginResultListener);

        // 设置点击事件监听器
        mAlicomAuthHelper.setUIClickListener(clickListener);
        return mAlicomAuthHelper;

    }
}
