// Stand-in for the maker's location library: the service that locates the device once.
package location;

import android.content.Context;

public interface LocationService {

    /** Locates the device once; the listener hears the fix or why there is none (on the main thread). */
    void startLocation(Context context, LocationListener listener);
}
