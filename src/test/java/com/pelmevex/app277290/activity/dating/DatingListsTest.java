/*
 * Opens each dating list screen directly with the extras its host would pass, fills the server
 * beforehand, and compares the visible text of its pages. Helpers walk the view tree: texts and
 * collect gather visible non-empty TextViews in layout order, and findPager and page reach the
 * ViewPager's fragments. rows and join then read a page's row count and its texts. Pages load
 * asynchronously, so each test waits on row counts before comparing the joined text.
 */
package com.pelmevex.app277290.activity.dating;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.DatingCharmListActivity;
import com.pelmevex.app277290.activity.DatingGiftActivity;
import com.pelmevex.app277290.activity.DatingGiftPopularityActivity;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.MatchmakerActivity;
import com.pelmevex.app277290.activity.MeetBlackListActivity;
import com.pelmevex.app277290.activity.My.DatingFootprintActivity;
import com.pelmevex.app277290.activity.adapter.MeetBlackListAdapter;
import com.pelmevex.app277290.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app277290.fragment.my.DatingFootprintFragment;
import com.qianfanyun.base.wedgit.LoadingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.DatingData;
import server.State;

/** The dating list screens, opened with the Intents JumpUtils builds for their hosts. */
@RunWith(RobolectricTestRunner.class)
public class DatingListsTest {

    @After
    public void tearDown() {
        DatingTestSupport.stop();
    }

