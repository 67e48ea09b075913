/*
 * Robolectric tests of MyApplication's start-up and lifecycle: privacy consent gating lateInit,
 * the route table, what the activity callbacks do when a screen resumes or the app leaves the
 * foreground, the move of old user rows at start, and logout when no screen is open. setUp resets
 * the static flags the tests steer (conflict, showAd and the config timestamps), since statics
 * persist across tests. nextStarted drains the queue of started activities until it finds one for
 * the requested class, so unrelated starts are ignored.
 */
package com.pelmevex.app277290;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app277290.activity.GuideActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.StartActivity;
import com.pelmevex.app277290.activity.Forum.ForumPlateActivity;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.qianfan.qfim.core.MessageManager;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Arrays;

import account.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import config.DeviceInfo;
import db.UserDataStore;
import novel.NovelFragmentManager;
import pref.PrefUtil;
import router.QfRouter;
import router.RouteRegistry;
import settings.AppSettings;

/** The start: privacy consent, the route table, and what the activity callbacks do on resume and on return. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private MyApplication app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        DeviceInfo.setConflict(false);
        MyApplication.showAd = true;
        MyApplication.mIsConfigFirstConfig = true;
        // A value of 0 puts the last config update far in the past; the three-hour tests overwrite
        // it and also set mIsConfigFirstConfig to false.
        MyApplication.mConfigLastUpdateTime = 0L;
    }

    @After
    public void tearDown() {
        DeviceInfo.setConflict(false);
        MyApplication.mIsConfigFirstConfig = true;
    }

    // --- privacy consent gates lateInit ---

    @Test
    public void withoutConsentLateInitDoesNotRun() {
        // No consent has been stored, so neither the IM manager nor the novel manager is expected
        // to hold the app as its context.
        assertFalse(AppSettings.isAgreePrivacy);
        assertNotSame(app, MessageManager.INSTANCE.getContext());
        assertNotSame(app, NovelFragmentManager.getInstance().getContext());
    }

    @Test
    public void storedConsentRunsLateInitOnStart() {
        PrefUtil.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        // onCreate is called again by hand because the application was already created before this
        // test wrote the preference.
        app.onCreate();
        assertTrue(AppSettings.isAgreePrivacy);
        assertSame(app, MessageManager.INSTANCE.getContext());
        assertEquals("demo_277290", MessageManager.INSTANCE.getAppKey());
        // cloud_content_open 3 starts the novel part with the ids of SDK_CSJ_Setting.json
        assertSame(app, NovelFragmentManager.getInstance().getContext());
        assertEquals("5000000", NovelFragmentManager.getInstance().getAppId());
    }

    // --- the route table ---

    @Test
    public void routeTableMapsNamesToClasses() {
        assertSame(MainTabActivity.class, QfRouter.getRouteClass(QfRouterClass.MainTabActivity));
        assertSame(LoginActivity.class, QfRouter.getRouteClass(QfRouterClass.Login));
        assertSame(StartActivity.class, QfRouter.getRouteClass(QfRouterClass.StartActivity));
        assertSame(GuideActivity.class, QfRouter.getRouteClass(QfRouterClass.GuideActivity));
        assertSame(HomeFragment.class, QfRouter.getRouteClass(QfRouterClass.HomeFragment));
        // Every route name must resolve to a class, and every name except Login must match its
        // class's simple name; Login maps to LoginActivity.
        for (QfRouterClass name : QfRouterClass.values()) {
            Class<?> c = QfRouter.getRouteClass(name);
            assertNotNull(name.name(), c);
            if (name != QfRouterClass.Login) assertEquals(name.name(), c.getSimpleName());
        }
    }

    @Test
    public void forumPlateRouteIsRemovedFromTheRegistry() {
        // ForumPlateActivity's entry is expected to be missing, while the entry for LoginActivity
        // is still present.
        assertNull(RouteRegistry.INSTANCE.get(ForumPlateActivity.class.getSimpleName()));
        assertSame(LoginActivity.class, RouteRegistry.INSTANCE.get("LoginActivity"));
    }

    // --- activity callbacks ---

    @Test
    public void conflictOnResumeRestartsMainTab() {
        DeviceInfo.setConflict(true);
        Robolectric.buildActivity(GuideActivity.class).setup();
        Intent restart = nextStarted(MainTabActivity.class);
        assertNotNull(restart);
        // Masks out just these two flags, so any other flags on the intent do not affect the
        // check.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, restart.getFlags() & flags);
    }

    @Test
    public void noConflictNoRestart() {
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertNull(nextStarted(MainTabActivity.class));
    }

    @Test
    public void foregroundAfterThreeHoursOpensStartToUpdateConfig() {
        MyApplication.mIsConfigFirstConfig = false;
        // Three hours and one minute ago is past the limit, so the screen's resume is expected to
        // open StartActivity with "update_config".
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 3 * 3600 * 1000L - 60_000L;
        Robolectric.buildActivity(GuideActivity.class).setup();
        Intent start = nextStarted(StartActivity.class);
        assertNotNull(start);
        assertTrue(start.getBooleanExtra("update_config", false));
    }

    @Test
    public void foregroundWithinThreeHoursKeepsTheScreen() {
        MyApplication.mIsConfigFirstConfig = false;
        // One minute inside the three hours, so no StartActivity is expected.
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 3 * 3600 * 1000L + 60_000L;
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertNull(nextStarted(StartActivity.class));
    }

    @Test
    public void onlyTheFirstScreenOfAReturnCountsAsForeground() {
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        ActivityController<GuideActivity> first = Robolectric.buildActivity(GuideActivity.class).setup();
        // config goes stale while the app is in front: a second screen is no return
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis() - 4 * 3600 * 1000L;
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(nextStarted(StartActivity.class));
        // Two screens are started and none stopped, giving a count of 2; stopping the first screen
        // leaves 1.
        assertEquals(2, app.getActivityCount());
        first.pause().stop();
        assertEquals(1, app.getActivityCount());
    }

    @Test
    public void backgroundTimeIsStored() {
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        long before = System.currentTimeMillis();
        // Stopping the only screen brings the count to 0, which is when a time no earlier than
        // before is expected under "new_foreground_time".
        c.pause().stop();
        assertEquals(0, app.getActivityCount());
        assertTrue(PrefUtil.getInstance().getLong("new_foreground_time", 0L) >= before);
    }

    // --- the database move at start ---

    @Test
    public void oldUserRowsMoveToTheUserTableAtStart() {
        UserDataEntity u = new UserDataEntity();
        u.setUid(7);
        u.setUsername("老用户");
        // Inserted before onCreate so the start-up move finds the row, empties the old table and
        // copies the user across.
        UserDataStore.getOldUserDao().insertAll(Arrays.asList(u));
        app.onCreate();
        assertTrue(UserDataStore.getOldUserDao().loadAll().isEmpty());
        assertEquals("老用户", UserDataStore.getUserDao().loadAll().get(0).getUsername());
    }

    @Test
    public void kickedWithNoScreenOpenLogsOut() {
        LoginManager.getInstance().login(7, "tok7", "小明", "");
        // No activity is open, so the kick is expected to log out directly; the idle that follows
        // runs any posted work first.
        app.showLogoutDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance().isLogin());
    }

    private Intent nextStarted(Class<?> target) {
        Intent i;
        // Each call removes an intent from the queue, so intents skipped here are consumed and
        // later calls do not see them.
        while ((i = shadowApp.getNextStartedActivity()) != null) {
            if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }
}
