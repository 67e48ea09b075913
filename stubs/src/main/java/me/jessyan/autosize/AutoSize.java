// Stand-in for me.jessyan:autosize (not on Maven Central): starts adapting every screen of the app.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    /** Reads the design size and follows every activity of this process. */
    public static void initCompatMultiProcess(Context context) {
        Application app = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance().init(app);
        app.registerActivityLifecycleCallbacks(config.callbacks());
    }
}