    /**
     * setup() runs the activity through to visible, so the first requests have started before the
     * test continues.
     */
    private static <T extends FragmentActivity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The visible texts under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view stops the walk for its whole subtree, so text inside a GONE container
        // never appears.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are dropped, so an unset field leaves no gap. In footprintsBothWays, FAR's
        // row goes "小远|30|打招呼" because FAR's height is "".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        // Depth-first in child order, so the joined string follows the order on screen.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static Fragment page(FragmentActivity a, int index) {
        ViewPager pager = findPager(a.getWindow().getDecorView());
        // The fragment comes from the pager's adapter by position, which also reaches pages that
        // are not currently shown.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static int rows(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rv_dating_list);
        // Counts 0 until the page has an adapter, so waitFor can poll right after the screen
        // opens.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String join(Fragment f) {
        return String.join("|", texts(f.getView()));
    }

    // Job: charm ranking, this week and all time.
    @Test
    public void charmRankingWeekAndTotal() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Likes count and skips do not. NEAR and FAR like MID, while MID's skip of NEAR adds
            // nothing.
            st.dating.choose(NEAR, MID, 1);
            st.dating.choose(FAR, MID, 1);
            st.dating.choose(MID, NEAR, 0);
            // now is read once, so the clock lambda returns one fixed moment.
            long now = System.currentTimeMillis();
            // ME's like of NEAR is stamped 10 days back, outside the week. The week page then
            // lists only MID (2), and the total page lists MID (2) and NEAR (1).
            st.dating.clock = () -> now - 10 * DatingData_DAY;
            st.dating.choose(ME, NEAR, 1);
            // Restores the real clock, so nothing chosen later is back-dated.
            st.dating.clock = System::currentTimeMillis;
        }
        DatingCharmListActivity activity = open(DatingCharmListActivity.class, new Intent().putExtra("uid", "1"));
        Fragment week = page(activity, 0), total = page(activity, 1);
        waitFor(() -> rows(week) == 1 && rows(total) == 2);
        assertEquals("1|小中|2魅力值", join(week));
        assertEquals("1|小中|2魅力值|2|小近|1魅力值", join(total));
    }

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DatingData_DAY = 24L * 3600 * 1000;

    // Job: my gifts, received and sent.
    @Test
    public void giftsReceivedAndSent() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.addGift(NEAR, ME, "玫瑰", 3);
            st.dating.addGift(ME, MID, "巧克力", 1);
            // A gift between two other users belongs to neither of ME's lists, so each page has
            // exactly one row.
            st.dating.addGift(NEAR, MID, "钻戒", 1);
        }
        DatingGiftActivity activity = open(DatingGiftActivity.class, null);
        Fragment received = page(activity, 0), sent = page(activity, 1);
        waitFor(() -> rows(received) == 1 && rows(sent) == 1);
        assertEquals("小近|玫瑰 x3|刚刚", join(received));
        assertEquals("小中|巧克力 x1|刚刚", join(sent));
    }

    // Job: gift popularity with my own rank in the bottom bar; the bar's button closes (signed in) or opens login.
    @Test
    public void giftPopularityShowsMyRank() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.addGift(NEAR, MID, "玫瑰", 5);
            // Popularity ranks receivers: MID with 5, then ME with 2. That puts ME at rank "2" in
            // the bottom bar.
            st.dating.addGift(NEAR, ME, "玫瑰", 2);
        }
        DatingGiftPopularityActivity activity = open(DatingGiftPopularityActivity.class, new Intent().putExtra("uid", "1"));
        TextView rank = activity.findViewById(R.id.tv_rank_datinggiftpopu);
        waitFor(() -> "2".equals(rank.getText().toString()) && rows(page(activity, 0)) == 2);
        assertEquals("我自己", ((TextView) activity.findViewById(R.id.tv_username_datinggiftpopu)).getText().toString());
        assertEquals("1|小中|5人气|2|我自己|2人气", join(page(activity, 0)));
        activity.findViewById(R.id.btn_action_datinggiftpopu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftPopularitySignedOutOffersLogin() throws IOException {
        DatingTestSupport.start(false);
        DatingGiftPopularityActivity activity = open(DatingGiftPopularityActivity.class, null);
        // Signed out, there is no row count to wait for, so the test simply lets pending answers
        // arrive.
        DatingTestSupport.settle();
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_rank_datinggiftpopu)).getText().toString());
        activity.findViewById(R.id.btn_action_datinggiftpopu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    // Job: footprints, who looked at me (the tab the "type" extra picks) and whom I looked at.
    @Test
    public void footprintsBothWays() throws IOException {
        State st = DatingTestSupport.start(true);
        // Two visits from MID collapse into a single row that counts them ("看过你2次").
        DatingTestSupport.post(DatingTestSupport.MID_TOKEN, "meet/visit", "uid", "1");
        DatingTestSupport.post(DatingTestSupport.MID_TOKEN, "meet/visit", "uid", "1");
        // ME's one visit to FAR fills the page of those ME looked at.
        DatingTestSupport.post(DatingTestSupport.ME_TOKEN, "meet/visit", "uid", String.valueOf(FAR));
        DatingFootprintActivity activity = open(DatingFootprintActivity.class, new Intent().putExtra("type", "1"));
        // The "type" extra of "1" selects page 1 when the screen opens.
        assertEquals(1, findPager(activity.getWindow().getDecorView()).getCurrentItem());
        DatingFootprintFragment whoLooked = (DatingFootprintFragment) page(activity, 1);
        DatingFootprintFragment iLooked = (DatingFootprintFragment) page(activity, 0);
        // Each page counts 2 items although each has a single visitor. The joined text shows that
        // the end-of-list footer follows the one row.
        waitFor(() -> whoLooked.adapter.getItemCount() == 2 && iLooked.adapter.getItemCount() == 2);
        String who = join(whoLooked);
        assertTrue(who, who.startsWith("小中|27|168cm|看过你2次 · 刚刚|打招呼|已经到底了"));
        String mine = join(iLooked);
        assertTrue(mine, mine.startsWith("小远|30|打招呼|已经到底了"));
        // Visits are kept in the order they were posted, and the first of them came from MID.
        assertEquals(1, st.dating.visits.get(0).from == MID ? 1 : 0);
    }

    // Job: the dating blacklist, paged (more than 6 on a page means more), pulled to refresh, a row removed.
    @Test
    public void blacklistPagesRefreshesAndRemoves() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // The twelve users 100 to 111 must exist before ME blocks them.
            for (int uid = 100; uid < 112; uid++) st.users.put(uid, new State.User(uid, "用户" + uid, null));
        }
        for (int uid = 100; uid < 112; uid++) DatingTestSupport.post(DatingTestSupport.ME_TOKEN, "meet/block", "uid", String.valueOf(uid));
        MeetBlackListActivity activity = open(MeetBlackListActivity.class, null);
        RecyclerView rv = activity.findViewById(R.id.rv_meetblacklist);
        MeetBlackListAdapter adapter = (MeetBlackListAdapter) rv.getAdapter();
        // The first page holds 10 rows, newest block first, so user 111 heads the list.
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("用户111", adapter.getData().get(0).getUsername());
        // Footer status 1104 goes with hasMore true here, and 1105 with false after the last page.
        assertEquals(1104, adapter.getFooterStatus());
        assertTrue(activity.getHasMore());

        // the footer's "load more"
        MeetBlackListAdapter.FooterHolder footer = (MeetBlackListAdapter.FooterHolder) adapter.createViewHolder(rv, 1);
        adapter.bindViewHolder(footer, 10);
        footer.loadMore.performClick();
        // The second page brings the last 2 blocks, 12 in all. Two rows are not more than the
        // page's threshold, so hasMore turns false.
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(1105, adapter.getFooterStatus());
        assertFalse(activity.getHasMore());

        // what the pull-to-refresh listener runs
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srf_meetblacklist);
        refresh.setRefreshing(true);
        // Resetting to page 1 before loading makes the answer replace the list instead of
        // extending it, which brings it back from 12 rows to 10.
        activity.setPage(1);
        activity.getData();
        // The refresh indicator must also go off once the answer has arrived.
        waitFor(() -> adapter.getData().size() == 10 && !refresh.isRefreshing());

        // View type 0 is a row, and position 0 is user 111.
        MeetBlackListAdapter.ItemHolder first = (MeetBlackListAdapter.ItemHolder) adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(first, 0);
        first.remove.performClick();
        waitFor(() -> adapter.getData().size() == 9);
        // The server state is read under its lock to check that only user 111 was unblocked.
        synchronized (st) {
            assertFalse(st.dating.blocked(ME, 111));
            assertTrue(st.dating.blocked(ME, 110));
        }
    }

    // Job: the matchmaker's WeChat account and QR code from the settings; a long press saves the code.
    @Test
    public void matchmakerShowsAccountAndSavesCode() throws IOException {
        DatingTestSupport.start(true);
        // Any bytes serve as the code image here; the test checks only that a file is written.
        File qr = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            out.write(new byte[]{1, 2, 3});
        }
        // These settings go into the app's local cache rather than to the server.
        DatingTestSupport.settings(Map.of("wx_account", "hongniang01", "wx_qrcode_url", qr.getAbsolutePath()));
        MatchmakerActivity activity = open(MatchmakerActivity.class, null);
        assertEquals("微信号：hongniang01", ((TextView) activity.findViewById(R.id.tv_wx_account_matchmaker)).getText().toString());
        activity.findViewById(R.id.iv_code_matchmaker).performLongClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存至"));
        // The toast text after the prefix is the path of the saved image, and that file must
        // exist.
        assertTrue(new File(toast.substring("图片已保存至".length())).isFile());
    }
}
