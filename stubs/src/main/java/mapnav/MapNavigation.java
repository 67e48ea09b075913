// Stand-in for the maker's map navigation library.
package mapnav;

public final class MapNavigation {

    private MapNavigation() {
    }

    /** Opens a place in a map app (the map library's helper). */
    public static final class LocationAddressHelper {
        private LocationAddressHelper() {
        }

        public static void openLocation(android.content.Context context, String lat, String lng, String address, boolean newTask,
                                        callback.DataCallback<com.qianfanyun.base.entity.MapAddressResultData> callback) {
            map.LocationAddressHelper.openLocation(context, lat, lng, address, newTask, callback);
        }
    }
}
