// Stand-in for the maker's utils library: the application context and the activity stack.
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** {@link #init} records the application and follows its activities as they are created and destroyed. */
public class ActivityUtils {
    private static Application application;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void init(Application app) {
        if (application == app) return;
        application = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { ACTIVITIES.remove(a); ACTIVITIES.add(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
        });
    }

    public static Context getContext() {
        return application;
    }

    /** The most recently created or resumed activity that is not destroyed, or null. */
    public static Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }
}
