/*
 * Tests the privacy settings screen, with MMKV initialised on the test application so switch
 * states go to and come from the default MMKV store. open() lays out the permission list at a
 * fixed size so view holders for all five rows exist before tests read them. The tests check the
 * two switches stored under not_save_search_history and not_save_read_history, each permission
 * row's state text, the settings intent from a row, and the guide page with its close button.
 */
package com.pelmevex.app277290.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.ToggleButton;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The privacy settings: two remembered switches, the permissions and their state, the guide. */
@RunWith(RobolectricTestRunner.class)
public class PrivateProtectActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before any screen opens, because both the activity and the assertions use
        // MMKV.defaultMMKV().
        MMKV.initialize(app);
    }

    private PrivateProtectActivity open() {
        ActivityController<PrivateProtectActivity> c = Robolectric.buildActivity(PrivateProtectActivity.class, new Intent(app, PrivateProtectActivity.class)).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_permission);
        // measure(0, 0) passes UNSPECIFIED specs. The 1080×3000 layout is tall enough for all five
        // rows; without it, findViewHolderForAdapterPosition returns null for rows never laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 3000);
        return c.get();
    }

    @Test
    public void switchesAreStoredAndReopenAsLeft() {
        PrivateProtectActivity a = open();
        ToggleButton search = a.findViewById(R.id.toggle_search_history);
        ToggleButton read = a.findViewById(R.id.toggle_read_history);
        // With nothing stored yet, the search switch starts off.
        assertFalse(search.isToggleOn());
        search.performClick();
        // Turning the search switch on writes true to its key only; the read key is still absent
        // and reads back as the default false.
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_read_history", false));

        // A second instance reads the stored values back: search on, read off.
        PrivateProtectActivity again = open();
        assertTrue(((ToggleButton) again.findViewById(R.id.toggle_search_history)).isToggleOn());
        assertFalse(((ToggleButton) again.findViewById(R.id.toggle_read_history)).isToggleOn());
        ((ToggleButton) again.findViewById(R.id.toggle_search_history)).performClick();
        // The default here is true, so reading false proves that switching off wrote an explicit
        // false.
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_search_history", true));
        // The toggle on the first screen still writes to the same shared store.
        read.performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_read_history", false));
    }

    @Test
    public void permissionRowsShowEachPermissionsStateAndOpenTheAppSettings() {
        // Only the camera is granted, so row 1 reads 已开启 while rows 0 and 4 offer 去设置.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PrivateProtectActivity a = open();
        assertEquals("允许\"" + a.getString(R.string.app_name) + "\"", ((TextView) a.findViewById(R.id.tv_allow_app)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_permission);
        assertEquals(5, rv.getAdapter().getItemCount());
        String[] state = new String[5];
        for (int i = 0; i < 5; i++) {
            state[i] = ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_right)).getText().toString();
        }
        assertEquals("音视频信息（摄像头）", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("去设置", state[0]);
        assertEquals("已开启", state[1]);
        assertEquals("去设置", state[4]);

        // Clicking a row opens the system details page for this package, built as "package:" +
        // package name.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void guideLinkOpensTheGuideWhichCloses() {
        PrivateProtectActivity a = open();
        a.findViewById(R.id.person_info_guide).performClick();
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), guide.getComponent().getClassName());

        // The guide is built from the captured intent, so it runs with exactly the extras the
        // screen sent.
        PersonInfoGuideActivity g = Robolectric.buildActivity(PersonInfoGuideActivity.class, guide).setup().get();
        g.findViewById(R.id.close_button).performClick();
        assertTrue(g.isFinishing());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
