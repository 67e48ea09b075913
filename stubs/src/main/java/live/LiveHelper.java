// Stand-in for the maker's live library entry that opens the app's start-live screen.
package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;

import router.QfRouter;

/** Opens the screens of the live library through the app's router. */
public final class LiveHelper {

    public static final LiveHelper INSTANCE = new LiveHelper();

    private LiveHelper() {
    }

    /** The host's start-live screen (the app maps QfRouterClass.StartLiveActivity). */
    public void openCreateLive(Context context) {
        Intent intent = new Intent(context, QfRouter.getRouteClass(QfRouterClass.StartLiveActivity));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
