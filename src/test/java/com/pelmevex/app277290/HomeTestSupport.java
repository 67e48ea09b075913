package com.pelmevex.app277290;

import android.view.View;

import com.pelmevex.app277290.launch.AppRunner;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import server.StandInServer;

/** For the home tests: the stand-in server, waiting for its answers, and what a view shows. */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    public static void startServer() throws IOException {
        AppRunner.initApplication("http://127.0.0.1:" + StandInServer.start(0) + "/");
    }

    /** Runs the main looper until the condition holds (at most ScreenTestSupport.WAIT_MS). */
    public static void waitUntil(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** The texts of the shown TextViews under v that are not blank, in layout order. */
    public static List<String> texts(View v) {
        return ScreenTestSupport.texts(v).stream().filter(t -> !t.trim().isEmpty()).collect(Collectors.toList());
    }

    /** Lays the view out at the screen's size, so lists make their rows. */
    public static void layout(View root) {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }
}
