// Stand-in for the maker's wrapper of the Gaode/Baidu location SDKs: keeps the key; no location is read.
package location;

import android.content.Context;

public final class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    private String key;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String lbsKey) {
        key = lbsKey;
    }

    public String getKey() {
        return key;
    }
}
