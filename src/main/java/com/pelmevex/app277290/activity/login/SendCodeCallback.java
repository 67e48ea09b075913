/*
 * Receives the send-code response that ThirdLoginBindPhoneActivity.requestSendCode enqueues, and
 * reads and changes that activity's views and dialogs directly. smsMode is true when no image code
 * was used; when it is false, each rejected reply refreshes the image code using the activity's
 * current sessKey. A reply with ret 0 starts the resend countdown, and code 705 opens a one-button
 * tip dialog whose confirm button is wired to DialogConfirmListener.
 */
package com.pelmevex.app277290.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtils;

import retrofit2.Call;

import callback.ApiCallback;

public class SendCodeCallback extends ApiCallback<BaseEntity<String>> {
    public final ThirdLoginBindPhoneActivity activity;
    public final boolean smsMode;

    public SendCodeCallback(ThirdLoginBindPhoneActivity activity, boolean smsMode) {
        this.activity = activity;
        this.smsMode = smsMode;
    }

    @Override
    public void onAfter() {
        // Dismisses the progress dialog that sendSmsCode or sendImageVerifyCode showed just before
        // enqueuing this request.
        activity.sendingDialog.dismiss();
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code2) {

    }

    @Override
    public void onOtherRet(BaseEntity<String> entity, int code2) {
        String text = entity.getText();
        if (code2 == 705) {// 手机已注册
            if (StringUtils.isEmpty(text)) {
                text = "该手机已被注册";
            }
            activity.tipDialog.showWithOneButton(text, "确定");
            activity.tipDialog.getConfirmButton().setOnClickListener(new DialogConfirmListener(this));
            if (!smsMode) {// 重新获取图片验证码
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
            }

        } else if (!smsMode) {
            activity.getAllowOpenImageVerify_v5(activity.sessKey);
            activity.etChecksms.setText("");
            activity.etCheck.setText("");
        }
    }

    @Override
    public void onSuc(BaseEntity<String> entity) {
        if (entity.getRet() == 0) {
            // 进入倒计时
            activity.setGetCodeState(ThirdLoginBindPhoneActivity.STATE_COUNTDOWN);
        }
    }
}
