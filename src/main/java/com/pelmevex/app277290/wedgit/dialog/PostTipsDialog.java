/*
 * Builds a dialog from a layout resource through a Builder. The builder records the layout id,
 * whether the dialog can be cancelled, view-id and text pairs, and buttons with their listeners;
 * create applies them in that order to a new dialog. Texts are applied before buttons, so a view
 * listed in both ends up with the button's text. create returns the dialog without showing it.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;

import java.util.ArrayList;
import java.util.List;

/** A dialog built from a layout: texts set by view id and buttons with their click listeners. */
public class PostTipsDialog extends Dialog {

    private PostTipsDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * The dialog can be cancelled unless the caller says otherwise.
         */
        private boolean cancelable = true;
        /**
         * Each entry is {view id, text}, and each button entry is {view id, text, listener}.
         * Entries keep call order, so a later entry for the same id wins.
         */
        private final List<Object[]> texts = new ArrayList<>();
        private final List<Object[]> buttons = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder text(int viewId, String text) {
            texts.add(new Object[]{viewId, text});
            return this;
        }

        public Builder button(int viewId, String text, View.OnClickListener listener) {
            buttons.add(new Object[]{viewId, text, listener});
            return this;
        }

        public PostTipsDialog create() {
            PostTipsDialog dialog = new PostTipsDialog(context);
            // The layout is set before the views are looked up. Each id given must exist in it and
            // be a TextView, which includes Button.
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            for (Object[] t : texts) {
                ((TextView) dialog.findViewById((Integer) t[0])).setText((String) t[1]);
            }
            for (Object[] b : buttons) {
                TextView button = dialog.findViewById((Integer) b[0]);
                button.setText((String) b[1]);
                // A null listener leaves the button with no click action.
                button.setOnClickListener((View.OnClickListener) b[2]);
            }
            return dialog;
        }
    }
}
