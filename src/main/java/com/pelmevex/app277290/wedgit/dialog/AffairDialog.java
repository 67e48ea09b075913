/*
 * Builds the shared notice card from the dialog_affair layout. The constructor binds the views and
 * wires close and action; fill then sets the content and the link before the caller shows the
 * card. The link sits in a field that the action button reads at click time, so a later fill
 * changes where the button goes.
 */
package com.pelmevex.app277290.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.JumpUtils;

/**
 * The card the affair notices share: an optional icon, a title, a detail, a note and one action
 * button that opens the notice's link and closes the card.
 */
public class AffairDialog extends Dialog {

    public final Activity activity;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView detailView;
    public final TextView descriptionView;
    public final Button actionButton;
    public String link;

    public AffairDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_affair);
        iconView = findViewById(R.id.imv_icon);
        titleView = findViewById(R.id.tv_title);
        detailView = findViewById(R.id.tv_detail);
        descriptionView = findViewById(R.id.tv_description);
        actionButton = findViewById(R.id.btn_action);
        // The close icon only dismisses and never opens the link.
        findViewById(R.id.imv_close).setOnClickListener(v -> dismiss());
        actionButton.setOnClickListener(v -> {
            // An empty or null link still dismisses the card, without opening anything.
            if (!TextUtils.isEmpty(link)) {
                JumpUtils.openUrl(this.activity, link, false);
            }
            dismiss();
        });
        setCanceledOnTouchOutside(true);
    }

    public void fill(String icon, String title, String detail, String description, String button, String link) {
        this.link = link;
        // Only values starting with "http" load as images, and anything else hides the icon.
        // GoldLowDialog can therefore pass its notice text here without it showing as an icon.
        if (TextUtils.isEmpty(icon) || !icon.startsWith("http")) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(icon).into(iconView);
        }
        setText(titleView, title);
        setText(detailView, detail);
        setText(descriptionView, description);
        // The button text is set even when empty, and the button is never hidden.
        actionButton.setText(button);
    }

    private static void setText(TextView view, String text) {
        // Empty or null text hides the row entirely rather than leaving a blank gap.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
