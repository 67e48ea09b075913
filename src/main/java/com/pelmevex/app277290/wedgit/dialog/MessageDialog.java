package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;

/** A message with a title and one confirm button; the setters chain. */
public class MessageDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView confirm;

    public MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_message);
        title = findViewById(R.id.tv_message_title);
        content = findViewById(R.id.tv_message_content);
        confirm = findViewById(R.id.tv_message_confirm);
    }

    public static MessageDialog create(Context context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public MessageDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public MessageDialog setContentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    public MessageDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public MessageDialog setConfirmTextColor(int color) {
        confirm.setTextColor(color);
        return this;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }
}
