/*
 * Builds a vertical list of tappable text items in a dialog: copy link first, then the blacklist
 * and remove-fan items the builder's flags allow, and cancel last. Builder collects the flags and
 * build copies them into final fields. showShare rebuilds the list on each call and shows the
 * dialog, and each action item closes the panel before calling the listener. getItemTexts and
 * clickItem read and tap whatever items the last showShare built, matching them by their text.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import share.ShareDialogListener;

/**
 * The share panel of a user's home page: copy the link (the platform SDKs are not in this build)
 * and the actions the builder allowed: add to or remove from the blacklist, remove a fan.
 */
public class ShareDialog extends Dialog {
    private final boolean showBlacklist;
    private final boolean showUnfollow;
    private final boolean showReport;
    private final boolean showAdmin;
    private final boolean showRemoveFans;
    private boolean followed;
    private ShareDialogListener listener;
    private final LinearLayout root;

    private ShareDialog(Builder builder) {
        super(builder.context);
        this.showBlacklist = builder.showBlacklist;
        this.showUnfollow = builder.showUnfollow;
        this.showReport = builder.showReport;
        this.showAdmin = builder.showAdmin;
        this.showRemoveFans = builder.showRemoveFans;
        // followed starts from the builder's showUnfollow flag, and setFollowed can overwrite it
        // later.
        this.followed = builder.showUnfollow;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setOnShareItemClickListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Both setters write the same listener field, so whichever is called last wins.
     */
    public void setOnShareOptionListener(share.ShareOptionListener listener) {
        this.listener = listener;
    }

    /** Shows the panel for entity (what is shared) and local (the in-app actions). */
    public void showShare(final ShareEntity entity, final LocalShareEntity local, Object extra) {
        // Clearing first keeps repeated calls from stacking items, so the list always matches the
        // latest entity and local.
        root.removeAllViews();
        // The entity must be non-null by the time this is tapped: its title labels the clip and
        // its link is the copied text.
        addItem("复制链接", v -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(entity.getTitle(), entity.getLink()));
            Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        if (showBlacklist) {
            // A null local counts as not blacklisted, so the add item shows.
            if (local != null && local.isInBlacklist()) {
                addItem("移出黑名单", v -> {
                    // The panel closes first; with no listener set, a tap only closes it.
                    dismiss();
                    if (listener != null) listener.onRemoveBlacklist();
                });
            } else {
                addItem("加入黑名单", v -> {
                    dismiss();
                    if (listener != null) listener.onAddBlacklist();
                });
            }
        }
        if (showRemoveFans) {
            addItem("移除粉丝", v -> {
                dismiss();
                if (listener != null) listener.onRemoveFans();
            });
        }
        // Cancel is always added last, so with every flag off the list is just copy link and
        // cancel.
        addItem("取消", v -> dismiss());
        show();
    }

    /** Shows the panel for a page (a forum board): as {@link #showShare}. */
    public void share(ShareEntity entity, LocalShareEntity local, Object extra) {
        showShare(entity, local, extra);
    }

    private void addItem(String text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // Padding is 14dp converted to pixels: at density 2 that is 28 px on each side.
        int pad = Math.round(getContext().getResources().getDisplayMetrics().density * 14);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(click);
        root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The texts of the panel's items, in order. */
    public java.util.List<String> getItemTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // addItem is the only code that adds children to root, so every child is a TextView and
        // the cast holds.
        for (int i = 0; i < root.getChildCount(); i++) {
            texts.add(((TextView) root.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Clicks the item with text (as a user's tap). */
    public boolean clickItem(String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            TextView item = (TextView) root.getChildAt(i);
            // The first item whose text has the same characters wins, and its performClick result
            // is returned. The method returns false when nothing matches, and a null text throws.
            if (text.contentEquals(item.getText())) {
                return item.performClick();
            }
        }
        return false;
    }

    /**
     * Only forwards to Builder, so its setters return the Builder type.
     */
    public static class ShareDialogBuilder extends Builder {
        public ShareDialogBuilder(Context context, int from) {
            super(context, from);
        }
    }

    public static class Builder {
        final Context context;
        final int from;
        boolean showBlacklist;
        boolean showUnfollow;
        boolean showReport;
        boolean showAdmin;
        boolean showRemoveFans;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        /**
         * Each setter returns the builder for chaining; showBlacklist, showUnfollow and showReport
         * just call the matching set method.
         */
        public Builder setShowBlacklist(boolean show) { showBlacklist = show; return this; }
        public Builder showBlacklist(boolean show) { return setShowBlacklist(show); }
        public Builder showUnfollow(boolean show) { return setShowUnfollow(show); }
        public Builder showReport(boolean show) { return setShowReport(show); }
        public Builder setShowUnfollow(boolean show) { showUnfollow = show; return this; }
        public Builder setShowReport(boolean show) { showReport = show; return this; }
        public Builder setShowAdmin(boolean show) { showAdmin = show; return this; }
        public Builder setShowRemoveFans(boolean show) { showRemoveFans = show; return this; }

        /**
         * The flags are copied when build runs, so changing the builder afterwards does not affect
         * a dialog already built.
         */
        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
