/*
 * Builds a two-button prompt in code, with no layout file: a padded vertical column holding the
 * message and a right-aligned row of cancel and confirm. The mode picks both the default message
 * and the confirm label. The mode is also passed back to onConfirm, so one callback can tell the
 * modes apart.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A two-button prompt of the dating screens. Mode 1: messaging this user needs the paid dating
 * membership. Confirming dismisses and calls onConfirm with the mode; cancelling only dismisses.
 */
public class ConfirmDialog extends Dialog {
    public final int mode;
    public final TextView contentText;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ConfirmDialog(Context context, int mode, String content, final Function1<Integer, Unit> onConfirm) {
        super(context);
        this.mode = mode;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at a density of 3.0 this is 48 px, used for the column and for
        // each button.
        int pad = Math.round(context.getResources().getDisplayMetrics().density * 16);
        root.setPadding(pad, pad, pad, pad);
        contentText = new TextView(context);
        // An empty or null content falls back to the mode's default text.
        contentText.setText(TextUtils.isEmpty(content) ? defaultContent(mode) : content);
        root.addView(contentText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setPadding(pad, pad, pad, pad);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton = new TextView(context);
        // Mode 1 gets the membership label, and every other mode gets the plain confirm label.
        confirmButton.setText(mode == 1 ? "去开通" : "确定");
        confirmButton.setPadding(pad, pad, pad, pad);
        confirmButton.setOnClickListener(v -> {
            // The prompt is already closed when the callback runs; with a null onConfirm the tap
            // only dismisses.
            dismiss();
            if (onConfirm != null) onConfirm.invoke(ConfirmDialog.this.mode);
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Any mode other than 1, including 0 or a negative value, gets the generic question.
     */
    static String defaultContent(int mode) {
        return mode == 1 ? "开通交友会员后才能给对方发消息" : "确定要继续吗？";
    }
}
