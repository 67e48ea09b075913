package com.pelmevex.app277290.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/**
 * The start: {@code main([link])} starts the stand-in server on 127.0.0.1 (the port R.string.host
 * names), launches the app from its manifest under Robolectric (optionally through a link of the
 * app's own scheme, e.g. {@code pelmevex://meetcharmrank?uid=1}), prints the texts the final screen
 * shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        // run() executes in Robolectric's class loader, with its own statics: hand the link over as a property
        if (args.length > 0 && !args[0].isEmpty()) System.setProperty("launch.link", args[0]);
        Result r = new JUnitCore().run(Request.method(Launch.class, "run"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon main thread behind; exec:java would wait for it forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        int port = StandInServer.start(StandInServer.DEFAULT_PORT);
        try {
            AppRunner.initApplication("http://127.0.0.1:" + port + "/");
            AppRunner runner = new AppRunner();
            Activity screen = runner.launch(System.getProperty("launch.link"));
            // let the screen's short delays (loading covers, animations) run out before it is read
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("screen: " + screen.getClass().getName());
            for (String text : AppRunner.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            File png = new File("target/screen.png");
            png.getParentFile().mkdirs();
            AppRunner.savePng(screen, png.getPath());
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            StandInServer.stop();
        }
    }
}
