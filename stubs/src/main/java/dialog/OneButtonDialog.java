// Stand-in for the maker's dialog library: a title, a text and one button.
package dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class OneButtonDialog extends TextDialog {

    public OneButtonDialog(Context context) {
        super(context, false, true, false);
    }

    /** Fills and shows the dialog. */
    public void showInfo(String title, String content, String button) {
        titleView.setText(title);
        messageView.setText(content);
        confirmButton.setText(button);
        show();
    }

    public TextView getContentView() {
        return messageView;
    }

    public Button getOkButton() {
        return confirmButton;
    }
}
