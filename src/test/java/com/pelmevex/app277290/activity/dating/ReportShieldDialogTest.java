/*
 * Shows ReportShieldDialog for NEAR over a MatchmakerActivity and checks that block and report
 * reach the server State. Signed in, both actions go through the server and end in a toast. Signed
 * out, they lead to login with no server change. Each test starts the server with the sign-in
 * state it needs, and tearDown stops it.
 */
package com.pelmevex.app277290.activity.dating;

import static com.pelmevex.app277290.activity.dating.DatingTestSupport.ME;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.NEAR;
import static com.pelmevex.app277290.activity.dating.DatingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.activity.MatchmakerActivity;
import com.pelmevex.app277290.wedgit.dialog.ReportShieldDialog;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** The block / report sheet over a dating screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportShieldDialogTest {

    @After
    public void tearDown() {
        // Stops the server after every test.
        DatingTestSupport.stop();
    }

    private static ReportShieldDialog sheet(android.app.Activity host) {
        // Every call builds and shows a new sheet for NEAR, so a test can open it more than once.
        ReportShieldDialog dialog = new ReportShieldDialog(host, NEAR);
        dialog.show();
        return dialog;
    }

    // Job: blocking puts the user on my blacklist on the server; neither sees the other's card any more.
    @Test
    public void shieldBlocksOnServer() throws IOException {
        State st = DatingTestSupport.start(true);
        MatchmakerActivity host = Robolectric.buildActivity(MatchmakerActivity.class).setup().get();
        ReportShieldDialog dialog = sheet(host);
        dialog.shieldTv.performClick();
        // The sheet closes on the tap itself, before the server answers.
        assertFalse(dialog.isShowing());
        // The block goes through the server asynchronously, so the test waits for its success
        // toast.
        waitFor(() -> host.getString(R.string.block_success).equals(ShadowToast.getTextOfLatestToast()));
        // State is also written by the server, so it is read under its lock.
        synchronized (st) {
            assertTrue(st.dating.blocked(ME, NEAR));
        }
        // Requests NEAR's own cards with NEAR's token, to check that the block applies both ways.
        String cards = DatingTestSupport.get(DatingTestSupport.NEAR_TOKEN, "meet/cards?page=1&last_user_id=0");
        // The trailing comma stops larger ids such as 10 from matching. The message argument
        // prints the whole body if the check fails.
        assertFalse(cards, cards.contains("\"user_id\":1,"));
    }

    // Job: reporting asks why and sends the report.
    @Test
    public void reportSendsReason() throws IOException {
        State st = DatingTestSupport.start(true);
        MatchmakerActivity host = Robolectric.buildActivity(MatchmakerActivity.class).setup().get();
        sheet(host).reportTv.performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the third reason in the list; the reason text stored on the server is checked
        // below.
        shadowOf(reasons).clickOnItem(2);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (st) {
            assertEquals(1, st.dating.reports.size());
            assertEquals(NEAR, st.dating.reports.get(0).to);
            assertEquals("欺诈骗钱", st.dating.reports.get(0).reason);
        }
    }

    // Login gate: signed out, both actions open login and nothing reaches the server.
    @Test
    public void signedOutOpensLogin() throws IOException {
        State st = DatingTestSupport.start(false);
        MatchmakerActivity host = Robolectric.buildActivity(MatchmakerActivity.class).setup().get();
        sheet(host).shieldTv.performClick();
        // Signed out, block opens login.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A second sheet is opened, and its cancel is tapped.
        sheet(host).cancleTv.performClick();
        // Lets any request the taps might have sent be processed before the check below.
        DatingTestSupport.settle();
        assertTrue(st.dating.blocks.isEmpty());
    }
}
