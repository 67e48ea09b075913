// Stand-in for the maker's loading library: a dialog shown while work runs.
package loading;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
