// Stand-in for the bank's route SDK.
package ccb;

import android.content.Context;
import android.widget.Toast;

/** The bank SDK is not in this build: opening it says so. */
public final class CcbHelper {

    private static final CcbHelper INSTANCE = new CcbHelper();

    public static CcbHelper getInstance() {
        return INSTANCE;
    }

    public void openCcb(Context context, int uid) {
        Toast.makeText(context, "暂不支持建行服务", Toast.LENGTH_SHORT).show();
    }

    public void startRoute(Context context, int type) {
        Toast.makeText(context, "暂不支持建行服务", Toast.LENGTH_SHORT).show();
    }
}
