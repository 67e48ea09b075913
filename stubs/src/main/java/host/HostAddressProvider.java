// Stand-in for the maker's host library provider of the backend address.
package host;

import com.pelmevex.app277290.base.retrofit.HostManager;

/** The backend's base URL, for the web pages the app opens on it. */
public final class HostAddressProvider {

    private HostAddressProvider() {
    }

    /** The host setting, ending with '/'. */
    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    /** The same, as the debug screen shows it. */
    public static String getHost() {
        return HostManager.HOST;
    }
}
