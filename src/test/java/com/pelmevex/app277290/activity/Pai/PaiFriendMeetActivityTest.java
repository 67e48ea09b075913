/*
 * Checks the meet page, where PaiFriendMeetAdapter's cards sit in a drag stack and each choice is
 * sent to the server. DatingTestSupport.start seeds ME and the users NEAR, MID and FAR, and tests
 * set earlier choices or profile fields under a lock on the returned State before open. Buttons
 * and drags on the top card record a like (1) or skip (0), and a like returned by the other user
 * starts PairSuccessActivity. When no cards are left, the page shows one of three panels: the
 * profile editor for an incomplete profile, the out-of-meets panel with "meet again" for a
 * non-VIP, or nobody-left for a VIP.
 */
package com.pelmevex.app277290.activity.Pai;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.FAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.PairSuccessActivity;
import com.pelmevex.app277290.activity.My.EditPersonInfoActivity;
import com.pelmevex.app277290.activity.dating.DatingTestSupport;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.State;

/** The older meet page: PaiFriendMeetAdapter's cards in the drag stack, chosen on the server. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendMeetActivityTest {

    @After
    public void tearDown() {
        DatingTestSupport.stop();
    }

    /**
     * Builds the activity and runs it to resumed, which starts the card load.
     */
    private static PaiFriendMeetActivity open() {
        return Robolectric.buildActivity(PaiFriendMeetActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaiFriendMeetActivity.class)).setup().get();
    }

    /**
     * The last child of the drag view is the top card.
     */
    private static String topName(PaiFriendMeetActivity a) {
        View card = a.mDragCardsView.getChildAt(a.mDragCardsView.getChildCount() - 1);
        return ((TextView) card.findViewById(R.id.tv_name)).getText().toString();
    }

    // Job: the cards nearest first; like and skip reach the server; a mutual like opens the pair screen.
    @Test
    public void likeAndSkipCardsAndPair() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // MID has already liked ME, so ME liking MID makes a pair.
            st.dating.choose(MID, ME, 1);
        }
        PaiFriendMeetActivity a = open();
        // Top position 0 means the cards have loaded and the first is on top.
        waitFor(() -> a.mDragCardsView.getTopPosition() == 0);
        assertEquals("小近", topName(a));
        // Child 1 shows the height "163cm" and a heart count of 0.
        View card = a.mDragCardsView.getChildAt(1);
        assertEquals("163cm", ((TextView) card.findViewById(R.id.tv_height)).getText().toString());
        assertEquals("0", ((TextView) card.findViewById(R.id.tv_heart_num)).getText().toString());

        // Dislike skips NEAR and brings MID up. Like on MID then starts PairSuccessActivity with
        // MID's name.
        a.btn_dislike.performClick();
        assertEquals("小中", topName(a));
        a.btn_like.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pair = shadowOf(a).getNextStartedActivity();
        assertEquals(PairSuccessActivity.class.getName(), pair.getComponent().getClassName());
        assertEquals("小中", pair.getStringExtra("name"));
        synchronized (st) {
            // The skip is stored as choice 0 for NEAR, and the like as a like of MID.
            assertEquals(0, st.dating.choice(ME, NEAR).choice);
            assertTrue(st.dating.likes(ME, MID));
        }
        assertEquals("小远", topName(a));
    }

    // Rule: with no card left, a profile short of age, height or education is sent to the editor.
    @Test
    public void incompleteProfileIsAskedToEdit() throws IOException {
        // With education empty and all three users already skipped, no card is left, so the edit
        // panel replaces the stack. Its button opens the editor with type 2.
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.profileOf(ME).education = "";
            st.dating.choose(ME, NEAR, 0);
            st.dating.choose(ME, MID, 0);
            st.dating.choose(ME, FAR, 0);
        }
        PaiFriendMeetActivity a = open();
        waitFor(() -> a.rl_edit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.mDragCardsView.getVisibility());
        a.btn_edit.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditPersonInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("type", 0));
    }

    // Rule: a non-VIP out of cards gets the VIP offer and "meet again", which brings back the skipped cards.
    @Test
    public void outOfCardsOffersVipAndMeetAgain() throws IOException {
        // NEAR and FAR were skipped and MID liked, so a non-VIP sees the out-of-meets panel. "Meet
        // again" brings back only the skipped cards, with NEAR on top.
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            st.dating.choose(ME, NEAR, 0);
            st.dating.choose(ME, MID, 1);
            st.dating.choose(ME, FAR, 0);
        }
        PaiFriendMeetActivity a = open();
        waitFor(() -> a.rl_time.getVisibility() == View.VISIBLE);
        assertEquals("今天的遇见次数已用完", a.tv_time.getText().toString());
        a.btn_again.performClick();
        waitFor(() -> a.mDragCardsView.getTopPosition() == 0);
        assertEquals("小近", topName(a));
        // A like on a card brought back this way still reaches the server.
        a.btn_like.performClick();
        waitFor(() -> {
            synchronized (st) {
                return st.dating.likes(ME, NEAR);
            }
        });
    }

    // Rule: a VIP out of cards is told nobody is left.
    @Test
    public void vipOutOfCardsSeesNobodyLeft() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // vip is 1 and all three users are liked, so the nobody-left panel shows instead of
            // the out-of-meets one and nothing starts.
            st.dating.profileOf(ME).vip = 1;
            st.dating.choose(ME, NEAR, 1);
            st.dating.choose(ME, MID, 1);
            st.dating.choose(ME, FAR, 1);
        }
        PaiFriendMeetActivity a = open();
        waitFor(() -> a.rl_nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rl_time.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Rule: a drag past a third of the width likes (right) the card; a shorter one springs back.
    @Test
    public void dragPastAThirdChooses() throws IOException {
        State st = DatingTestSupport.start(true);
        PaiFriendMeetActivity a = open();
        waitFor(() -> a.mDragCardsView.getTopPosition() == 0);
        // Laying out the decor view gives the stack a real width for the drag distances.
        com.pelmevex.app277290.ScreenTestSupport.layout(a.getWindow().getDecorView());
        int w = a.mDragCardsView.getWidth();
        // Were the width 1080, a 108 px drag stays under a third (360 px) and the card springs
        // back, while 540 px passes it and likes NEAR, so the top position becomes 1.
        drag(a, w / 10f);
        assertEquals(0, a.mDragCardsView.getTopPosition());
        drag(a, w / 2f);
        assertEquals(1, a.mDragCardsView.getTopPosition());
        waitFor(() -> {
            synchronized (st) {
                return st.dating.likes(ME, NEAR);
            }
        });
    }

    /**
     * Sends a down at (100, 300), a move by dx, and an up at the moved point, 10 ms apart, as one
     * horizontal drag on the stack.
     */
    private static void drag(PaiFriendMeetActivity a, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        a.mDragCardsView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        a.mDragCardsView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100 + dx, 300, 0));
        a.mDragCardsView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100 + dx, 300, 0));
    }
}
