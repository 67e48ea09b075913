// Stand-in for the maker's host library provider of the backend address.
package host;

import com.pelmevex.app277290.base.retrofit.HostManager;

/** The backend address the app talks to. */
public final class HostAddressProvider {

    private HostAddressProvider() {
    }

    /** The host setting, ending with '/'. */
    public static String getHost() {
        return HostManager.HOST;
    }
}
