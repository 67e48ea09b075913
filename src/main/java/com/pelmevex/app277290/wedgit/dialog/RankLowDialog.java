/*
 * Shows AffairDialog's notice for an action the user's level is too low for. The builder only
 * collects an icon and a level link; show creates the dialog, fills it with a fixed title, a
 * button labelled to upgrade and the link, and shows it in one step.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;

/** Too low a level for an action: the notice and a button to the level page. */
public class RankLowDialog extends AffairDialog {

    public RankLowDialog(Activity activity) {
        super(activity);
    }

    public static class RankLowDialogBuilder {
        private final Activity activity;
        private String icon;
        private String levelLink;

        private RankLowDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public static RankLowDialogBuilder create(Activity activity) {
            return new RankLowDialogBuilder(activity);
        }

        /** A picture URL, or the notice text itself. */
        public RankLowDialogBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public RankLowDialogBuilder setLevelLink(String levelLink) {
            this.levelLink = levelLink;
            return this;
        }

        public RankLowDialog show() {
            RankLowDialog dialog = new RankLowDialog(activity);
            // An icon starting with "http" goes in only as the picture, with a null text. Any
            // other icon is passed both as the picture and as the text, for example "升级到3级". A
            // null icon gives null for both.
            boolean isUrl = icon != null && icon.startsWith("http");
            dialog.fill(icon, "等级不足", isUrl ? null : icon, null, "去升级", levelLink);
            dialog.show();
            return dialog;
        }
    }
}
