// Stand-in for the maker's map library: opens a place in a map app.
package map;

import android.content.Context;

import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

public final class LocationAddressHelper {

    private LocationAddressHelper() {
    }

    public static void openLocation(Context context, String lat, String lng, String address, boolean newTask,
                                    DataCallback<MapAddressResultData> callback) {
        MapHelper.Companion.showLocation(context, lat, lng, address, newTask, callback);
    }
}
