/*
 * Starts the live server through LiveTestSupport and launches the app with its create_live link
 * using AppRunner, then checks where the link leads. Signed in, the test starts a broadcast and
 * has a viewer enter over the server. It then ends the broadcast through back and the confirm
 * dialog, and follows the started intents to the summary. Signed out, the same link lands on
 * login. tearDown stops the server after each test.
 */
package com.pelmevex.app277290.activity.live;

import static com.pelmevex.app277290.activity.live.LiveTestSupport.VIEWER_TOKEN;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.post;
import static com.pelmevex.app277290.activity.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.launch.AppRunner;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Going live from the start: the app's create_live link opens the start-live screen, ending it opens the summary. */
@RunWith(RobolectricTestRunner.class)
public class LiveFromStartTest {

    @After
    public void tearDown() {
        // Stops the server after each test, whether or not it passed.
        LiveTestSupport.stop();
    }

    @Test
    public void createLiveLinkGoesLiveAndEndsOnSummary() throws IOException {
        LiveTestSupport.start(true);
        AppRunner runner = new AppRunner();
        // launch returns the activity that ends up on top after the link has been handled.
        Activity top = runner.launch("pelmevex://create_live");
        // The message is the actual class name, so a failure shows where the link led.
        assertTrue(top.getClass().getName(), top instanceof StartLiveActivity);
        StartLiveActivity live = (StartLiveActivity) top;
        // Waits for the bar's menu button to become enabled before reading the screen's texts.
        waitFor(() -> live.getBinding().includeBarPortraitStartlive.tvMenuBarStartlive.isEnabled());
        // All visible texts are joined into one string, so the room title can be found in any
        // view.
        assertTrue(String.join("|", AppRunner.visibleTexts(live)).contains("主播小王的直播间"));

        live.getBinding().btnStartStartlive.performClick();
        waitFor(live::isLiving);
        // A viewer enters live 1 through the server while the broadcast runs.
        post(VIEWER_TOKEN, "live/enter", "live_id", "1");
        // Back does not end the broadcast directly; it shows a confirm dialog, which is accepted
        // on the next line.
        live.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        waitFor(live::isFinishing);
        // followStarts opens the activities that were started and returns the one that ends up on
        // top.
        Activity summary = runner.followStarts();
        assertTrue(summary.getClass().getName(), summary instanceof LiveFinishActivity);
    }

    @Test
    public void createLiveSignedOutOpensLogin() throws IOException {
        LiveTestSupport.start(false);
        Activity top = new AppRunner().launch("pelmevex://create_live");
        // Signed out, the create_live link lands on login instead of the start-live screen.
        assertTrue(top.getClass().getName(), top instanceof LoginActivity);
    }
}
