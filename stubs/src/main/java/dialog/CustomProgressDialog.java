// Stand-in for the maker's dialog library: the app's progress dialog.
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** A progress dialog that the back key and outside taps do not dismiss. */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
