// Stand-in for the Umeng analytics SDK: a device id made once and kept on the device.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.UUID;

public final class UMConfigure {

    private static boolean preInited;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInited = true;
    }

    public static boolean isPreInited() {
        return preInited;
    }

    /** "" before preInit, as the SDK has no id then. */
    public static String getUMIDString(Context context) {
        if (!preInited || context == null) return "";
        android.content.SharedPreferences p = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String id = p.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("umid", id).apply();
        }
        return id;
    }
}
