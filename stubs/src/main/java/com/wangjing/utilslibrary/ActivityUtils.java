// Stand-in for the maker's utils library: the app context and the stack of live activities.
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {

    private static Application application;
    private static final List<Activity> STACK = new ArrayList<>();

    /** Keeps the application and follows activities from creation to destruction (newest last); once per application. */
    public static synchronized void init(Application app) {
        if (application == app) return;
        application = app;
        synchronized (STACK) {
            STACK.clear();
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                synchronized (STACK) {
                    STACK.remove(activity);
                    STACK.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed one is the top one
                synchronized (STACK) {
                    if (STACK.remove(activity)) STACK.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (STACK) {
                    STACK.remove(activity);
                }
            }
        });
    }

    /** The application; before {@link #init} the one the Android runtime reports. */
    /** The running application: the process's current one, else the one given to init. */
    public static Context getContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) return current;
        } catch (ReflectiveOperationException ignored) {
        }
        return application;
    }

    /** The newest live activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                Activity a = STACK.get(i);
                if (!a.isFinishing()) return a;
            }
        }
        return null;
    }

    /** The newest live activity of the class, or null. */
    public static Activity getActivity(Class<?> cls) {
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                Activity a = STACK.get(i);
                if (a.getClass() == cls && !a.isFinishing()) return a;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    /** Finishes every live activity of the class. */
    public static void finishActivity(Class<?> cls) {
        List<Activity> live;
        synchronized (STACK) {
            live = new ArrayList<>(STACK);
        }
        for (Activity a : live) {
            if (a.getClass() == cls) a.finish();
        }
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static int getActivityCount() {
        synchronized (STACK) {
            return STACK.size();
        }
    }

    /** True in the process named after the package (not in a ":push"-style side process). */
    public static boolean isMainProcess(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        return name == null || name.equals(context.getPackageName());
    }

    /** True when at most one live activity is in the stack (the caller is alone). */
    public static boolean isOnlyActivity() {
        synchronized (STACK) {
            int live = 0;
            for (Activity a : STACK) if (!a.isFinishing()) live++;
            return live <= 1;
        }
    }
}
