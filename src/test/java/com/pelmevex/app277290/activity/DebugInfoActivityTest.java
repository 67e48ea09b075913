/*
 * Tests the debug menu and the detail screen it opens. Menu rows start DebugDetailInfoActivity
 * with a type extra from 1 to 4, or start other tool screens. rows() idles, lays out and collects
 * every text of the detail list, and each assertion finds a label and reads the entry right after
 * it. Push state lives in static MyApplication fields, which tearDown resets so values do not leak
 * between tests. The location tests grant permission and give Robolectric's LocationManager a last
 * known position before opening section 4.
 */
package com.pelmevex.app277290.activity;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Setting.help.X5SettingActivity;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.util.crash.CrashListActivity;
import com.qianfanyun.base.util.PushTokenHelper;
import com.wangjing.utilslibrary.ActivityUtils;
import com.yc.monitorfilelib.FileExplorerActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug menu and its four detail sections, from the real values of the app and the device. */
@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityUtils.init(app);
        // A fixed host gives the basic section a known value to show, which the basic section test
        // reads back.
        HostManager.HOST = "http://127.0.0.1:18277/";
    }

    @After
    public void tearDown() {
        // These MyApplication fields are static, so they outlive the activity and would carry into
        // the next test unless reset here.
        MyApplication.pushStatus = false;
        MyApplication.pushErrStr = "";
        MyApplication.thirdPushToken = null;
        MyApplication.thirdPushTokenErr = null;
    }

    private static List<String> rows(DebugDetailInfoActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Lays the list out so its rows are bound children that texts can read.
        layout(rv);
        // Callers read a value as the entry after its label, at indexOf(label) + 1.
        return texts(rv);
    }

    private static String title(DebugDetailInfoActivity a) {
        return ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private DebugDetailInfoActivity detail(Integer type) {
        Intent i = new Intent(app, DebugDetailInfoActivity.class);
        // A null type leaves the extra out entirely, to exercise the screen's default section.
        if (type != null) i.putExtra("type", type);
        return Robolectric.buildActivity(DebugDetailInfoActivity.class, i).setup().get();
    }

    private String started(DebugInfoActivity menu, int rowId) {
        menu.findViewById(rowId).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Describes the started screen by class name, plus "#" and the type when a type extra is
        // present. For example, the device row gives DebugDetailInfoActivity's name followed by
        // "#2".
        return next.getComponent().getClassName() + (next.hasExtra("type") ? "#" + next.getIntExtra("type", 0) : "");
    }

    @Test
    public void menuRowsOpenTheirSections() {
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        String detail = DebugDetailInfoActivity.class.getName();
        assertEquals(detail + "#1", started(menu, R.id.rl_base_debuginfo));
        assertEquals(detail + "#2", started(menu, R.id.rl_device_debuginfo));
        assertEquals(detail + "#3", started(menu, R.id.rl_push_debuginfo));
        assertEquals(detail + "#4", started(menu, R.id.rl_baidu_lbs_debuginfo));
        assertEquals(X5SettingActivity.class.getName(), started(menu, R.id.rl_x5_setting));
        assertEquals(FileExplorerActivity.class.getName(), started(menu, R.id.rl_file_setting));
        assertEquals(CrashListActivity.class.getName(), started(menu, R.id.rl_error_log));
        // The finish row closes the menu itself rather than starting another screen.
        menu.findViewById(R.id.rl_finish_debuginfo).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void basicSectionShowsVersionsHostAndCloudContent() {
        List<String> rows = rows(detail(1));
        assertEquals("1", rows.get(rows.indexOf("内部版本号:") + 1));
        assertEquals("1.0.0", rows.get(rows.indexOf("外部版本号:") + 1));
        assertFalse(rows.get(rows.indexOf("渠道号:") + 1).isEmpty());
        assertEquals("http://127.0.0.1:18277/", rows.get(rows.indexOf("当前host地址:") + 1));
        assertEquals("千信", rows.get(rows.indexOf("当前聊天服务:") + 1));
        // cloud_content_open is 3: no label of its own
        assertEquals("All", rows.get(rows.indexOf("当前穿山甲集成:") + 1));
    }

    @Test
    public void aMissingTypeIsTheBasicSectionAndAnUnknownOneIsEmpty() {
        // With no type extra, the screen shows the basic section's title.
        assertEquals("基础信息", title(detail(null)));
        DebugDetailInfoActivity unknown = detail(9);
        // Type 9 matches no section, which gives an empty title and no rows.
        assertEquals("", title(unknown));
        assertTrue(rows(unknown).isEmpty());
    }

    @Test
    public void deviceSectionShowsTheSystem() {
        DebugDetailInfoActivity a = detail(2);
        assertEquals("设备信息", title(a));
        List<String> rows = rows(a);
        // These values come from Robolectric's Build fields, so the test follows whatever SDK it
        // runs on.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), rows.get(rows.indexOf("安卓版本:") + 1));
        assertEquals("Android " + Build.VERSION.RELEASE, rows.get(rows.indexOf("操作系统:") + 1));
        assertEquals(Build.MANUFACTURER, rows.get(rows.indexOf("手机厂商名称:") + 1));
    }

    @Test
    public void pushSectionShowsTokensAndCopiesThem() {
        // The token is set on the PushTokenHelper singleton before the activity opens, so it is
        // there when the rows are built.
        PushTokenHelper.INSTANCE.setToken("um-token-1");
        MyApplication.pushStatus = true;
        MyApplication.thirdPushToken = "xm-token-9";
        DebugDetailInfoActivity a = detail(3);
        assertEquals("友盟信息", title(a));
        List<String> rows = rows(a);
        assertEquals("um-token-1", rows.get(rows.indexOf("友盟的DeviceToken:") + 1));
        assertEquals("开启", rows.get(rows.indexOf("设备推送开启状态:") + 1));
        assertEquals("支持", rows.get(rows.indexOf("设备对厂商推送的支持情况:") + 1));
        assertEquals("xm-token-9", rows.get(rows.indexOf("厂商推送平台的token:") + 1));

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // With labels and values alternating, position 1 is the value row for the first token, the
        // one carrying its copy button.
        View copyRow = rv.getLayoutManager().findViewByPosition(1);   // the copy row of the umeng token
        copyRow.findViewById(R.id.btn_debug_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("um-token-1", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushSectionWithNotificationsOffAndNoVendorToken() {
        MyApplication.pushStatus = true;
        MyApplication.pushErrStr = "注册失败";
        MyApplication.thirdPushTokenErr = "不支持";
        // The NotificationManager shadow reports notifications as disabled. Even though pushStatus
        // is true, the status then reads as closed, with the reason and pushErrStr appended.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        List<String> rows = rows(detail(3));
        assertEquals("关闭 ==>手机系统通知权限未开启  注册失败", rows.get(rows.indexOf("设备推送开启状态:") + 1));
        assertEquals("不支持", rows.get(rows.indexOf("设备对厂商推送的支持情况:") + 1));
        // With thirdPushTokenErr set and no vendor token, the token label is left out entirely
        // rather than shown with an empty value.
        assertFalse(rows.contains("厂商推送平台的token:"));
    }

    @Test
    public void locationSectionWithoutPermissionSaysSo() {
        DebugDetailInfoActivity a = detail(4);
        assertEquals("百度定位", title(a));
        // Without the permission, a single message row is all the section shows.
        assertEquals("没有定位权限，请先打开定位权限~~", rows(a).get(0));
    }

    @Test
    public void locationSectionShowsWhereTheDeviceIs() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.55);
        fix.setLongitude(114.05);
        fix.setTime(System.currentTimeMillis());
        // Gives the GPS provider a last known position at latitude 22.55 and longitude 114.05 for
        // the section to read.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        DebugDetailInfoActivity a = detail(4);
        // The list reaches two entries only after a result arrives off the main thread, so the
        // test polls instead of idling once.
        waitFor(() -> a.getList().size() == 2);
        List<String> rows = rows(a);
        // Longitude comes first, then latitude, on two lines of a single value row.
        assertEquals("经度Longitude=>114.05\n纬度Latitude=>22.55", rows.get(rows.indexOf("经纬度:") + 1));
        assertEquals("广东省深圳市", rows.get(rows.indexOf("地址Address") + 1));
    }
}
