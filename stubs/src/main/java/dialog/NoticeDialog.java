// Stand-in for the maker's dialog library: a notice with a title, a message and one button.
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** {@link #showInfo} fills and shows it; the caller decides what the button does. */
public class NoticeDialog extends TextDialog {

    public NoticeDialog(Context context) {
        super(context, true, false, false);
    }

    /** Title (hidden when empty), message and the button's text. */
    public void showInfo(String title, String message, String button) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmButton.setText(button);
        show();
    }

    public TextView getMessageView() {
        return messageView;
    }
}
