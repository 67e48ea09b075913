package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.texts;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.fragment.gift.GiftListFragment;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import server.StandInServer;
import server.State;

/**
 * A user's popularity lists (this week's and all time), computed by the server from the dating
 * gifts given (to user 101: 50 from 102 and 20 from 103 this week, 200 from 104 a month ago), and
 * the summary bar of the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PopularityListActivityTest {

    @Before
    public void setUp() throws IOException {
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ScreenTestSupport.startServer();
        State st = StandInServer.state();
        // The state is seeded while holding its lock, so the clock swap and the three gifts happen
        // as one step. The rules test below holds the same lock to hold back the server's first
        // answer.
        synchronized (st) {
            st.dating.addGift(102, 101, "玫瑰", 50);
            st.dating.addGift(103, 101, "玫瑰", 20);
            // The L makes the arithmetic long: 30 × 86,400,000 ms = 2,592,000,000, which is above
            // Integer.MAX_VALUE (2,147,483,647) and would overflow as int.
            long monthAgo = System.currentTimeMillis() - 30L * 86400_000;
            // The clock is replaced only for the 200 gift from user 104, which is stamped a month
            // ago. The next line restores the live clock, so gifts sent during a test, as in the
            // second test, land in the current week.
            st.dating.clock = () -> monthAgo;
            st.dating.addGift(104, 101, "蛋糕", 200);
            st.dating.clock = System::currentTimeMillis;
        }
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    private PopularityListActivity open(int uid) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PopularityListActivity.class).putExtra("uid", uid);
        return Robolectric.buildActivity(PopularityListActivity.class, i).setup().get();
    }

    /**
     * Finds the page by its "position" argument rather than by pager index. It lays out the
     * RecyclerView so its children exist, and returns their texts flattened as rank, name, amount.
     * It throws if no fragment for that position has been created yet.
     */
    private static List<String> rows(PopularityListActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftListFragment && f.requireArguments().getInt("position") == position) {
                RecyclerView rv = f.requireView().findViewById(R.id.rv_content);
                layout(rv);
                return texts(rv);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anotherUsersListsAndMyStandingOnEach() {
        signIn(102, "老街口");
        PopularityListActivity a = open(101);
        // User 102 gave 50, so the bar shows 50 once the first answer arrives.
        waitFor(() -> "50".contentEquals(a.tv_num.getText()));
        assertTrue(shown(a, R.id.rl_bottom_layout));
        assertEquals("我", a.tv_name.getText().toString());
        assertEquals("您是TA的第一守护", a.tv_content.getText().toString());
        assertTrue(shown(a, R.id.imv_vip));
        assertEquals(List.of("1", "老街口", "50 人气", "2", "晴天", "20 人气"), rows(a, 0));

        a.vp_content.setCurrentItem(1);   // 总榜: the gift of a month ago counts
        // On the all-time page user 102 is second behind 200. The gap is one more than the
        // difference: 200 − 50 + 1 = 151.
        waitFor(() -> "距离上一名还差151人气".contentEquals(a.tv_content.getText()));
        assertEquals(List.of("1", "阿飞", "200 人气", "2", "老街口", "50 人气", "3", "晴天", "20 人气"), rows(a, 1));
        assertEquals("周榜", a.tabLayout.getTab(0).getText().toString());
    }

    @Test
    public void aGiftSentFromTheAppJoinsTheList() {
        signIn(105, "木子");
        // This screen takes the uid as a String extra, unlike the int extra used by open().
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", "101");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, i).setup().get();
        home.sendGift();
        // Runs the pending dialog transaction so the "gift" fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        GiftDialog gifts = (GiftDialog) home.getSupportFragmentManager().findFragmentByTag("gift");
        // Waits until the dialog's grid has loaded three gifts before clicking the first.
        waitFor(() -> gifts.getGiftList() != null && gifts.getGiftList().getChildCount() == 3);
        gifts.getGiftList().getChildAt(0).performClick();   // 玫瑰
        waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        PopularityListActivity a = open(101);
        // User 105 sent a single gift, so the bar reads 1 and the new row is ranked third at "1
        // 人气".
        waitFor(() -> "1".contentEquals(a.tv_num.getText()));
        assertEquals(List.of("1", "老街口", "50 人气", "2", "晴天", "20 人气", "3", "木子", "1 人气"), rows(a, 0));
    }

    @Test
    public void myOwnListHasNoSupportBar() {
        signIn(101, "山间小溪");
        PopularityListActivity a = open(101);
        // Asserted right after setup with no wait: on the user's own list the bar is already gone.
        assertEquals(View.GONE, a.rl_bottom_layout.getVisibility());
    }

    @Test
    public void signedOutTheBarAsksToLogInAndSupportOpensLogin() {
        PopularityListActivity a = open(101);
        waitFor(() -> shown(a, R.id.tv_nologin_text));
        assertEquals("登录后为TA助力，人气越高排名越靠前", a.tv_nologin_text.getText().toString());
        assertEquals(View.GONE, a.tv_num.getVisibility());
        a.ll_go_support.performClick();
        // Signed out, support starts LoginActivity and leaves this screen open.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void signedInSupportReturnsOkAndTheRulesOpenOnceKnown() {
        signIn(103, "晴天");
        PopularityListActivity a;
        // While the state's lock is held, the server's first answer cannot complete. So url is
        // still null and clicking the rules link starts nothing.
        synchronized (StandInServer.state()) {   // no rules page before the first answer
            a = open(101);
            a.tv_right.performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // A non-null url marks the arrival of the first answer.
        waitFor(() -> a.url != null);
        // User 103 is second on the weekly page behind 50: 50 − 20 + 1 = 31.
        assertEquals("距离上一名还差31人气", a.tv_content.getText().toString());
        a.tv_right.performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(StandInServer.baseUrl() + "wap/popularity-rule", web.getStringExtra("url"));
        // Signed in, support ends the screen with RESULT_OK instead of opening login.
        a.ll_go_support.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
