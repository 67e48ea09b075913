// Stand-in for the maker's base library dialog: a message with two buttons.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The message above, the cancel button left and the confirm (ok) button right. */
public class Custom2btnDialog extends Dialog {

    private final TextView message;
    private final TextView okButton;
    private final TextView cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new TextView(context);
        okButton = new TextView(context);
        for (TextView b : new TextView[]{cancelButton, okButton}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(pad, pad, pad, 0);
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> dismiss());
    }

    /** Shows the message with the confirm and cancel labels. */
    public void showInfo(String content, String ok, String cancel) {
        message.setText(content);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        show();
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getConfirmButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public CharSequence getMessage() {
        return message.getText();
    }
}
