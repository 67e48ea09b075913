/*
 * Hosts DataListFragment for user 101 inside a bare AppCompatActivity and checks the tips and mask
 * status it picks, along with what it shows, for three viewers: a signed-in viewer with a seeded
 * profile, a signed-in viewer without one, and a viewer who is signed out. Profiles come from
 * seedProfile and sign-in from signIn. Both run before host(), so the fragment's first load
 * already sees them.
 */
package com.pelmevex.app277290.fragment.person;

import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.activity.My.PersonProfileTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import event.PhotoChangedEvent;

/**
 * The dating profile tab of user 101's home page: what shows and what a tap on a hidden photo
 * says, as the viewer's own join state and sign-in decide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DataListFragmentTest extends PersonProfileTestBase {

    /**
     * Adds the fragment with commitNow so it is attached at once, then runs the looper until
     * makeFriendsData arrives; every assertion reads fields that this load fills.
     */
    private DataListFragment host(int uid) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Set before the fragment is added, so its layout inflates under an AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        DataListFragment f = DataListFragment.newInstance(uid);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> f.makeFriendsData != null);
        return f;
    }

    @Test
    public void joinedViewerSeesPhotosDeclarationAndDetails() {
        seedProfile(101, "喜欢旅行和摄影");
        seedProfile(102, "");
        signIn(102, "老街口");
        DataListFragment f = host(101);
        assertEquals(0, f.tipsStatus);
        assertEquals(3, f.maskStatus);
        assertEquals("喜欢旅行和摄影", f.tv_declaration.getText().toString());
        assertEquals(View.VISIBLE, f.ll_jiaoyou_photo.getVisibility());
        assertEquals("共1张", f.tv_photo_num.getText().toString());
        assertEquals("男", f.tv_gender.getText().toString());
        assertEquals("31岁", f.tv_age.getText().toString());
    }

    @Test
    public void changedPhotosReloadWithoutDoublingThePhotosTheViewerGets() {
        seedProfile(101, "喜欢旅行和摄影");
        seedProfile(102, "");
        signIn(102, "老街口");
        DataListFragment f = host(101);
        // Clearing the field gives waitFor something to watch: it becomes non-null again only when
        // the event has triggered a fresh load.
        f.makeFriendsData = null;
        MyApplication.getBus().post(new PhotoChangedEvent());
        waitFor(() -> f.makeFriendsData != null);
        // A single photo after the reload, as 共1张 showed before it, means the reload replaced the
        // list instead of adding to it.
        assertEquals(1, f.attachesList.size());
    }

    @Test
    public void viewerWithoutAProfileIsAskedToCompleteTheirs() {
        seedProfile(101, "喜欢旅行和摄影");
        // User 102 signs in here but has no seeded profile, unlike the joined-viewer case.
        signIn(102, "老街口");
        DataListFragment f = host(101);
        assertEquals(3, f.tipsStatus);
        assertEquals(2, f.maskStatus);
        shadowOf(android.os.Looper.getMainLooper()).idle();   // a tap of an earlier test is no longer debounced
        f.tv_more.performClick();
        assertTrue(f.twoButtonDialog.isShowing());
        assertEquals("查看隐藏信息，需要先完善自己的资料哦！", f.twoButtonDialog.getMessageView().getText().toString());
    }

    @Test
    public void signedOutViewerIsAskedToLogIn() {
        seedProfile(101, "喜欢旅行和摄影");
        // Only user 101 is seeded and nobody signs in, so the fragment loads as it does for a
        // signed-out viewer.
        DataListFragment f = host(101);
        assertEquals(4, f.tipsStatus);
        shadowOf(android.os.Looper.getMainLooper()).idle();   // a tap of an earlier test is no longer debounced
        f.tv_more.performClick();
        assertEquals("想看隐藏信息，也先登录下嘛~", f.twoButtonDialog.getMessageView().getText().toString());
    }
}
