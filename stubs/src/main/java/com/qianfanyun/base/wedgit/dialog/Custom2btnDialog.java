// Stand-in for the maker's base-library dialog with a text and one or two buttons.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a text and up to two buttons. The showInfo methods fill it and show it; the buttons do
 * nothing until their listeners are set.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final Button okButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    /** The text and one button (the positive one). */
    public void showInfo(String content, String positive) {
        titleView.setVisibility(View.GONE);
        contentView.setText(content);
        okButton.setText(positive);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    /** A title, the text, the positive and the negative button. */
    public void showInfo(String title, String content, String positive, String negative) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        contentView.setText(content);
        okButton.setText(positive);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(negative);
        show();
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public Button getPositiveButton() {
        return okButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
