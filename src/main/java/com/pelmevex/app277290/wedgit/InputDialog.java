/*
 * A dialog from dialog_input_custom with a text field and confirm and cancel buttons. The
 * constructor binds the views. Callers put handlers on the buttons through the getters, call
 * showWithButtons to label and show the dialog, and read the typed value with getInputText.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app277290.R;

public class InputDialog extends Dialog {

    public EditText input;//输入内容
    public Button confirmButton;
    public Button cancelButton;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public String getInputText() {
        // Returns null only when the layout has no view with id content. Otherwise it returns the
        // current text, which may be empty.
        return input != null ? input.getText().toString() : null;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    //初始化 视图
    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        input = (EditText) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    //设置两个按钮的文字并显示弹窗
    public void showWithButtons(String confirmText, String cancelText) {
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        // Both buttons are made visible on each show, whatever their visibility was before.
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

}
