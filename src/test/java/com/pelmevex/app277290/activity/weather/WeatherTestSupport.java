package com.pelmevex.app277290.activity.weather;

import com.pelmevex.app277290.ScreenTestSupport;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server for the app and waits for answers to reach the main thread. */
final class WeatherTestSupport {

    private WeatherTestSupport() {
    }

    static void startServer() throws IOException {
        ScreenTestSupport.startServer();
    }

    /** Runs the main looper until the condition holds (at most ScreenTestSupport.WAIT_MS). */
    static void waitUntil(BooleanSupplier condition) {
        ScreenTestSupport.waitFor(condition);
    }
}
