/*
 * Handles the confirm tap on the "phone already registered" dialog that SendCodeCallback opens. It
 * clears the phone field and closes the dialog. In image-code mode it also fetches a fresh image
 * code and clears both code fields.
 */
package com.pelmevex.app277290.activity.login;

import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {
    public final SendCodeCallback sendCodeCallback;

    public DialogConfirmListener(SendCodeCallback sendCodeCallback) {
        this.sendCodeCallback = sendCodeCallback;
    }

    @Override
    public void onClick(View v) {
        sendCodeCallback.activity.etPhone.setText("");
        sendCodeCallback.activity.tipDialog.dismiss();
        if (!sendCodeCallback.smsMode) {
            sendCodeCallback.activity.getAllowOpenImageVerify_v5(sendCodeCallback.activity.sessKey);
            sendCodeCallback.activity.etChecksms.setText("");
            sendCodeCallback.activity.etCheck.setText("");
        }
    }
}
