/*
 * Screen metric helpers that read the display metrics of the application context on every call,
 * shared through a lazily created instance. The first getInstance call fixes the context, and
 * later calls ignore their argument.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;

public class ScreenUtil {
    public Context appContext;
    public static ScreenUtil instance;

    public static ScreenUtil getInstance(Context appContext) {
        if (instance == null) {
            instance = new ScreenUtil(appContext);
        }
        return instance;
    }

    /**
     * 保存传入Context的ApplicationContext
     */
    public ScreenUtil(Context appContext) {

        // The instance is static, so keeping the application context means a passed activity is
        // not held beyond its lifetime.
        this.appContext = appContext.getApplicationContext();
    }

    // 将数值按屏幕宽度（以480为基准）缩放
    public int scaleToWidth(int value) {
        // Scales a size meant for a 480 px wide screen. For example, 100 on a 1080 px screen gives
        // 100*1080/480 = 225. Integer division truncates.
        return value * this.getScreenWidth() / 480;
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((dp * this.getDensity(appContext)) + 0.5);
    }

    public int dpToPxInt(int dp) {
        return (int) ((dp * this.getDensity(appContext)) + 0.5);
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int getWidthUnit() {
        // Gives the same result as scaleToWidth(100). A 1080 px screen gives 225.
        return this.getScreenWidth() * 100 / 480;
    }

    public int getDensityDpi() {
        return this.appContext.getResources().getDisplayMetrics().densityDpi;
    }

    public int getScreenHeight() {
        return this.appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return this.appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public float getXdpi() {
        return this.appContext.getResources().getDisplayMetrics().xdpi;
    }

    public float getYdpi() {
        return this.appContext.getResources().getDisplayMetrics().ydpi;
    }

    public int pxToDp(float px) {
        // For example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (int) ((px / ((double) this.getDensity(appContext))) + 0.5);
    }

    public int pxToDpInt(int px) {
        return (int) ((px / ((double) this.getDensity(appContext))) + 0.5);
    }
}
