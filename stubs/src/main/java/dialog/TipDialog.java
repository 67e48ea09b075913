// Stand-in for the maker's dialog library: a tip with a title, a text, a confirm and a cancel button.
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TipDialog extends TextDialog {

    public TipDialog(Context context) {
        super(context, false, true, true);
    }

    /** Fills the tip and shows it. */
    public void setContent(String title, String content, String confirm, String cancel) {
        titleView.setText(title);
        messageView.setText(content);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        show();
    }

    public TextView getContentView() {
        return messageView;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
