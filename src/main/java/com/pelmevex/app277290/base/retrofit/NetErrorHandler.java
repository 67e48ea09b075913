package com.pelmevex.app277290.base.retrofit;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.ActivityUtils;

/** Shows the server's message of a failed answer (or the caller's fallback) on the top screen. */
public class NetErrorHandler {

    public static void handleRet(BaseEntity data, String errorMsg) {
        String text = data != null && !TextUtils.isEmpty(data.getText()) ? data.getText() : errorMsg;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.runOnUiThread(() -> Toast.makeText(top, text, Toast.LENGTH_SHORT).show());
        }
    }
}
