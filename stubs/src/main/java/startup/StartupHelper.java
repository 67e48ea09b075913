// Stand-in for the maker's start-up library: when this process's start finished (after consent).
package startup;

import android.app.Application;
import android.os.SystemClock;

public final class StartupHelper {

    private static long startedAt;

    private StartupHelper() {
    }

    public static void init(Application app) {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static long getStartedAt() {
        return startedAt;
    }
}
