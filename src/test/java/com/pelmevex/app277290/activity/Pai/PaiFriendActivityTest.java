/*
 * Checks the find-friends list, whose rows come from PaiFriendGoddessAdapter.
 * DatingTestSupport.start seeds the server with ME and three users, NEAR, MID and FAR, and tests
 * may add likes or users under a lock on the returned State before open. Rows and the footer are
 * read by creating and binding fresh view holders straight from the adapter, without any layout
 * pass. The tests cover sorting, paging by ten with the footer states, retry after a failed page,
 * greeting through DatingHiDialog, and opening a home page. tearDown stops the dating support
 * after each test.
 */
package com.pelmevex.app277290.activity.Pai;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.activity.dating.DatingTestSupport;
import com.pelmevex.app277290.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.StandInServer;
import server.State;

/** Find friends (jump type 17): the recommended users through PaiFriendGoddessAdapter. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendActivityTest {

    @After
    public void tearDown() {
        DatingTestSupport.stop();
    }

    /**
     * Builds the activity and runs it to resumed; its first data load starts here.
     */
    private static PaiFriendActivity open() {
        return Robolectric.buildActivity(PaiFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaiFriendActivity.class)).setup().get();
    }

    /**
     * View type 1 is the user row; a new holder is bound at the given position, so the data can be
     * checked without a layout pass.
     */
    private static PaiFriendGoddessAdapter.GoddessViewHolder row(PaiFriendActivity a, int position) {
        RecyclerView rv = a.recyclerView;
        PaiFriendGoddessAdapter.GoddessViewHolder h = (PaiFriendGoddessAdapter.GoddessViewHolder) a.adapter.createViewHolder(rv, 1);
        a.adapter.bindViewHolder(h, position);
        return h;
    }

    /**
     * View type 3 is the footer, bound at the last position, where the adapter keeps it.
     */
    private static PaiFriendGoddessAdapter.FooterViewHolder footer(PaiFriendActivity a) {
        PaiFriendGoddessAdapter.FooterViewHolder h = (PaiFriendGoddessAdapter.FooterViewHolder) a.adapter.createViewHolder(a.recyclerView, 3);
        a.adapter.bindViewHolder(h, a.adapter.getItemCount() - 1);
        return h;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    // Job: the recommended users, the most liked first, then the nearest.
    @Test
    public void listsRecommendedUsersMostLikedFirst() throws IOException {
        // NEAR and MID each like FAR, so FAR has two likes and sorts first even though it is the
        // farthest.
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.choose(NEAR, FAR, 1);
            st.dating.choose(MID, FAR, 1);
        }
        PaiFriendActivity a = open();
        waitFor(() -> a.adapter.dataList.size() == 3);
        PaiFriendGoddessAdapter.GoddessViewHolder first = row(a, 0);
        assertEquals("小远", text(first.nameText));
        assertEquals("2", text(first.likeNumText));
        assertEquals("30岁", text(first.ageText));
        PaiFriendGoddessAdapter.GoddessViewHolder second = row(a, 1);
        // With no likes among the others, the nearest user follows.
        assertEquals("小近", text(second.nameText));
        assertEquals("163cm", text(second.heightText));
        assertTrue(text(second.locationText), text(second.locationText).endsWith("km"));
        // Fewer than ten users fit on one page, so the footer is at 1105 with its no-more view
        // visible.
        assertEquals(1105, a.adapter.footerState);
        assertEquals(View.VISIBLE, footer(a).itemView.findViewById(R.id.tv_footer_nomore).getVisibility());
    }

    // Rule: pages of ten; the end of the list asks for the next, and the footer says when no more come.
    @Test
    public void pagesUntilNoMore() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Ten more users, ids 100 to 109, each given an age, make thirteen in all with the
            // three seeded ones.
            for (int uid = 100; uid < 110; uid++) {
                st.users.put(uid, new State.User(uid, "用户" + uid, null));
                st.dating.profileOf(uid).age = "20";
            }
        }
        PaiFriendActivity a = open();
        // The first page holds ten rows and 1104 means more may come; getData fetches the rest,
        // three users, and the footer moves to 1105.
        waitFor(() -> a.adapter.dataList.size() == 10 && a.adapter.footerState == 1104);
        a.getData();
        waitFor(() -> a.adapter.dataList.size() == 13);
        assertEquals(1105, a.adapter.footerState);
    }

    // Rule: a failed page shows the retry footer; a tap on it asks again.
    @Test
    public void failedPageRetriesFromFooter() throws IOException {
        DatingTestSupport.start(true);
        // Takes the port from the trailing ":digits/" of HostManager.HOST, for example ":8080/"
        // gives 8080, so the server can be restarted where the app's client still points.
        int port = Integer.parseInt(com.pelmevex.app277290.base.retrofit.HostManager.HOST.replaceAll(".*:(\\d+)/$", "$1"));
        StandInServer.stop();
        PaiFriendActivity a = open();
        // With the server stopped, the first load fails and the footer goes to 1106, the state
        // with the retry view shown.
        waitFor(() -> a.adapter.footerState == 1106);
        TextView again = footer(a).itemView.findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        StandInServer.start(port);
        // start(true) runs again after the restart, before the retry view is clicked.
        DatingTestSupport.start(true);
        again.performClick();
        waitFor(() -> a.adapter.dataList.size() == 3);
    }

    // Job: say hi to a recommended user: the greetings sheet, then the pick reaches the server.
    @Test
    public void greetsThroughTheSheet() throws IOException {
        State st = DatingTestSupport.start(true);
        PaiFriendActivity a = open();
        waitFor(() -> a.adapter.dataList.size() == 3);
        // With no likes, row 0 is NEAR. Its hi icon opens DatingHiDialog, and pick returns true
        // for a greeting the sheet offers.
        row(a, 0).hiImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatingHiDialog);
        DatingHiDialog dialog = (DatingHiDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.pick("你好，很高兴认识你"));
        // The greeting is sent asynchronously, so the wait reads the list under the same lock the
        // server state is written with.
        waitFor(() -> {
            synchronized (st) {
                return st.dating.greetings.size() == 1;
            }
        });
        synchronized (st) {
            assertEquals(ME, st.dating.greetings.get(0).from);
            assertEquals(NEAR, st.dating.greetings.get(0).to);
        }
    }

    // Job: a row opens the user's home page.
    @Test
    public void rowOpensHomePage() throws IOException {
        DatingTestSupport.start(true);
        PaiFriendActivity a = open();
        waitFor(() -> a.adapter.dataList.size() == 3);
        // Row 1 is MID. Its home page gets the uid as a string plus an enter_type extra, and this
        // list stays open.
        row(a, 1).rootView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(MID), next.getStringExtra("uid"));
        assertEquals("enter_jiayou", next.getStringExtra("enter_type"));
        assertFalse(a.isFinishing());
    }
}
