package com.pelmevex.app277290.base.retrofit;

import android.app.Application;

import com.pelmevex.app277290.R;

/** The backend's base URL, read from {@code R.string.host} (ends with '/'). */
public final class HostManager {

    /** Read from the resources when the class is first used; may be replaced before the client is built. */
    public static String HOST = application().getString(R.string.host);

    private HostManager() {
    }

    /** The running Application, for the classes here that need resources without being handed a Context. */
    static Application application() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Application) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Android runtime", e);
        }
        throw new IllegalStateException("HostManager used before the Application was created");
    }
}
