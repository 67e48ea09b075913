// Stand-in for the share SDK: signs a user in on QQ, WeChat or Weibo and hands back the profile.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for the platforms' sign-in: the profile a platform returns is the one
 * {@link #setIdentity} was given (nobody sets one on a host, so the sign-in is cancelled).
 * Results arrive on the main thread.
 */
public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;
    public static final int ACTION_DELETE = 1;

    private static final Map<SHARE_MEDIA, Map<String, String>> IDENTITIES = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The profile the platform returns: uid, openid (WeChat), name, gender, iconurl. Null forgets it. */
    public static synchronized void setIdentity(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) IDENTITIES.remove(platform);
        else IDENTITIES.put(platform, new HashMap<>(profile));
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            Map<String, String> p = IDENTITIES.get(platform);
            profile = p == null ? null : new HashMap<>(p);
        }
        main.post(() -> {
            listener.onStart(platform);
            if (profile == null) listener.onCancel(platform, ACTION_GET_PROFILE);
            else listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }

    /** Forgets the platform's authorization (the stand-in keeps none); the listener (may be null) hears when done. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener != null) {
            main.post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
        }
    }
}
