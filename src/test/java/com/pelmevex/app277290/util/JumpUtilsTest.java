/*
 * Tests deep links of the pelmevex scheme in an app started by AppRunner against StandInServer. On
 * a cold start, a link must bring up MainTabActivity as well as the routed screen on top. On a
 * warm start, a link sent to SchemeCenterActivity must add exactly two started screens. The
 * JumpUtils tests check return codes and started intents: jumpDialogSlef starts the screen itself
 * and returns null; jumpByUrl returns 1 and opens login when logged out, and 0 once logged in;
 * jump on a blank route returns 2; buildIntent copies query parameters into extras.
 */
package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.activity.DatingRadarActivity;
import com.pelmevex.app277290.activity.Forum.Forum_AllActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.My.BlackListActivity;
import com.pelmevex.app277290.launch.AppRunner;

import java.io.IOException;

import account.LoginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StandInServer;

/** Deep links of the app's own scheme, through SchemeCenterActivity and JumpUtils. */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {

    @Before
    public void setUp() throws IOException {
        // The port returned by StandInServer.start(0) becomes the app's base URL, and each test
        // starts logged out.
        AppRunner.initApplication("http://127.0.0.1:" + StandInServer.start(0) + "/");
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void deepLinkWithAppNotRunningStartsAppThenOpensRoute() {
        AppRunner runner = new AppRunner();
        Activity top = runner.launch("pelmevex://meetradar");
        StringBuilder seen = new StringBuilder();
        // The started class names serve only as the failure message if the top screen is wrong.
        for (int i = 0; i < runner.started().size(); i++) seen.append(runner.started().get(i).get().getClass().getSimpleName()).append(' ');
        assertTrue(seen.toString(), top instanceof DatingRadarActivity);
        // the home screen was opened first, under the routed screen
        boolean home = false;
        for (int i = 0; i < runner.started().size(); i++) home |= runner.started().get(i).get() instanceof MainTabActivity;
        assertTrue(home);
    }

    @Test
    public void deepLinkWithAppRunningRoutesAtOnce() {
        AppRunner runner = new AppRunner();
        // Starts the app without a link; before is the number of screens started so far.
        runner.launch(null);
        int before = runner.started().size();
        // The link names SchemeCenterActivity as its class explicitly, as a view intent from
        // outside would reach it.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("pelmevex://allforum?pagettitle=全部版块"))
                .setClassName(RuntimeEnvironment.getApplication(), "com.pelmevex.app277290.activity.SchemeCenterActivity");
        runner.start(link);
        // Follows the chain of starts to the screen that ends on top.
        Activity top = runner.followStarts();
        assertTrue(top instanceof Forum_AllActivity);
        assertEquals("全部版块", top.getIntent().getStringExtra("pagettitle"));
        // no second start screen: SchemeCenterActivity, then the routed screen
        assertEquals(before + 2, runner.started().size());
    }

    @Test
    public void routeStartingItsOwnScreenReturnsNoIntent() {
        Activity a = new AppRunner().launch(null);
        assertNull(JumpUtils.jumpDialogSlef(a, "pelmevex://blackList", null));
        assertEquals(BlackListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openUrlAsksForLoginWhenRequired() {
        Activity a = new AppRunner().launch(null);
        // Login is required and nobody is logged in, so the call returns 1 and starts
        // LoginActivity instead of the route.
        assertEquals(1, JumpUtils.jumpByUrl(a, "pelmevex://meetradar", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After login the same call returns 0 and opens the radar. The login is cleared again so
        // it does not outlive the test.
        LoginManager.getInstance().login(1, "t", "u", "");
        assertEquals(0, JumpUtils.jumpByUrl(a, "pelmevex://meetradar", true));
        assertEquals(DatingRadarActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        LoginManager.getInstance().clearLogin();
    }

    @Test
    public void emptyRouteOpensNothing() {
        Activity a = new AppRunner().launch(null);
        // A route of only spaces returns 2 and starts nothing.
        assertEquals(2, JumpUtils.jump(a, "  ", false));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buildIntentCarriesExtrasOfTheRoute() {
        Activity a = new AppRunner().launch(null);
        Intent i = JumpUtils.buildIntent(a, "pelmevex://allforum?pagettitle=版块", null);
        assertEquals(Forum_AllActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("版块", i.getStringExtra("pagettitle"));
    }
}
