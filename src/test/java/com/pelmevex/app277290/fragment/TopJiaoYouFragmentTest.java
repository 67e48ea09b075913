/*
 * Checks TopJiaoYouFragment, hosted in a bare AppCompatActivity, against dating data seeded by
 * DatingTestSupport.start. Each test calls start first, signed in or out, and changes the server
 * state under its lock before show adds the fragment. Cards are read by binding holders by hand
 * through card, and the notice through the top adapter, rather than through laid-out rows. Taps
 * that go through ClickUtils are preceded by tapAt with a distinct number of seconds. Paging is
 * checked through the card adapter's data list and its footer state.
 */
package com.pelmevex.app277290.fragment;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.FAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.DatingHomeActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.dating.DatingTestSupport;
import com.pelmevex.app277290.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pref.PrefUtil;
import server.State;

/** The making-friends column (show_ret 21): the notice module and the profile cards, from the server. */
@RunWith(RobolectricTestRunner.class)
public class TopJiaoYouFragmentTest {

    /**
     * Replaced on each call to show, so a second show gives a new host and a new fragment.
     */
    private AppCompatActivity host;

    @After
    public void tearDown() {
        DatingTestSupport.stop();
    }

    private TopJiaoYouFragment show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TopJiaoYouFragment f = TopJiaoYouFragment.newInstance(21, 1, false, null, "");
        // commitNow adds the fragment synchronously, and the idle then runs its posted work so the
        // first requests go out.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    private static JiaoyouFragmentAdapter.JiaoyouItemHolder card(TopJiaoYouFragment f, int position) {
        RecyclerView rv = f.getView().findViewById(R.id.rv_cards_jiaoyou);
        // Creates and binds a holder directly, so any position can be read without the
        // RecyclerView laying it out.
        JiaoyouFragmentAdapter.JiaoyouItemHolder h = (JiaoyouFragmentAdapter.JiaoyouItemHolder) f.cardAdapter.createViewHolder(rv, JiaoyouFragmentAdapter.ITEM_TYPE);
        f.cardAdapter.bindViewHolder(h, position);
        return h;
    }

    /**
     * ClickUtils drops a tap within a short time of the last one (a static of the process, and each
     * test's clock starts at the same time): each test taps at its own moment (seconds).
     */
    private static void tapAt(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    // Job: the notice on top and the cards, the most liked first (then the nearest), with their badges.
    @Test
    public void showsNoticeAndCards() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.settings.put("meet_notice", "本周六线下交友活动报名中");
            st.dating.profileOf(NEAR).job = "教师";
            st.dating.profileOf(FAR).vip = 1;
            // NEAR likes MID, which makes MID the most liked and card 0; the other two follow by
            // distance, NEAR before FAR.
            st.dating.choose(NEAR, MID, 1);
        }
        TopJiaoYouFragment f = show();
        // Three cards are expected, because the signed-in user ME is not among them.
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
        assertEquals(1, f.topAdapter.getItemCount());
        RecyclerView top = f.getView().findViewById(R.id.rv_top_jiaoyou);
        RecyclerView.ViewHolder notice = f.topAdapter.createViewHolder(top, f.topAdapter.getItemViewType(0));
        f.topAdapter.bindViewHolder(notice, 0);
        assertEquals("本周六线下交友活动报名中", ((TextView) notice.itemView.findViewById(R.id.tv_notice_jiaoyou)).getText().toString());

        JiaoyouFragmentAdapter.JiaoyouItemHolder mid = card(f, 0);
        assertEquals("小中", mid.nameText.getText().toString());
        // Age and height are joined with ·, and no job is shown for MID.
        assertEquals("27·168cm", mid.infoText.getText().toString());
        JiaoyouFragmentAdapter.JiaoyouItemHolder near = card(f, 1);
        assertEquals("24·163cm·教师", near.infoText.getText().toString());
        assertEquals(View.GONE, near.vipIcon.getVisibility());
        JiaoyouFragmentAdapter.JiaoyouItemHolder far = card(f, 2);
        // FAR has no height and no job, so only the age remains, with no separator.
        assertEquals("30", far.infoText.getText().toString());
        assertEquals(View.VISIBLE, far.vipIcon.getVisibility());
        // The footer state is 1105 once the short first page of three has loaded, as against 1104
        // after a full page in pagesOfTenCards.
        assertEquals(1105, f.cardAdapter.getFooterState());
    }

    // Rule: age and job without a height keep their separator.
    @Test
    public void ageAndJobWithoutHeight() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // FAR has an age and a job but no height, so the two must join directly as 30·司机.
            st.dating.profileOf(FAR).job = "司机";
        }
        TopJiaoYouFragment f = show();
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
        assertEquals("30·司机", card(f, 2).infoText.getText().toString());
    }

    // Rule: a user liked by three or more is a hot card (the badge of a man or a woman).
    @Test
    public void hotTagFromLikes() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.choose(NEAR, MID, 1);
            st.dating.choose(FAR, MID, 1);
            // Three likes, from NEAR, FAR and ME, reach the threshold, and MID becomes card 0.
            st.dating.choose(ME, MID, 1);
        }
        TopJiaoYouFragment f = show();
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
        assertEquals(1, f.cardAdapter.dataList.get(0).getHot_tag());
        assertEquals(View.VISIBLE, card(f, 0).payVipIcon.getVisibility());
        // Card 1 has no likes, so it has no hot tag and its badge is hidden.
        assertEquals(0, f.cardAdapter.dataList.get(1).getHot_tag());
        assertEquals(View.GONE, card(f, 1).payVipIcon.getVisibility());
    }

    // Rule: the notice's close mark removes it and keeps it away on the next visit.
    @Test
    public void closedNoticeStaysClosed() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.settings.put("meet_notice", "本周六线下交友活动报名中");
        }
        // The stored flag is set on so the notice appears; closing it must turn the flag off.
        PrefUtil.getInstance().putBoolean("show_meet_notice", true);
        TopJiaoYouFragment f = show();
        waitFor(() -> f.topAdapter.getItemCount() == 1);
        RecyclerView top = f.getView().findViewById(R.id.rv_top_jiaoyou);
        RecyclerView.ViewHolder notice = f.topAdapter.createViewHolder(top, f.topAdapter.getItemViewType(0));
        f.topAdapter.bindViewHolder(notice, 0);
        notice.itemView.findViewById(R.id.iv_close_notice_jiaoyou).performClick();
        assertEquals(0, f.topAdapter.getItemCount());
        assertFalse(PrefUtil.getInstance().getBoolean("show_meet_notice", true));

        // A new host and fragment read the flag again; with it off, no notice is listed even
        // though the server still has one.
        TopJiaoYouFragment again = show();
        waitFor(() -> again.cardAdapter.dataList.size() == 3);
        assertEquals(0, again.topAdapter.getItemCount());
    }

    // Job: say hi from a card: the greetings sheet, then the pick reaches the server.
    @Test
    public void greetsFromACard() throws IOException {
        State st = DatingTestSupport.start(true);
        TopJiaoYouFragment f = show();
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
        tapAt(2);
        // With no likes the cards are ordered by distance, so card 0 is NEAR, the receiver checked
        // below.
        card(f, 0).hiIcon.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatingHiDialog);
        assertTrue(((DatingHiDialog) ShadowDialog.getLatestDialog()).pick("周末有空一起喝杯咖啡吗？"));
        // The greeting is stored on the server's thread, so the list is polled under the lock.
        waitFor(() -> {
            synchronized (st) {
                return st.dating.greetings.size() == 1;
            }
        });
        synchronized (st) {
            assertEquals(ME, st.dating.greetings.get(0).from);
            assertEquals(NEAR, st.dating.greetings.get(0).to);
            assertEquals("周末有空一起喝杯咖啡吗？", st.dating.greetings.get(0).text);
        }
    }

    // Rule: signed out, the hi opens login and nothing is sent.
    @Test
    public void hiSignedOutOpensLogin() throws IOException {
        State st = DatingTestSupport.start(false);
        TopJiaoYouFragment f = show();
        // signed out, every dating user is shown (ME too)
        waitFor(() -> f.cardAdapter.dataList.size() == 4);
        tapAt(4);
        // Card 0 is tapped; with no session the hi starts login instead of the greetings sheet.
        card(f, 0).hiIcon.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Read straight after the tap: no greeting may have been sent.
        assertTrue(st.dating.greetings.isEmpty());
    }

    // Job: a card opens the user's home page on its dating profile tab.
    @Test
    public void cardOpensDatingHome() throws IOException {
        DatingTestSupport.start(true);
        TopJiaoYouFragment f = show();
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
        tapAt(6);
        // With no likes the order is NEAR, MID, FAR, so card 1 is MID.
        card(f, 1).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(MID), next.getStringExtra("user_id"));

        // Runs the started intent to check that the page opens on MID's dating profile tab.
        DatingHomeActivity home = Robolectric.buildActivity(DatingHomeActivity.class, next).setup().get();
        // homeData is set when the answer arrives, so the title and tabs are read only after that.
        waitFor(() -> home.homeData != null);
        assertEquals("小中", ((TextView) home.findViewById(R.id.tv_title_username)).getText().toString());
        int tab = ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem();
        assertEquals("交友资料", home.pagerAdapter.getPageTitle(tab).toString());
    }

    // Rule: pages of ten cards; a full page offers more, a short one ends the list.
    @Test
    public void pagesOfTenCards() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Ten extra users, ids 100 to 109, each with an age, bring the cards to 13.
            for (int uid = 100; uid < 110; uid++) {
                st.users.put(uid, new State.User(uid, "用户" + uid, null));
                st.dating.profileOf(uid).age = "20";
            }
        }
        TopJiaoYouFragment f = show();
        // The first page holds ten cards and leaves the footer at 1104.
        waitFor(() -> f.cardAdapter.dataList.size() == 10 && f.cardAdapter.getFooterState() == 1104);
        // Asks for the next page by hand; the remaining three cards arrive and the footer turns
        // 1105.
        f.getData();
        waitFor(() -> f.cardAdapter.dataList.size() == 13 && f.cardAdapter.getFooterState() == 1105);
    }

    // Rule: a failed page shows the retry footer; its tap asks again.
    @Test
    public void failedPageRetriesFromFooter() throws IOException {
        DatingTestSupport.start(true);
        String host = com.pelmevex.app277290.base.retrofit.HostManager.HOST;
        int port = Integer.parseInt(host.replaceAll(".*:(\\d+)/$", "$1"));
        // With the server stopped, the first page fails and the footer turns 1106.
        server.StandInServer.stop();
        TopJiaoYouFragment f = show();
        waitFor(() -> f.cardAdapter.getFooterState() == 1106);
        RecyclerView rv = f.getView().findViewById(R.id.rv_cards_jiaoyou);
        JiaoyouFragmentAdapter.JiaoyouFooterHolder footer = (JiaoyouFragmentAdapter.JiaoyouFooterHolder) f.cardAdapter.createViewHolder(rv, JiaoyouFragmentAdapter.FOOTER_TYPE);
        // The footer is the last item, after the cards.
        f.cardAdapter.bindViewHolder(footer, f.cardAdapter.getItemCount() - 1);
        assertEquals(View.VISIBLE, footer.retryText.getVisibility());
        // Restarted on the same port, so the app's HOST reaches it again.
        server.StandInServer.start(port);
        // start is called again, as at the top of the test, so the retry can load the three cards.
        DatingTestSupport.start(true);
        tapAt(8);
        // The footer's retry asks for the page again.
        footer.retryText.performClick();
        waitFor(() -> f.cardAdapter.dataList.size() == 3);
    }
}
