// Stand-in for the maker's start-up library: what may start before privacy consent (analytics pre-init only).
package preinit;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public final class PreInitManager {

    private static final PreInitManager INSTANCE = new PreInitManager();

    private PreInitManager() {
    }

    public static PreInitManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        UMConfigure.preInit(app, app.getPackageName(), "official");
    }
}
