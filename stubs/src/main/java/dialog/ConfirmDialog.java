// Stand-in for the maker's dialog library confirm dialog.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A titled message with an OK and a cancel button. */
public class ConfirmDialog extends Dialog {

    private final TextView message;
    private final Button ok;
    private final Button cancel;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(context);
        ok = new Button(context);
        cancel = new Button(context);
        root.addView(message);
        root.addView(ok);
        root.addView(cancel);
        setContentView(root);
    }

    public void setContent(String title, String content, String okText, String cancelText) {
        setTitle(title);
        message.setText(content);
        ok.setText(okText);
        cancel.setText(cancelText);
    }

    /** Shows content with the two button texts. */
    public void showInfo(String content, String okText, String cancelText) {
        message.setText(content);
        ok.setText(okText);
        cancel.setText(cancelText);
        show();
    }

    public Button getConfirmButton() {
        return ok;
    }

    public Button getOkButton() {
        return ok;
    }

    public Button getCancelButton() {
        return cancel;
    }

    public TextView getMessageView() {
        return message;
    }

    /** Title, content and the two buttons' texts (first: the confirming one). */
    public void showDialog(String title, String content, String firstText, String secondText) {
        setContent(title, content, firstText, secondText);
        show();
    }

    public Button getFirstButton() {
        return ok;
    }

    public Button getSecondButton() {
        return cancel;
    }

    /** Title, content and the two buttons' texts. */
    public void showInfo(String title, String content, String okText, String cancelText) {
        setContent(title, content, okText, cancelText);
        show();
    }
}
