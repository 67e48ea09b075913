// Stand-in for me.jessyan:autosize (not on Maven Central): the configuration and the screens it adapts.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The design width comes from the manifest meta-data "design_width_in_dp"; without it screens keep the system density. */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private int designWidthInDp;
    private onAdaptListener listener;
    private final Map<Activity, Boolean> excluded = Collections.synchronizedMap(new WeakHashMap<>());

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Application app) {
        application = app;
        designWidthInDp = 0;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener l) {
        listener = l;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return listener;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public void setExcluded(Activity activity, boolean exclude) {
        excluded.put(activity, exclude);
    }

    /** Before each screen shows: the listener first, then the density for the design width. */
    void adapt(Activity activity) {
        if (listener != null) listener.onAdaptBefore(activity, activity);
        // Every activity gets the design-width density here, even one implementing CustomAdapt,
        // unlike AndroidAutoSize, which uses that screen's own size.
        if (designWidthInDp > 0 && !Boolean.TRUE.equals(excluded.get(activity))) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            float density = dm.widthPixels / (float) designWidthInDp;
            dm.density = density;
            // scaledDensity simply equals density here; AndroidAutoSize keeps the user's font
            // scale.
            dm.scaledDensity = density;
            dm.densityDpi = (int) (density * 160);
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }

    Application.ActivityLifecycleCallbacks callbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            // Adapts only on creation; AndroidAutoSize adapts again in onActivityStarted.
            @Override public void onActivityCreated(Activity activity, Bundle bundle) { adapt(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { excluded.remove(activity); }
        };
    }
}
