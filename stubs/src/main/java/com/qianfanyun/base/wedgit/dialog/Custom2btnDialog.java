// Stand-in for the maker's base library two-button message dialog.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with an OK and a cancel button. Cancel dismisses the dialog until the caller sets its
 * own listener; OK does what the caller sets.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView content;
    private final Button okButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        cancelButton.setOnClickListener(v -> dismiss());
    }

    /** Sets the message and the two button texts, and shows the dialog. */
    public void showInfo(String message, String ok, String cancel) {
        content.setText(message);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        show();
    }

    public TextView getContentTextView() {
        return content;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
