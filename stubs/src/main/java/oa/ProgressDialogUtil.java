// Stand-in for the maker's progress dialog helper.
package oa;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressDialogUtil {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
