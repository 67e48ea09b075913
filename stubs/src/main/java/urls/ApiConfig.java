// Stand-in for the maker's network library: the address of the app's backend.
package urls;

import com.pelmevex.app277290.base.retrofit.HostManager;

public final class ApiConfig {
    /** The host the app talks to (HostManager.HOST, from R.string.host). */
    public static String BASE_URL = HostManager.HOST;

    private ApiConfig() {
    }
}
