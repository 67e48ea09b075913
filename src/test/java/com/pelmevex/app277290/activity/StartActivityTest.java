/*
 * Runs the app's start through AppRunner against a local server: the launcher, then StartActivity,
 * then MainTabActivity, whose tab bar is built from the server's module list. Each test starts the
 * server, points the app at it and clears the login, and tearDown stops the server and clears the
 * login again so no user carries over. tabs reads the text of each tab-bar child in order, and
 * some tests follow the chain of screens that AppRunner records as started. The cases cover a
 * config update to the running home screen, a deep link, a server that is down, the session check
 * and the first-start privacy consent.
 */
package com.pelmevex.app277290.activity;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app277290.MainTabActivity;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.launch.AppRunner;
import com.pelmevex.app277290.wedgit.dialog.PrivacyDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import account.LoginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pref.PrefUtil;
import server.StandInServer;
import server.State;
import settings.AppSettings;

/** The start: launcher → StartActivity → MainTabActivity with the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; start returns it, and the base URL ends with a
        // slash.
        AppRunner.initApplication("http://127.0.0.1:" + StandInServer.start(0) + "/");
        LoginManager.getInstance().clearLogin();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    /**
     * Expects every child of the bar to be a TextView.
     */
    private static List<String> tabs(Activity main) {
        LinearLayout bar = main.findViewById(R.id.main_tab_bar);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) out.add(((TextView) bar.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void launcherOpensHomeWithServerTabs() {
        // A module added before launch shows up as a fifth tab after the default four.
        StandInServer.state().addModule("video", "视频");
        Activity top = new AppRunner().launch(null);
        assertTrue(top instanceof MainTabActivity);
        assertEquals("[首页, 论坛, 消息, 我的, 视频]", tabs(top).toString());
        // the first tab's page shows its title
        assertTrue(AppRunner.visibleTexts(top).contains("首页"));
        // The launch also leaves the settings initialized.
        assertTrue(AppSettings.getSettings().isSettingsInitialized());
    }

    @Test
    public void tabClickShowsThatPage() {
        MainTabActivity top = (MainTabActivity) new AppRunner().launch(null);
        ((LinearLayout) top.findViewById(R.id.main_tab_bar)).getChildAt(2).performClick();
        // Index 2 is the message tab in the order shown above.
        assertEquals(2, top.getCurrentTab());
        // 消息, logged out: the conversation list's empty state
        List<String> texts = AppRunner.visibleTexts(top);
        assertEquals("暂无内容", texts.get(0));
    }

    @Test
    public void updateConfigRebuildsTheRunningHomeTabs() {
        AppRunner runner = new AppRunner();
        MainTabActivity main = (MainTabActivity) runner.launch(null);
        // Index 1 is the forum module, so the rebuilt bar has three tabs.
        StandInServer.state().modules.remove(1);
        // StartActivity is sent again with update_config while the home screen is still running,
        // and the assertion reads the same main instance.
        Intent refresh = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("update_config", true);
        runner.start(refresh);
        runner.followStarts();
        // the running home screen got the new intent (SINGLE_TOP) and rebuilt its tabs
        assertEquals("[首页, 消息, 我的]", tabs(main).toString());
    }

    /** A link with the app not running: SchemeCenterActivity hands it to StartActivity, which opens the home screen, then the route. */
    @Test
    public void deepLinkOpensItsScreenOverTheHomeScreen() {
        AppRunner runner = new AppRunner();
        Activity top = runner.launch("pelmevex://meetradar?uid=3");
        assertTrue(top instanceof DatingRadarActivity);
        List<String> order = new ArrayList<>();
        // Collects the class of each started screen in the order AppRunner recorded them.
        for (int i = 0; i < runner.started().size(); i++) order.add(runner.started().get(i).get().getClass().getSimpleName());
        assertEquals("[SchemeCenterActivity, StartActivity, MainTabActivity, DatingRadarActivity]", order.toString());
        // Index 2 is the home screen; it keeps running with its four tabs underneath the routed
        // screen.
        MainTabActivity main = (MainTabActivity) runner.started().get(2).get();
        assertFalse(main.isFinishing());
        assertEquals(4, tabs(main).size());
    }

    @Test
    public void serverDownKeepsStoredConfig() throws IOException {
        // The first launch fetches and stores the config; the second, with the server stopped,
        // still builds four tabs from the stored copy.
        new AppRunner().launch(null);
        StandInServer.stop();
        Activity top = new AppRunner().launch(null);
        assertTrue(top instanceof MainTabActivity);
        assertEquals(4, tabs(top).size());
    }

    @Test
    public void knownTokenRefreshesUserUnknownTokenLogsOut() {
        // Token tok7 maps to uid 7 on the server, so the launch check succeeds and replaces the
        // stored name old with the server's name.
        StandInServer.state().users.put(7, new State.User(7, "小明", "a.png"));
        StandInServer.state().sessions.put("tok7", 7);
        LoginManager.getInstance().login(7, "tok7", "old", "");
        new AppRunner().launch(null);
        assertEquals("小明", LoginManager.getInstance().getUserName());

        // Token gone has no session on the server, so the next launch ends the login.
        LoginManager.getInstance().login(8, "gone", "x", "");
        new AppRunner().launch(null);
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void firstStartAsksConsentRefusingClosesAgreeingRecordsItAndGoesOn() {
        // Built directly rather than through AppRunner, so the latest dialog is the consent dialog
        // of a first start.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PrivacyDialog);
        ask.findViewById(R.id.tv_privacy_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // Refusing finishes the screen and leaves the stored consent false. The AppRunner launch
        // that follows reaches home with consent set both in memory and in storage.
        assertFalse(PrefUtil.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));

        assertTrue(new AppRunner().launch(null) instanceof MainTabActivity);
        assertTrue(AppSettings.isAgreePrivacy);
        assertTrue(PrefUtil.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
    }
}
