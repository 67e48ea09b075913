package com.pelmevex.app277290;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app277290.launch.AppRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** For the home tests: the stand-in server, waiting for its answers, and what a view shows. */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    public static void startServer() throws IOException {
        AppRunner.initApplication("http://127.0.0.1:" + StandInServer.start(0) + "/");
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }

    /** The texts of the view and its children, in layout order (shown or not). */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Lays the view out at the screen's size, so lists make their rows. */
    public static void layout(View root) {
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }
}
