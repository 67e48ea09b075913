/*
 * A message dialog from dialog_regist_bind_phone with scrollable text, a confirm button and a
 * cancel button. The constructor inflates the layout and binds the views. showWithTwoButtons or
 * showWithOneButton then fill the text, set which buttons are visible and show the dialog. Callers
 * attach click handlers through the getters. showInfo, getPositiveButton and getNegativeButton are
 * aliases for the two-button path.
 */
package com.pelmevex.app277290.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app277290.R;

public class ConfirmDialog extends Dialog {
    public TextView contentText;
    public Button confirmButton;
    public Button cancelButton;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /** The confirm button, under the name of the two-button callers. */
    public Button getPositiveButton() {
        return confirmButton;
    }

    /** The cancel button, under the name of the two-button callers. */
    public Button getNegativeButton() {
        return cancelButton;
    }

    //显示内容、确认按钮和取消按钮
    public void showInfo(String content, String positiveText, String negativeText) {
        // Same as showWithTwoButtons: positiveText labels the confirm button and negativeText
        // labels the cancel button.
        showWithTwoButtons(content, positiveText, negativeText);
    }

    //初始化 视图
    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentText = (TextView) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    //显示弹窗中的内容和两个按钮
    public void showWithTwoButtons(String content, String confirmText, String cancelText) {
        contentText.setText(content);
        // Lets long content scroll inside its TextView instead of being cut off at the view's
        // height.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        // Both buttons are made visible because an earlier showWithOneButton on the same instance
        // may have hidden the cancel button.
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    //显示弹窗中的内容和一个按钮
    public void showWithOneButton(String content, String confirmText) {
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the cancel button takes no space and the confirm button
        // is laid out alone.
        cancelButton.setVisibility(View.GONE);
        show();


    }

}
