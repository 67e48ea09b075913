/*
 * Checks the real-name verification result screen for each face-auth status the server holds for
 * the signed-in user. setUp initialises ActivityUtils, starts the server and signs in as UID. Each
 * test then writes a status and reason into the server's face-auth map through serverHolds before
 * open() builds the activity, so the write must come first. open waits for the loading dialog to
 * close, and the tests read the title, tip, reason and confirm button, then click to see which
 * screen starts or whether the page finishes. tearDown stops the server and clears the login, so
 * each test begins from the same state.
 */
package com.pelmevex.app277290.activity.My.identification;

import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.ScreenTestSupport;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import event.EventMessage;
import server.ScreensData;
import server.StandInServer;

/** The real-name verification result: the page for each status the server holds, and where confirm leads. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedResultActivityTest {

    /**
     * The user that setUp signs in is also the key serverHolds writes under; if the two differ,
     * the activity finds no record and shows the never-verified page.
     */
    private static final int UID = 7;

    @Before
    public void setUp() throws IOException {
        // ActivityUtils is initialised with the Robolectric application before the server starts
        // or any activity is built.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ScreenTestSupport.startServer();
        signIn(UID, "小李");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
    }

    /**
     * Replaces any face-auth record for UID. The write is synchronized on the shared state object
     * so it cannot interleave with the server reading that map while it answers.
     */
    private void serverHolds(int status, String reason) {
        synchronized (StandInServer.state()) {
            StandInServer.state().screens.faceAuth.put(UID, new ScreensData.FaceAuth(status, reason));
        }
    }

    /**
     * setup() drives the activity through create, start and resume. waitFor then blocks until the
     * latest dialog is no longer showing, so the activity must have shown a dialog by the time
     * setup returns.
     */
    private VerifiedResultActivity open() {
        VerifiedResultActivity a = Robolectric.buildActivity(VerifiedResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifiedResultActivity.class)).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the spinner closes after the answer
        return a;
    }

    /**
     * The cast to TextView also covers Button ids such as btn_confirm, since Button extends
     * TextView.
     */
    private static String text(VerifiedResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown, so a view that is GONE or INVISIBLE both read as false.
     */
    private static boolean shown(VerifiedResultActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void failedVerificationShowsTheReasonAndRetryOpensTheForm() {
        // Status 2 is the failed case; a non-empty reason appears verbatim after the "理由：" label.
        serverHolds(2, "照片模糊");
        VerifiedResultActivity a = open();
        assertEquals("抱歉，身份验证不通过", text(a, R.id.tv_title));
        assertEquals("理由：", text(a, R.id.tv_reason_label));
        assertEquals("照片模糊", text(a, R.id.tv_reason));
        assertFalse(shown(a, R.id.tv_tip));
        Button confirm = a.findViewById(R.id.btn_confirm);
        assertEquals("重新认证", confirm.getText().toString());
        // Retry starts IdentificationInfoActivity but leaves this page open, with its button still
        // enabled.
        confirm.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentificationInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(confirm.isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedWithoutReasonAsksToResubmit() {
        // A failed status with an empty reason falls back to the fixed resubmit text in tv_reason.
        serverHolds(2, "");
        assertEquals("提交的身份信息有误，请重新提交。", text(open(), R.id.tv_reason));
    }

    @Test
    public void inReviewShowsTheTipAndConfirmCloses() {
        // Status 0 is in review: the default tip shows, the reason is hidden, and confirm only
        // finishes the page without starting anything.
        serverHolds(0, "");
        VerifiedResultActivity a = open();
        assertEquals("实名认证审核中", text(a, R.id.tv_title));
        assertEquals("您的身份信息已经上传，工作人员正在审核，请耐心等待结果~", text(a, R.id.tv_tip));
        assertFalse(shown(a, R.id.tv_reason));
        a.findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void inReviewWithAReasonShowsIt() {
        // A non-empty reason on status 0 replaces the default review tip.
        serverHolds(0, "预计1个工作日内完成");
        assertEquals("预计1个工作日内完成", text(open(), R.id.tv_tip));
    }

    @Test
    public void passed() {
        // Status 1 is passed: both the tip and the reason label are hidden.
        serverHolds(1, "");
        VerifiedResultActivity a = open();
        assertEquals("身份验证已通过", text(a, R.id.tv_title));
        assertEquals("知道了", text(a, R.id.btn_confirm));
        assertFalse(shown(a, R.id.tv_tip));
        assertFalse(shown(a, R.id.tv_reason_label));
    }

    @Test
    public void forbiddenShowsTheLimit() {
        // Status 4 shows the forbidden title and the restriction tip.
        serverHolds(4, "");
        VerifiedResultActivity a = open();
        assertEquals("很遗憾，已禁止认证", text(a, R.id.tv_title));
        assertEquals("您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。", text(a, R.id.tv_tip));
    }

    @Test
    public void neverVerifiedOffersToStart() {
        // With no serverHolds call, the server has no record for UID, which yields the
        // never-verified page and its start button.
        VerifiedResultActivity a = open();
        assertEquals("您尚未进行实名认证", text(a, R.id.tv_title));
        assertEquals("立即认证", text(a, R.id.btn_confirm));
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals(IdentificationInfoActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutShowsNothingAndConfirmStillOpensTheForm() {
        // Signed out before opening, the title stays empty, yet confirm still starts the form.
        LoginManager.getInstance().clearLogin();
        VerifiedResultActivity a = open();
        assertEquals("", text(a, R.id.tv_title));
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals(IdentificationInfoActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEventMessageClosesThePageAndBackCloses() {
        serverHolds(1, "");
        VerifiedResultActivity a = open();
        // Posting EventMessage(0) on the application bus finishes the open page. A second page is
        // then built to check the back icon on its own.
        MyApplication.getBus().post(new EventMessage(0));
        assertTrue(a.isFinishing());
        VerifiedResultActivity b = open();
        b.findViewById(R.id.iv_back).performClick();
        assertTrue(b.isFinishing());
    }
}
