// Stand-in for the maker's ad helper (an ad SDK): no ads in this build.
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public final class AdUtils {

    /** Whether ads show; off, as no ad SDK is in this build. */
    public static boolean enabled = false;

    private AdUtils() {
    }

    /** Would show the page's ad (ads) in the container under the ad slot; nothing without an SDK. */
    public static void showAd(Activity activity, List<ModuleItemEntity> ads, FrameLayout container, String slot) {
    }

    public static void release(View adView) {
    }
}
