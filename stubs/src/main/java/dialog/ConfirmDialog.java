// Stand-in for the maker's dialog library: a confirm dialog with a title, a message and one or two buttons.
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** {@link #setContent} fills title, message and both buttons; {@link #show(String, String, String)} shows one button. */
public class ConfirmDialog extends TextDialog {

    public ConfirmDialog(Context context) {
        super(context, true, false, true);
    }

    /** Title (hidden when empty), message, confirm text, cancel text. */
    public void setContent(String title, String message, String confirm, String cancel) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        confirmButton.setText(confirm);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    /** Shows title, message and a single button ({@link #getButton}). */
    public void show(String title, String message, String button) {
        setContent(title, message, button, null);
        show();
    }

    /** Shows the message alone with one button. */
    public void showInfo(String message, String button) {
        setContent(null, message, button, null);
        show();
    }

    /** The confirm button, under the other name callers use. */
    public Button getOkButton() {
        return confirmButton;
    }

    public Button getButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /** Title, content and the two buttons' texts (first: the confirming one). */
    public void showDialog(String title, String content, String firstText, String secondText) {
        setContent(title, content, firstText, secondText);
        show();
    }

    public Button getFirstButton() {
        return confirmButton;
    }

    public Button getSecondButton() {
        return cancelButton;
    }

    /** Title, content and the two buttons' texts. */
    public void showInfo(String title, String content, String okText, String cancelText) {
        setContent(title, content, okText, cancelText);
        show();
    }

    /** Shows content with the two button texts. */
    public void showInfo(String content, String okText, String cancelText) {
        setContent(null, content, okText, cancelText);
        show();
    }
}
