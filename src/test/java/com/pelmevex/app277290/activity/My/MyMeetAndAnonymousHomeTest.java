/*
 * Robolectric tests of MyMeetActivity and AnonymousPersonHomeActivity. Each test calls
 * DatingTestSupport.start with a signed-in flag itself. It seeds likes into State.dating while
 * holding State's monitor, then builds the Intent extras the way JumpUtils would. Screen text is
 * read by walking the visible TextViews depth-first and joining them with "|", so each assertion
 * compares a row's fields in screen order. Pager pages are fetched through the adapter's
 * instantiateItem. tearDown stops DatingTestSupport, which pairs with the start call in each test.
 */
package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Chat.ChatActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.dating.DatingTestSupport;
import com.pelmevex.app277290.fragment.my.MyMeetFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** The encounters screen and the privacy-protected home page, opened with the Intents JumpUtils builds. */
@RunWith(RobolectricTestRunner.class)
public class MyMeetAndAnonymousHomeTest {

    @After
    public void tearDown() {
        // There is no @Before here; this pairs with the start(...) call at the top of each test.
        DatingTestSupport.stop();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden labels
        // never reach the joined text.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so the joined string has no empty fields between the
        // separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** JumpUtils' "myencounter" branch: the type query parameter as the "type" extra. */
    private static MyMeetActivity openMeet(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMeetActivity.class);
        // Without a type parameter getQueryParameter returns null, so the extra is null; the
        // signed-out test opens the screen this way.
        intent.putExtra("type", Uri.parse(url).getQueryParameter("type"));
        return Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
    }

    private static MyMeetFragment page(MyMeetActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Returns the page fragment at that index so a test can wait on its adapter items.
        return (MyMeetFragment) pager.getAdapter().instantiateItem(pager, index);
    }

    // Job: my encounters, liked each other / I liked / liked me; the "type" 0 link opens "liked me";
    // a mutual like's "send a message" opens the chat.
    @Test
    public void encountersThreeListsAndChat() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // choose(a, b, 1) records that a likes b. ME and NEAR like each other, and ME likes
            // MID only.
            st.dating.choose(ME, NEAR, 1);
            st.dating.choose(ME, MID, 1);
            st.dating.choose(NEAR, ME, 1);
        }
        MyMeetActivity activity = openMeet("app://myencounter?type=0");
        // type=0 lands on pager index 2, the liked-me list.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        // Index 1, the people ME liked, holds NEAR and MID. Index 2 holds only NEAR, who liked ME.
        MyMeetFragment mine = page(activity, 1), likesMe = page(activity, 2);
        waitFor(() -> mine.adapter != null && likesMe.adapter != null && mine.adapter.items.size() == 2 && likesMe.adapter.items.size() == 1);
        assertTrue(String.join("|", texts(mine.getView())).contains("小中|27|168cm|打招呼"));
        assertTrue(String.join("|", texts(likesMe.getView())).startsWith("小近|24|163cm|硕士|打招呼"));

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(0);
        MyMeetFragment mutual = page(activity, 0);
        waitFor(() -> mutual.adapter != null && mutual.adapter.items.size() == 1);
        String m = String.join("|", texts(mutual.getView()));
        // The joined text is passed as the message, so a failure shows the whole row.
        assertTrue(m, m.startsWith("小近|24|163cm|硕士|发消息"));

        // The mutual list has one row, so findViewById reaches that row's button, which offers a
        // message rather than a greeting.
        mutual.getView().findViewById(R.id.tv_option_item_meet).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid extra is passed as a String.
        assertEquals(String.valueOf(NEAR), chat.getStringExtra("uid"));
        assertEquals("小近", chat.getStringExtra("nickname"));
    }

    // Job: with special remind on, a fourth tab and the like-time filter; "today" narrows every list.
    @Test
    public void likeTimeFilterNarrowsLists() throws IOException {
        State st = DatingTestSupport.start(true);
        java.util.Map<String, Object> settings = new java.util.HashMap<>();
        settings.put("special_remind_switch", 1);
        // Turning special_remind_switch on adds the fourth tab and shows the status bar with the
        // like-time filter.
        DatingTestSupport.settings(settings);
        synchronized (st) {
            long now = System.currentTimeMillis();
            // The clock lambda captures now. NEAR's like is dated 10 days earlier (10*24*3600*1000
            // = 864,000,000 ms), and the clock is restored before MID's like, which is dated now.
            // The 10L keeps the arithmetic in long.
            st.dating.clock = () -> now - 10L * 24 * 3600 * 1000;
            st.dating.choose(ME, NEAR, 1);
            st.dating.clock = System::currentTimeMillis;
            st.dating.choose(ME, MID, 1);
        }
        MyMeetActivity activity = openMeet("app://myencounter?type=3");
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        // type=3 selects index 3, the fourth tab.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.statusLayout.getVisibility());
        assertEquals("喜欢时间", activity.statusText.getText().toString());
        pager.setCurrentItem(1);
        MyMeetFragment mine = page(activity, 1);
        waitFor(() -> mine.adapter != null && mine.adapter.items.size() == 2);

        activity.statusLayout.performClick();
        assertTrue(activity.filterPopup.isShowing());
        // Item 1 is the today filter. It sets filterType 1 and reloads, and NEAR's 10-day-old like
        // drops out, leaving only MID.
        activity.filterPopup.getItems().get(1).performClick();
        assertEquals("今天", activity.statusText.getText().toString());
        assertTrue(!activity.filterPopup.isShowing());
        waitFor(() -> mine.adapter.items.size() == 1);
        assertEquals(1, mine.filterType);
        // user_id arrives as a String.
        assertEquals(MID, Integer.parseInt(mine.adapter.items.get(0).getData().getUser_id()));
    }

    @Test
    public void encountersSignedOutOpensLogin() throws IOException {
        DatingTestSupport.start(false);
        MyMeetActivity activity = openMeet("app://myencounter");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // Job: the privacy-protected home page: the name from the link, the protection notice, no tabs, no share data.
    @Test
    public void anonymousHomeShowsProtectionNotice() throws IOException {
        DatingTestSupport.start(true);
        // Uri.getQueryParameter decodes the percent-encoded username, and the assertion below
        // compares the result to the plain name.
        Uri url = Uri.parse("app://privacyuser?username=%E5%B0%8F%E8%BF%91&avatar=http://img/a.png&gender=1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnonymousPersonHomeActivity.class);
        // The + "" turns a missing parameter into the text "null" instead of a null extra.
        intent.putExtra("username", url.getQueryParameter("username") + "");
        intent.putExtra("avatar", url.getQueryParameter("avatar") + "");
        // The gender is prefixed with "0", so "1" becomes "01" as a String extra.
        intent.putExtra("gender", "0" + url.getQueryParameter("gender"));
        AnonymousPersonHomeActivity activity = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, intent).setup().get();

        assertEquals("小近", activity.username);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) activity.findViewById(R.id.tv_black_msg)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.view_active_company).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_share).getVisibility());

        // Sharing before any data has loaded only shows the loading toast.
        activity.share();
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
