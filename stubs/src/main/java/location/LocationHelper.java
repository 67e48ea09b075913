// Stand-in for the maker's wrapper of the Gaode/Baidu location SDKs: keeps the key; one-shot locating from the device's last fix.
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.LocationResultEntity;


/**
 * One-shot locating through the device: the newest last-known fix of the system's providers,
 * turned into the nearest city of the SDK's offline city table (within 80 km). The answer reaches
 * the listener on the main thread.
 */
public final class LocationHelper implements LocationService {

    private static final LocationHelper INSTANCE = new LocationHelper();
    /** Province, city, latitude, longitude. */
    private static final Object[][] CITIES = {
            {"北京市", "北京市", 39.90, 116.41}, {"上海市", "上海市", 31.23, 121.47},
            {"广东省", "广州市", 23.13, 113.26}, {"广东省", "深圳市", 22.54, 114.06},
            {"广东省", "珠海市", 22.27, 113.58}, {"浙江省", "杭州市", 30.27, 120.16},
            {"浙江省", "宁波市", 29.87, 121.54}, {"江苏省", "南京市", 32.06, 118.80},
            {"江苏省", "苏州市", 31.30, 120.59}, {"四川省", "成都市", 30.57, 104.07},
            {"重庆市", "重庆市", 29.56, 106.55}, {"湖北省", "武汉市", 30.59, 114.31},
    };
    private static final double MAX_KM = 80;

    private String key;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** The service that locates the device. */
    public static LocationService getLocationService() {
        return INSTANCE;
    }

    public void init(Context context, String lbsKey) {
        key = lbsKey;
    }

    public String getKey() {
        return key;
    }

    @Override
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
        Object[] nearest = null;
        double best = MAX_KM;
        // Only the twelve cities of CITIES can be named here, and a fix farther than 80 km from
        // all of them is reported as an error. The Gaode and Baidu location SDKs locate afresh and
        // resolve the city for the fix themselves, while this stub only reads the providers'
        // cached last-known fixes.
        for (Object[] c : CITIES) {
            double km = km(fix.getLatitude(), fix.getLongitude(), (double) c[2], (double) c[3]);
            if (km <= best) {
                best = km;
                nearest = c;
            }
        }
        if (nearest == null) {
            post(listener, "无法识别所在城市", null);
            return;
        }
        result.setProvince((String) nearest[0]);
        result.setCity((String) nearest[1]);
        result.setAddress(nearest[0].equals(nearest[1]) ? (String) nearest[1] : nearest[0] + "" + nearest[1]);
        post(listener, null, result);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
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
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                listener.locationError(error);
            } else {
                listener.locationSuccess(result);
            }
        });
    }
}
