// Stand-in for the maker's dialog library: the form its plain text dialogs share (a title, a text, one or two buttons).
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a text under it and the buttons under that (with a cancel button: cancel, then confirm, side by side). */
public abstract class TextDialog extends Dialog {

    protected final TextView titleView;
    protected final TextView messageView;
    protected final Button confirmButton;
    /** Null in a one-button dialog. */
    protected final Button cancelButton;

    /** padded: 16dp around the content; centredTitle: the title centred; withCancel: a cancel button beside the confirm one. */
    protected TextDialog(Context context, boolean padded, boolean centredTitle, boolean withCancel) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (padded) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
        }
        titleView = new TextView(context);
        if (centredTitle) titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        cancelButton = withCancel ? new Button(context) : null;
        confirmButton = new Button(context);
        root.addView(titleView);
        root.addView(messageView);
        if (withCancel) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
        } else {
            root.addView(confirmButton);
        }
        setContentView(root);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
