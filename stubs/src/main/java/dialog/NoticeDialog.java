// Stand-in for the maker's dialog library: a notice with a title, a message and one button.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** {@link #showInfo} fills and shows it; the caller decides what the button does. */
public class NoticeDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;

    public NoticeDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        messageView = new TextView(context);
        confirmButton = new Button(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(confirmButton);
        setContentView(root);
    }

    /** Title (hidden when empty), message and the button's text. */
    public void showInfo(String title, String message, String button) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmButton.setText(button);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }
}
