/*
 * Builds and shows the low-gold card. The title and button text are made from the gold name in the
 * app settings. The icon value becomes either the icon or the detail text, depending on whether it
 * is a URL.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;

import settings.AppSettings;

/** Too little gold: the notice and a button to the task center to earn more. */
public class GoldLowDialog extends AffairDialog {

    public GoldLowDialog(Activity activity) {
        super(activity);
    }

    public static class GoldLowDialogBuilder {
        private final Activity activity;
        private String icon;
        private String taskCenterLink;

        private GoldLowDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public static GoldLowDialogBuilder create(Activity activity) {
            return new GoldLowDialogBuilder(activity);
        }

        /** A picture URL, or the notice text itself. */
        public GoldLowDialogBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public GoldLowDialogBuilder setTaskCenterLink(String taskCenterLink) {
            this.taskCenterLink = taskCenterLink;
            return this;
        }

        public GoldLowDialog show() {
            GoldLowDialog dialog = new GoldLowDialog(activity);
            String gold = AppSettings.getInstance().getGoldName();
            // A value starting with "http" becomes the icon only. Any other non-empty value goes
            // to the detail row while fill hides the icon, and a null icon leaves both hidden.
            boolean isUrl = icon != null && icon.startsWith("http");
            // With a gold name G, the title is G followed by the shortage text, and the button is
            // the earn text followed by G.
            dialog.fill(icon, gold + "不足", isUrl ? null : icon, null, "去赚" + gold, taskCenterLink);
            dialog.show();
            return dialog;
        }
    }
}
