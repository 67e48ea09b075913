/*
 * Holds a URL and a share entity given by setData. show builds a vertical dialog of plain text
 * views from them and keeps that dialog for getDialog.
 */
package com.pelmevex.app277290.wedgit.postview;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.webview.ShareEntity;

/** The post's share poster: its title, its text (unless the post hides it) and the poster page's address. */
public class NewSharePosterView {

    private String url;
    private ShareEntity share;
    private boolean hideContent;
    private Dialog dialog;

    public void setData(String url, ShareEntity share, boolean hideContent) {
        this.url = url;
        this.share = share;
        this.hideContent = hideContent;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(Activity activity) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        // With no share, only the link line is shown.
        if (share != null) {
            TextView title = new TextView(activity);
            title.setText(share.getTitle());
            box.addView(title);
            if (!hideContent) {
                TextView content = new TextView(activity);
                content.setText(share.getContent());
                box.addView(content);
            }
        }
        // The link line is always added; a null url shows as empty text.
        TextView link = new TextView(activity);
        link.setText(url);
        box.addView(link);
        // Each show builds a new dialog and replaces the one kept before, without dismissing it.
        dialog = new Dialog(activity);
        dialog.setContentView(box);
        dialog.show();
    }
}
