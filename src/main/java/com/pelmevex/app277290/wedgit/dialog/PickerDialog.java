package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

/** The editor's value picker frame (the screen fills and shows it). */
public class PickerDialog extends Dialog {
    public PickerDialog(Context context) {
        super(context);
    }
}
