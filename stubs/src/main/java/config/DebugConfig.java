// Stand-in for the maker's debug library: whether this is a debug build.
package config;

public final class DebugConfig {
    private DebugConfig() {
    }

    /** Release builds only here. */
    public static boolean isDebug() {
        return false;
    }
}
