// Stand-in for the maker's utils library: the application context and the stack of live activities.
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** {@link #init} registers lifecycle callbacks once; the stack then holds every created, not yet destroyed activity. */
public final class ActivityUtils {

    private static Application application;
    private static final List<Activity> STACK = new ArrayList<>();

    private ActivityUtils() {
    }

    public static synchronized void init(Application app) {
        if (application == app) return;
        application = app;
        STACK.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { synchronized (ActivityUtils.class) { STACK.add(a); } }
            @Override public void onActivityDestroyed(Activity a) { synchronized (ActivityUtils.class) { STACK.remove(a); } }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static synchronized Context getContext() {
        return application;
    }

    /** The most recently created live activity, or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            if (!STACK.get(i).isFinishing()) return STACK.get(i);
        }
        return null;
    }

    /** The newest live activity of the class, or null. */
    public static synchronized Activity getActivity(Class<?> cls) {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity a = STACK.get(i);
            if (a.getClass() == cls && !a.isFinishing()) return a;
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }
}
