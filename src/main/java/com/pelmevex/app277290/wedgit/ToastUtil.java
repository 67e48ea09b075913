/*
 * Shows a centered, short toast built from layout_toast and keeps the last toast so cancel can
 * withdraw it. The single instance is created on the first getInstance call.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app277290.R;

public class ToastUtil {

    public static ToastUtil instance;
    public Toast toast;

    public static ToastUtil getInstance() {
        if (null == instance) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void cancel() {
        if (null != toast) {
            toast.cancel();
        }
    }

    public void show(Context context, String msg) {
        // The view is inflated with the caller's context, while the Toast is built on the
        // application context.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView tvToast = view.findViewById(R.id.mytoastTv);
        tvToast.setText(msg);

        // A new Toast is made on each call and replaces the stored reference. An earlier toast
        // still on screen is not cancelled, and cancel reaches only the latest one.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
