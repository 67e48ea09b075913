package com.pelmevex.app277290.activity.weather;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.HttpUtil;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server for the app and waits for answers to reach the main thread. */
final class WeatherTestSupport {

    private WeatherTestSupport() {
    }

    static void startServer() throws IOException {
        HostManager.HOST = "http://127.0.0.1:" + StandInServer.start(0) + "/";
        HttpUtil.initRetrofit();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
