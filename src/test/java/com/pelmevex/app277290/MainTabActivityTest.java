/*
 * Tests how MainTabActivity handles the two restarts. A conflict restart comes from resuming any
 * screen while DeviceInfo's conflict flag is set; it is expected to clear the flag and show a
 * dialog whose positive button opens LoginActivity. An "account_removed" restart is expected to
 * show a toast and open LoginActivity, but only once. setUp and tearDown both clear the flag
 * because it is global and carries over between tests.
 */
package com.pelmevex.app277290;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app277290.activity.GuideActivity;
import com.pelmevex.app277290.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.DeviceInfo;

/** The conflict restart as the home screen takes it: MyApplication restarts it, it tells the user once and offers login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Before
    public void setUp() {
        DeviceInfo.setConflict(false);
    }

    @After
    public void tearDown() {
        DeviceInfo.setConflict(false);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void conflictRestartTellsOnceAndOffersLogin() {
        // Set before any screen resumes, so GuideActivity's first resume takes the conflict path.
        DeviceInfo.setConflict(true);
        // a screen resumes while the flag is set: MyApplication restarts the home screen
        Robolectric.buildActivity(GuideActivity.class).setup();
        // The restart intent is reused to build MainTabActivity, so the activity starts exactly as
        // that restart would start it.
        Intent restart = nextStarted();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, restart).setup().get();
        // Runs the work posted to the main looper, including showing the dialog, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("told once: the flag is cleared", DeviceInfo.isConflict());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the work posted by the click has started the login screen before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountRemovedRestartOpensLogin() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("account_removed", true)).setup().get();
        // Checked right after setup with no looper idle, unlike the conflict case.
        assertEquals("账号已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the flag is used up: a new intent without it opens nothing
        main.onNewIntent(new Intent(main, MainTabActivity.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
