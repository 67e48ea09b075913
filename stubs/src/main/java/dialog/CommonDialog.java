// Stand-in for the maker's dialog library: a plain message dialog with one confirm button.
package dialog;

import android.content.Context;

/** Shown by {@link #setContent}: title, message and the confirm button's text. */
public class CommonDialog extends ConfirmDialog {

    public CommonDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setContent(String title, String message, String confirm) {
        show(title, message, confirm);
    }
}
