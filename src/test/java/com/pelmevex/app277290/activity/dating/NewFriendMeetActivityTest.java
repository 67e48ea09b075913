/*
 * Drives NewFriendMeetActivity under Robolectric against the dating server that DatingTestSupport
 * starts. It checks the order of the card stack and what each card button leads to. Each test
 * seeds the server State under its lock and then calls open(), which wires the event bus, builds
 * the activity and waits for the first load to finish. Assertions read the stack as user ids
 * through cards() and click buttons on the holder that top() lays out at position 0. They then
 * inspect started intents, dialogs, toasts and the server State; tearDown stops the server after
 * every test.
 */
package com.pelmevex.app277290.activity.dating;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.FAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.MID;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.NewFriendMeetActivity;
import com.pelmevex.app277290.activity.PairSuccessActivity;
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app277290.activity.adapter.NewFriendMeetAdapter;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.State;

/**
 * The meet cards against the stand-in server, opened as JumpUtils (type 18) opens them. Needs
 * MyApplication (the screen's bus): in the pom's testExcludes until MyApplication is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendMeetActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, even one that fails, so the next test's start() does not meet a
        // server left running.
        DatingTestSupport.stop();
    }

    private static NewFriendMeetActivity open() {
        // the screen listens on MyApplication's bus; the say-hi sheet posts through the library's
        DatingTestSupport.bus(MyApplication.getBus());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFriendMeetActivity.class);
        // setup() takes the activity through create, start and resume, so its first card request
        // has been sent when this returns.
        NewFriendMeetActivity activity = Robolectric.buildActivity(NewFriendMeetActivity.class, intent).setup().get();
        // Cards arrive off the main thread, so the wait ends on either outcome: the adapter holds
        // a card, or the empty layout is visible. Tests that leave nobody to show still return.
        waitFor(() -> !adapter(activity).getDataList().isEmpty() || emptyShown(activity));
        return activity;
    }

    private static RecyclerView list(NewFriendMeetActivity a) {
        return a.findViewById(R.id.rv_newfriendmeet);
    }

    private static NewFriendMeetAdapter adapter(NewFriendMeetActivity a) {
        return (NewFriendMeetAdapter) list(a).getAdapter();
    }

    private static boolean emptyShown(NewFriendMeetActivity a) {
        return a.findViewById(R.id.ll_empty_newfriendmeet).getVisibility() == View.VISIBLE;
    }

    private static List<Integer> cards(NewFriendMeetActivity a) {
        List<Integer> ids = new ArrayList<>();
        // Keeps adapter order, so comparing with List.of(...) checks both which users are present
        // and their order.
        for (PaiFriendMeetList c : adapter(a).getDataList()) ids.add(c.getUser_id());
        return ids;
    }

    /** The top card's holder, laid out. */
    private static NewFriendMeetAdapter.CardHolder top(NewFriendMeetActivity a) {
        RecyclerView rv = list(a);
        // Holders are bound only by a layout pass, so the list is measured at exactly 720x1200 and
        // laid out before the lookup. Each call lays out again, so after a card is removed,
        // position 0 is the new top card.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
        return (NewFriendMeetAdapter.CardHolder) rv.findViewHolderForAdapterPosition(0);
    }

    // Job: cards near the location come nearest first; liking someone who liked me opens the pair screen.
    @Test
    public void mutualLikeOpensPairSuccess() throws IOException {
        // start(true) signs the viewer in; the signed-out variant is exercised by
        // signedOutLikeOffersLogin.
        State st = DatingTestSupport.start(true);
        // State is shared with the server, which answers requests away from the test thread, so
        // seeding happens under the same monitor.
        synchronized (st) {
            // NEAR has already liked ME (choice 1), so ME liking NEAR becomes mutual.
            st.dating.choose(NEAR, ME, 1);
        }
        NewFriendMeetActivity activity = open();
        // Signed in, the stack leaves out the viewer and runs nearest first.
        assertEquals(List.of(NEAR, MID, FAR), cards(activity));
        assertEquals("小近", ((TextView) top(activity).name).getText().toString());

        top(activity).like.performClick();
        // The pair screen is started only after the server answers the like, so the test polls for
        // a started intent instead of checking at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pair = shadowOf(activity).getNextStartedActivity();
        assertEquals(PairSuccessActivity.class.getName(), pair.getComponent().getClassName());
        assertEquals("小近", pair.getStringExtra("name"));
        assertEquals(NEAR, pair.getIntExtra("uid", 0));
        // The like itself is recorded on the server, not only shown on screen.
        assertTrue(st.dating.likes(ME, NEAR));
        // The liked card has left the stack; the remaining order is kept.
        assertEquals(List.of(MID, FAR), cards(activity));
    }

    @Test
    public void likeWithoutMutualStaysOnCards() throws IOException {
        State st = DatingTestSupport.start(true);
        NewFriendMeetActivity activity = open();
        top(activity).like.performClick();
        // Waits for the server to record the like; on its own this does not mean the app has
        // handled the reply.
        waitFor(() -> st.dating.likes(ME, NEAR));
        // Lets the reply be processed, so the null check below cannot pass just because the answer
        // had not yet arrived.
        DatingTestSupport.settle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    // Rule: undo is for VIPs; others are offered the VIP page.
    @Test
    public void undoOffersVipToOthers() throws IOException {
        DatingTestSupport.start(true);
        NewFriendMeetActivity activity = open();
        // The viewer is not a VIP here (the default profile), so the undo that follows is refused.
        top(activity).skip.performClick();
        // Re-lays out, so this undo is the button on the new top card, MID.
        top(activity).undo.performClick();
        Custom2btnDialog offer = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tip_meet), offer.getMessageView().getText().toString());
        // The refused undo leaves the stack unchanged: NEAR stays gone.
        assertEquals(List.of(MID, FAR), cards(activity));
        // Accepting the offer leads to the VIP purchase screen.
        offer.getOkButton().performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipUndoBringsBackLastSkipped() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // vip = 1 on the viewer's profile is what lets undo work.
            st.dating.profileOf(ME).vip = 1;
        }
        NewFriendMeetActivity activity = open();
        top(activity).skip.performClick();
        // The skip reaches the server asynchronously; the wait makes sure the choice exists before
        // its value is read.
        waitFor(() -> st.dating.choice(ME, NEAR) != null);
        // A skip is stored as choice 0, while a like is stored as 1.
        assertEquals(0, st.dating.choice(ME, NEAR).choice);
        assertEquals(List.of(MID, FAR), cards(activity));
        top(activity).undo.performClick();
        // Undo puts the skipped card back on top, ahead of the cards that were already there.
        assertEquals(List.of(NEAR, MID, FAR), cards(activity));
        // With nothing left to undo, a second press shows the no_other toast rather than restoring
        // anything.
        top(activity).undo.performClick();
        assertEquals(activity.getString(R.string.no_other), ShadowToast.getTextOfLatestToast());
    }

    // Rule: cards swiped while the next page loads ask for it once, so no card comes twice.
    @Test
    public void quickSwipesLoadTheNextPageOnce() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // Ten more users, 100 to 109, plus NEAR, MID and FAR make 13 candidates besides ME.
            for (int uid = 100; uid < 110; uid++) {
                st.users.put(uid, new State.User(uid, "用户" + uid, null));
                st.dating.profileOf(uid);
            }
        }
        NewFriendMeetActivity activity = open();
        // Two skips in a row, while the next page may still be loading, exercise the
        // single-request rule.
        top(activity).skip.performClick();
        top(activity).skip.performClick();
        // Waits for a further page to be appended. settle() then lets any duplicate request land
        // before the count.
        waitFor(() -> cards(activity).size() > 8);
        DatingTestSupport.settle();
        // 13 candidates less the 2 skipped leaves 11.
        assertEquals(11, cards(activity).size());
        // The set has the same size as the list only if no user id appears twice.
        assertEquals(11, new java.util.HashSet<>(cards(activity)).size());
        MyApplication.getBus().unregister(activity);   // the bus outlives the test: a later say-hi must not reach this screen
    }

    // Job: say hi picks a greeting the server offers and sends it; a second one the same day is refused.
    @Test
    public void sayHiSendsChosenGreetingOncePerDay() throws IOException {
        State st = DatingTestSupport.start(true);
        NewFriendMeetActivity activity = open();
        top(activity).hi.performClick();
        // The greeting sheet opens only after its options arrive from the server, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatingHiDialog);
        DatingHiDialog dialog = (DatingHiDialog) ShadowDialog.getLatestDialog();
        // The server offers three greetings; clicking the second one sends it.
        assertEquals(3, dialog.getOptionsLayout().getChildCount());
        dialog.getOptionsLayout().getChildAt(1).performClick();
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, st.dating.greetings.size());
        assertEquals(NEAR, st.dating.greetings.get(0).to);
        // The greeting sent is exactly the option that was clicked.
        assertEquals("看了你的资料，很想和你聊聊", st.dating.greetings.get(0).text);
        // The sheet closes after a successful send.
        assertFalse(dialog.isShowing());

        // Same card and same day: the server refuses it, and the refusal toast is what the test
        // waits for.
        top(activity).hi.performClick();
        waitFor(() -> "今天已经和TA打过招呼了".equals(ShadowToast.getTextOfLatestToast()));
        // Greeting does not remove a card, unlike like or skip.
        assertEquals(3, cards(activity).size());
    }

    // Login gate: a signed-out like puts the card back and offers login.
    @Test
    public void signedOutLikeOffersLogin() throws IOException {
        State st = DatingTestSupport.start(false);
        NewFriendMeetActivity activity = open();
        // signed out: everyone, in uid order (no position of the viewer)
        assertEquals(List.of(ME, NEAR, MID, FAR), cards(activity));
        // Signed out, a like is not sent.
        top(activity).like.performClick();
        // The card is put back, so the stack is exactly as it was before the like.
        assertEquals(List.of(ME, NEAR, MID, FAR), cards(activity));
        Custom2btnDialog login = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tip_login), login.getMessageView().getText().toString());
        // Accepting the dialog opens the login screen.
        login.getOkButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No choice of any kind reached the server.
        assertTrue(st.dating.choices.isEmpty());
    }

    // Rule: with nobody left, a complete profile sees the VIP offer and "meet again" shows the skipped.
    @Test
    public void nobodyLeftOffersVipAndMeetAgain() throws IOException {
        State st = DatingTestSupport.start(true);
        synchronized (st) {
            // ME has already skipped NEAR (0) and liked MID (1), so only FAR is offered.
            st.dating.choose(ME, NEAR, 0);
            st.dating.choose(ME, MID, 1);
        }
        NewFriendMeetActivity activity = open();
        assertEquals(List.of(FAR), cards(activity));
        // Skipping the last card empties the stack, and the empty layout shows at once.
        top(activity).skip.performClick();
        assertTrue(emptyShown(activity));
        assertEquals(activity.getString(R.string.vip_nolimit_meet), ((TextView) activity.findViewById(R.id.tv_empty_title_newfriendmeet)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_meet_again_newfriendmeet).getVisibility());
        // The meet-again list comes from the server, so FAR's skip must be recorded before the
        // button is pressed, or FAR would be missing.
        waitFor(() -> st.dating.choice(ME, FAR) != null);

        activity.findViewById(R.id.btn_meet_again_newfriendmeet).performClick();
        waitFor(() -> cards(activity).size() == 2);
        // Meet again brings back only the skipped users, NEAR and FAR. MID, who was liked, is not
        // returned.
        assertEquals(List.of(NEAR, FAR), cards(activity));
        // With cards back, the empty layout is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_newfriendmeet).getVisibility());

        // The empty layout's action button leads to the VIP purchase screen.
        activity.findViewById(R.id.btn_action_newfriendmeet).performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
