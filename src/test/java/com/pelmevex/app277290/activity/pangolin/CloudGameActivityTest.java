/*
 * Launches the hot_games deep link with a signed-in user, then checks that the cloud game screen
 * is on top and that its web fragment's WebView has loaded the cloud game link held in
 * StandInServer's home state.
 */
package com.pelmevex.app277290.activity.pangolin;

import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevex.app277290.ScreenTestBase;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.webviewlibrary.SystemWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The cloud game page (hot_games, played_games links). */
@RunWith(RobolectricTestRunner.class)
public class CloudGameActivityTest extends ScreenTestBase<CloudGameActivity> {

    @Test
    public void hotGamesLinkSignedInShowsTheServersGamePage() {
        ScreenTestSupport.signIn(7, "小明");
        Activity top = new AppRunner().launch("pelmevex://hot_games?type=2");
        assertTrue(String.valueOf(top), top instanceof CloudGameActivity);
        CloudGameActivity games = (CloudGameActivity) top;
        // The fragment and its WebView are created after launch returns, so the main looper runs
        // until both exist before the URL is read.
        waitFor(() -> games.webFragment != null && ((SystemWebViewFragment) games.webFragment).webView != null);
        assertEquals(StandInServer.state().home.cloudGameLink, ((SystemWebViewFragment) games.webFragment).webView.getUrl());
    }
}
