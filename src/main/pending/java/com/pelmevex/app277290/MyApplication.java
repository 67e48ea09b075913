// Compile placeholder for the first-commit MyApplication.java, brought in on its own branch; delete it at the merge.
package com.pelmevex.app277290;

import android.app.Application;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    private static EventBus bus;

    public static synchronized EventBus getBus() {
        if (bus == null) bus = new EventBus();
        return bus;
    }
}
