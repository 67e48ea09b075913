// Stand-in for the maker's dialog library: makes the app's progress dialogs.
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

    /** A progress dialog that the back key does not dismiss; callers set its style and message. */
    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static ProgressDialog createDialog(Context context) {
        return create(context);
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return create(context);
    }

    /** Whether the app's own progress dialogs are in use; the platform's are always available. */
    public static boolean isEnabled() {
        return true;
    }
}
