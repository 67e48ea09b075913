package com.pelmevex.app277290.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.lifecycle.ViewModelProvider;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Setting.SettingsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about-us page: rows from the server's answer, guarded logo and copyright taps, the rows' targets. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends SettingsTestBase {

    /**
     * The view model factory keeps the first Application it is given in a static field; each test
     * has a new Application, so the factory is made afresh (a real process has one Application).
     */
    @Before
    public void freshViewModelFactory() throws ReflectiveOperationException {
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * setup() takes the screen through create, start and resume. The answer arrives on the main
     * looper, so the wait runs that looper until the name row has text; only then are the rows
     * filled.
     */
    private AboutUsActivity open() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, new Intent(app, AboutUsActivity.class)).setup().get();
        waitFor(() -> text(a, R.id.name_text).length() > 0);
        return a;
    }

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the page started last (the view model starts pages from the application). */
    private static Intent started() {
        // Gives null when the screen started nothing, which the tests check with assertNull. Each
        // call returns the next started intent, so a test reads one result after each tap.
        return nextStarted();
    }

    /**
     * The clicks run back to back and the clock does not move between them, so they count as one
     * quick series.
     */
    private static void tap(AboutUsActivity a, int id, int times) {
        for (int i = 0; i < times; i++) a.findViewById(id).performClick();
    }

    @Test
    public void rowsComeFromTheServersAnswer() {
        server().aboutUs.put("app_name", "测试站");
        server().aboutUs.put("company", "测试公司");
        AboutUsActivity a = open();
        assertEquals("测试站", text(a, R.id.name_text));
        assertEquals("测试公司", text(a, R.id.company_text));
        assertEquals("0551-12345678", text(a, R.id.contact_text));
        assertEquals("support@example.com", text(a, R.id.support_email_text));
        assertEquals("Copyright © 2024 本地站点 版权所有", text(a, R.id.copyright_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.website_row).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.contact_row).getVisibility());
        assertTrue(!a.mLoadingView.isShowing());
    }

    @Test
    public void emptyFieldsHideTheirRowsAndTheCopyrightFallsBackToTheApps() {
        server().aboutUs.put("company", "");
        server().aboutUs.put("contact", "");
        server().aboutUs.put("bottom_text", "");
        AboutUsActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.company_row).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.support_email_row).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.website_row).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.contact_row).getVisibility());
        assertEquals(a.getString(R.string.about_copyright), text(a, R.id.copyright_text));
    }

    @Test
    public void fiveQuickLogoTapsOpenTheDebugMenuFourDoNot() {
        AboutUsActivity a = open();
        tap(a, R.id.logo_image, 4);
        assertNull(started());
        tap(a, R.id.logo_image, 1);
        Intent menu = started();
        assertEquals(app.getPackageName() + ".activity.DebugInfoActivity", menu.getComponent().getClassName());

        tap(a, R.id.copyright_text, 4);
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(a, R.id.copyright_text, 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("版本 "));
    }

    /**
     * The agreement and privacy addresses come from settings, so they are loaded before the screen
     * opens. The feedback, share and contact targets come from the server's default answer.
     */
    @Test
    public void rowsOpenTheirTargets() {
        server().settings.put("agreement_url", "http://127.0.0.1/agreement");
        server().settings.put("privacy_url", "http://127.0.0.1/privacy");
        loadSettings();
        AboutUsActivity a = open();

        a.findViewById(R.id.agreement_row).performClick();
        assertEquals("http://127.0.0.1/agreement", started().getStringExtra("url"));
        a.findViewById(R.id.privacy_row).performClick();
        assertEquals("http://127.0.0.1/privacy", started().getStringExtra("url"));
        a.findViewById(R.id.feedback_row).performClick();
        Intent feedback = started();
        assertEquals(app.getPackageName() + ".webviewlibrary.SystemWebviewActivity", feedback.getComponent().getClassName());
        assertEquals("https://www.example.com/feedback", feedback.getStringExtra("url"));

        a.findViewById(R.id.share_button).performClick();
        Intent share = started();
        // The share row wraps its send intent in a chooser, so the text is read from the inner
        // intent stored under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("本地站点 https://www.example.com/app", send.getStringExtra(Intent.EXTRA_TEXT));

        a.findViewById(R.id.contact_row).performClick();
        assertEquals("tel:0551-12345678", started().getDataString());

        a.findViewById(R.id.support_email_row).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@example.com", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * isNewer compares each part of the version as a number. For "1.10" against "1.9", 10 is more
     * than 9, so it is newer. "1.0" and "1.0.0" count as equal, so neither is newer.
     */
    @Test
    public void updateRowSaysNewestUnlessTheServerHasAHigherVersion() {
        AboutUsActivity a = open();
        a.findViewById(R.id.update_row).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertTrue(com.binding.AboutUsViewModel.isNewer("1.10", "1.9"));

        // A second screen is opened after the server's latest version is raised. It reads the new
        // answer, and this time the update row starts a VIEW intent for the download address.
        server().aboutUs.put("latest_version", "1.2.0");
        AboutUsActivity b = open();
        b.findViewById(R.id.update_row).performClick();
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.example.com/app/download", download.getDataString());
        assertTrue(!com.binding.AboutUsViewModel.isNewer("1.0", "1.0.0"));
    }

    /**
     * The settings are loaded, but no agreement address was set. The agreement row then only shows
     * a no-content toast and starts nothing.
     */
    @Test
    public void agreementRowWithoutAPageSaysSo() {
        loadSettings();
        AboutUsActivity a = open();
        a.findViewById(R.id.agreement_row).performClick();
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }
}
