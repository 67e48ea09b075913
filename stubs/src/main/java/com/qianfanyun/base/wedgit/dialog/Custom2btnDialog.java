// Stand-in for the maker's base library dialog with a message and two buttons.
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An optional title and a message over a negative and a positive button; callers set the buttons' click listeners. */
public class Custom2btnDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button negative;
    private final Button positive;

    public Custom2btnDialog(Context context) {
        this(context, 0);
    }

    public Custom2btnDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.GONE);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        positive = new Button(context);
        buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public Button getNegativeButton() {
        return negative;
    }

    public Button getPositiveButton() {
        return positive;
    }

    public TextView getMessageView() {
        return message;
    }

    /** Sets the message and the button texts, then shows the dialog. */
    public void showInfo(String content, String positiveText, String negativeText) {
        negative.setVisibility(View.VISIBLE);
        message.setText(content);
        positive.setText(positiveText);
        negative.setText(negativeText);
        show();
    }

    /** Sets the message and the confirm / cancel texts, then shows the dialog. */
    public void setContent(String content, String confirmText, String cancelText) {
        showInfo(content, confirmText, cancelText);
    }

    public Button getConfirmButton() {
        return positive;
    }

    public Button getCancelButton() {
        return negative;
    }

    public TextView getContentTextView() {
        return message;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public Button getOkButton() {
        return positive;
    }

    /** The message and only the positive button, then shows the dialog. */
    public void showInfo(String content, String positiveText) {
        showInfo(content, positiveText, null);
        negative.setVisibility(View.GONE);
    }

    /** A title, the message, the positive and the negative button, then shows the dialog. */
    public void showInfo(String titleText, String content, String positiveText, String negativeText) {
        title.setText(titleText);
        title.setVisibility(View.VISIBLE);
        showInfo(content, positiveText, negativeText);
    }
}
