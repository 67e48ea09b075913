/*
 * Builds and shows the level-up card from a level, its name, the number of levels gained and the
 * link to the level page. show composes the title and detail strings and hands them to
 * AffairDialog.fill.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;

/** A level up: the new level and its name, how many levels were gained, and a button to the level page. */
public class LevelUpDialog extends AffairDialog {

    public LevelUpDialog(Activity activity) {
        super(activity);
    }

    public static class LevelUpDialogBuilder {
        private final Activity activity;
        private int level;
        private String levelName;
        /**
         * Stays 0 until set; a gain of zero or less leaves out the detail row.
         */
        private int upLevel;
        private String levelUpLink;

        private LevelUpDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public static LevelUpDialogBuilder create(Activity activity) {
            return new LevelUpDialogBuilder(activity);
        }

        public LevelUpDialogBuilder setLevel(int level, String levelName) {
            this.level = level;
            this.levelName = levelName;
            return this;
        }

        public LevelUpDialogBuilder setUpLevel(int upLevel) {
            this.upLevel = upLevel;
            return this;
        }

        public LevelUpDialogBuilder setLevelUpLink(String levelUpLink) {
            this.levelUpLink = levelUpLink;
            return this;
        }

        public LevelUpDialog show() {
            LevelUpDialog dialog = new LevelUpDialog(activity);
            // An upLevel of 2 gives a detail containing 2, while 0 gives null, which fill hides.
            String detail = upLevel > 0 ? "提升了" + upLevel + "级" : null;
            // With level 5 and name N, the title ends with "Lv.5 N".
            dialog.fill(null, "恭喜升级到Lv." + level + " " + levelName, detail, null, "查看等级", levelUpLink);
            dialog.show();
            return dialog;
        }
    }
}
