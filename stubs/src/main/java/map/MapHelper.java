// Stand-in for the maker's map library: shows a place in a map app.
package map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

public final class MapHelper {

    public static final MapHelper Companion = new MapHelper();

    /**
     * Opens a geo: link at lat,lng labelled address (any map app on the device answers it) and
     * reports the place to the callback.
     */
    public void showLocation(Context context, String lat, String lng, String address, boolean newTask,
                             DataCallback<MapAddressResultData> callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address == null ? "" : address) + ")"));
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no map app
        }
        if (callback != null) {
            MapAddressResultData data = new MapAddressResultData();
            callback.getData(data);
        }
    }

    /** The same helper under the name Java callers reach it by. */
    public static final class LocationAddressHelper {
        private LocationAddressHelper() {
        }

        /** Shows the place (see showLocation). */
        public static void requestAddress(Context context, String lat, String lng, String address, boolean newTask,
                                          DataCallback<MapAddressResultData> callback) {
            Companion.showLocation(context, lat, lng, address, newTask, callback);
        }
    }
}
