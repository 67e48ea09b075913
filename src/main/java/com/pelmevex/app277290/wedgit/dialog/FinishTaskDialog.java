/*
 * Builds and shows the finished-task card through a builder. The setters collect the title,
 * detail, description and cash-out link; show creates the dialog, fills it with no icon and a
 * fixed cash-out label, and shows it. Every call to show creates a new dialog.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;

/** A finished task: its title, what was earned, a cheer and a button to cash out. */
public class FinishTaskDialog extends AffairDialog {

    public FinishTaskDialog(Activity activity) {
        super(activity);
    }

    /**
     * Values left unset stay null, and AffairDialog.fill hides the rows for them.
     */
    public static class FinishTaskDialogBuilder {
        private final Activity activity;
        private String title;
        private String detail;
        private String description;
        private String cashOutLink;

        private FinishTaskDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public static FinishTaskDialogBuilder create(Activity activity) {
            return new FinishTaskDialogBuilder(activity);
        }

        public FinishTaskDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FinishTaskDialogBuilder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public FinishTaskDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public FinishTaskDialogBuilder setCashOutLink(String cashOutLink) {
            this.cashOutLink = cashOutLink;
            return this;
        }

        public FinishTaskDialog show() {
            FinishTaskDialog dialog = new FinishTaskDialog(activity);
            // A null icon hides the icon view. The button opens cashOutLink, or only closes the
            // card when that link is empty.
            dialog.fill(null, title, detail, description, "去提现", cashOutLink);
            dialog.show();
            return dialog;
        }
    }
}
