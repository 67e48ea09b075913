// Stand-in for the maker's router library: shortcuts to the login screen and the map.
package router;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.DataCallback;
import map.MapHelper;

public final class Jumper {

    private Jumper() {
    }

    /** Opens the screen the app's route table gives for login. */
    public static void jumpLogin(Context context) {
        context.startActivity(new Intent(context, QfRouter.getRouteClass(QfRouterClass.Login)));
    }

    public static final class MapJumper {

        private MapJumper() {
        }

        /** Shows the place lat,lng named address in a map app and hands the place to the callback. */
        public static void jumpMap(Context context, String lat, String lng, String address, boolean newTask,
                                   DataCallback<MapAddressResultData> callback) {
            MapHelper.Companion.showLocation(context, lat, lng, address, newTask, callback);
        }
    }
}
