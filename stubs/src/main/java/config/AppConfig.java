// Stand-in for the maker's app-info library: the app's build constants.
package config;

public final class AppConfig {
    /** The maker's code of this app (0 here: no site-specific branches). */
    public static int appCode = 0;
}
