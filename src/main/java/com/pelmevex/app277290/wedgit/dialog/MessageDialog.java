package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A titled message with one button; the setters chain (two sets of names, as the callers spell them). */
public class MessageDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button button;

    private MessageDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        message = new TextView(context);
        button = new Button(context);
        root.addView(title);
        root.addView(message);
        root.addView(button);
        setContentView(root);
    }

    public static MessageDialog newInstance(Activity activity) {
        return new MessageDialog(activity);
    }

    public static MessageDialog create(Context context) {
        return new MessageDialog(context);
    }

    public MessageDialog title(String text) {
        title.setText(text);
        return this;
    }

    public MessageDialog message(String text) {
        message.setText(text);
        return this;
    }

    public MessageDialog buttonText(String text) {
        button.setText(text);
        return this;
    }

    public MessageDialog buttonTextColor(int color) {
        button.setTextColor(color);
        return this;
    }

    public MessageDialog onButtonClick(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    public MessageDialog setTitleText(String text) {
        return title(text);
    }

    public MessageDialog setContentText(String text) {
        return message(text);
    }

    public MessageDialog setContentTextColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public MessageDialog setConfirmText(String text) {
        return buttonText(text);
    }

    public MessageDialog setConfirmTextColor(int color) {
        return buttonTextColor(color);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        onButtonClick(listener);
    }
}
