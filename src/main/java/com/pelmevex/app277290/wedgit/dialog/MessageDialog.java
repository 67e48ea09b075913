package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A titled message with one button; the setters chain. */
public class MessageDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button button;

    private MessageDialog(Context activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        message = new TextView(activity);
        button = new Button(activity);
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

    public void setTitleText(String text) {
        title(text);
    }

    public void setContentText(String text) {
        message(text);
    }

    public void setButtonText(String text) {
        buttonText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        onButtonClick(listener);
    }

    public CharSequence getTitleText() {
        return title.getText();
    }

    public CharSequence getContentText() {
        return message.getText();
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
}
