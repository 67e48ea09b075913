/*
 * Dialog with one text field capped at 30 characters and OK and cancel buttons, whose clicks the
 * caller wires through the getters. showInfo fills the field, shows both buttons and opens the
 * keyboard 200 ms after the dialog appears. showOneBtn instead shows only a relabelled OK button
 * and makes the text scrollable.
 */
package com.pelmevex.app277290.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.wangjing.utilslibrary.ThreadUtil;

public class AddPicNoteDialog extends Dialog {

    private EditText et_note;

    private TextView mCancelButton;

    private TextView mOkButton;

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    public AddPicNoteDialog(Context context, int theme) {

        super(context, theme);
        init();
    }

    public AddPicNoteDialog(Context context) {

        this(context, R.style.DialogTheme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);
        et_note = (EditText) findViewById(R.id.et_note);
        // The length filter also applies to text set from code, so a 40-character note passed to
        // showInfo keeps only its first 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);
        mOkButton = (TextView) findViewById(R.id.ok);
        mCancelButton = (TextView) findViewById(R.id.cancel);
    }

    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        // The params object is the window's own, so a size set before show is still used when the
        // dialog appears, and this call relayouts a dialog that is already showing.
        this.onWindowAttributesChanged(params);
    }

    public void showInfo(String note) {
        et_note.setText(note);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // The delay lets the dialog window attach and take focus first, because a keyboard request
        // made right after show may not take effect.
        ThreadUtil.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        },200);
    }

    /**
     * Makes the field focusable, focuses it and asks the input method to show the keyboard; does
     * nothing if the field was never found.
     */
    public void showKeyboard() {
        if(et_note != null){
            /*设置可获得焦点*/
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            /*请求获得焦点*/
            et_note.requestFocus();
            /*调用系统输入法*/
            InputMethodManager inputManager = (InputMethodManager)et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_note, 0);
        }
    }

    public void showOneBtn(String note, String btnstr) {
        et_note.setText(note);
        // Lets a long note scroll inside the field, since this mode shows the text with one
        // button.
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(btnstr);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);

        show();
    }
}
