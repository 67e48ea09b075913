// Stand-in for the maker's base library: a dialog with a message and two buttons.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** {@link #showInfo} sets the message and the positive and negative buttons' texts, then shows. */
public class Custom2btnDialog extends Dialog {

    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public void showInfo(String content, String positive, String negative) {
        contentView.setText(content);
        positiveButton.setText(positive);
        negativeButton.setText(negative);
        show();
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }
}
