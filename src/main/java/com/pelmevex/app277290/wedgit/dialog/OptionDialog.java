/*
 * Builds a small number-entry dialog in code: a title, a numeric field with a page-number hint,
 * and a row of cancel and confirm texts. No listeners are set here. Callers reach the views
 * through the getters, read the field and wire the buttons themselves.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A small input dialog: a title, one number field, and confirm/cancel (the post's "jump to page"). */
public class OptionDialog extends Dialog {

    private final TextView title;
    private final EditText input;
    private final TextView confirm;
    private final TextView cancel;

    public OptionDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        input = new EditText(context);
        // The numeric input type limits the keyboard to digits; the caller still has to parse the
        // text, which may be empty.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("请输入页数");
        LinearLayout buttons = new LinearLayout(context);
        cancel = new TextView(context);
        cancel.setText("取消");
        confirm = new TextView(context);
        confirm.setText("确定");
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(title);
        // The field spans the full width, while the title and buttons wrap their content.
        box.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(buttons);
        setContentView(box);
    }

    public TextView getTitleView() { return title; }

    public EditText getInputView() { return input; }

    /**
     * Returns the same field as getInputView.
     */
    public EditText getEditText() { return input; }

    public TextView getConfirmView() { return confirm; }

    public TextView getCancelView() { return cancel; }
}
