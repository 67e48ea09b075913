// Stand-in for the maker's location library (a map SDK's one-shot locating and reverse geocoding).
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/**
 * One-shot locating through the device: the newest last-known fix of the system's providers,
 * turned into a city by the system geocoder. The answer reaches the listener on the main thread.
 */
public final class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void startLocation(Context context, LocationListener listener) {
        Context app = context.getApplicationContext();
        Location fix;
        try {
            fix = lastFix(app);
        } catch (SecurityException e) {
            post(listener, "没有定位权限", null);
            return;
        }
        if (fix == null) {
            post(listener, "暂时无法获取位置", null);
            return;
        }
        LocationResultEntity result = new LocationResultEntity();
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        try {
            List<Address> found = new Geocoder(app, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty() || found.get(0).getLocality() == null) {
                post(listener, "无法识别所在城市", null);
                return;
            }
            result.setProvince(found.get(0).getAdminArea());
            result.setCity(found.get(0).getLocality());
        } catch (Exception e) {
            post(listener, "无法识别所在城市", null);
            return;
        }
        post(listener, null, result);
    }

    @SuppressLint("MissingPermission")
    private static Location lastFix(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private void post(LocationListener listener, String error, LocationResultEntity result) {
        main.post(() -> {
            if (result == null) {
                listener.locationError(error);
            } else {
                listener.locationSuccess(result);
            }
        });
    }
}
