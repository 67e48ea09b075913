/*
 * Shows a text in a full-screen black dialog as scrollable white text. setText has to be called
 * before the dialog is created, because onCreateDialog copies the text into its view only once.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A quoted text shown full screen; a tap closes it. */
public class DisplayTextDialog extends DialogFragment {

    /**
     * Never null, because setText turns null into an empty text.
     */
    private CharSequence text = "";

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public CharSequence getText() {
        return text;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ScrollView scroll = new ScrollView(requireContext());
        TextView tv = new TextView(requireContext());
        tv.setText(text);
        tv.setTextSize(20);
        // Text size 20 sp; the padding values are raw pixels, not dp.
        tv.setPadding(48, 48, 48, 48);
        tv.setTextColor(0xFFFFFFFF);
        // Only taps on the text view itself close the dialog.
        tv.setOnClickListener(v -> dismiss());
        scroll.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(scroll);
        return dialog;
    }
}
