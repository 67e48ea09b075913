/*
 * Tests AccountLogoutActivity with an account signed in through SettingsTestBase, and listens on
 * the app's bus for the LoginOutEvent the screen posts. The agreement text comes from the intent
 * extras, or from the server's settings when the extra is empty. The tick box enables the delete
 * button, and the server's answer decides what the NoticeDialog says. Only the dialog's confirm
 * button acts on the device login, so the tests check the server, the login and the seen events
 * both before and after that click.
 */
package com.pelmevex.app277290.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.event.LoginOutEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import dialog.NoticeDialog;

/** Deleting the account: signed-in users only, the agreement, the box that arms the button, the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutActivityTest extends SettingsTestBase {

    /** Receives what the screen posts on the app's bus. */
    public static class Events {
        /**
         * Every LoginOutEvent delivered, in order; tests check only its size or emptiness.
         */
        final List<Object> seen = new ArrayList<>();

        public void onEvent(LoginOutEvent e) {
            seen.add(e);
        }
    }

    /**
     * A fresh instance for each test, because JUnit builds a new test object for every test
     * method.
     */
    private final Events events = new Events();

    @Before
    public void listen() {
        // Registered before any screen opens so an event posted during setup is not missed.
        MyApplication.getBus().register(events);
    }

    @After
    public void unlisten() {
        // Unregistered after each test so one test's events never reach a later test's subscriber.
        MyApplication.getBus().unregister(events);
    }

    private AccountLogoutActivity open(Intent intent) {
        return Robolectric.buildActivity(AccountLogoutActivity.class, intent).setup().get();
    }

    /** A finger's tap (a disabled view ignores it). */
    private static void touch(View v) {
        // Down and up share down time t, with the up 50 ms later, which makes a tap at (5,5)
        // inside the view; the looper is then idled so the click callback runs.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the shown text, in which HTML markup such as <b> has already been rendered away.
     */
    private static String agreement(AccountLogoutActivity a) {
        return ((TextView) a.findViewById(R.id.tv_con)).getText().toString();
    }

    @Test
    public void tickedBoxDeletesTheAccountOnTheServerThenLogsOutHere() {
        int uid = signIn("bob", "abc123");
        AccountLogoutActivity a = open(new Intent(app, AccountLogoutActivity.class));
        // The agreement text appears only after a reply, so the test waits for it.
        waitFor(() -> agreement(a).contains("注销须知"));

        click(a, R.id.iv_check);
        // A real touch is used so that a disabled button would ignore it; the box was ticked just
        // before, so this touch sends the request.
        touch(a.findViewById(R.id.applyBtn_logout));
        waitFor(() -> showingDialog() instanceof NoticeDialog);

        // By the time the notice shows, the server has removed the user and every session of that
        // uid, yet the device stays logged in.
        assertFalse(server().users.containsKey(uid));
        assertFalse(server().sessions.containsValue(uid));
        NoticeDialog notice = (NoticeDialog) showingDialog();
        assertEquals("审核中", notice.getTitleView().getText().toString());
        assertTrue(LoginManager.getInstance().isLogin());

        // Confirming logs out, posts exactly one LoginOutEvent and closes the screen.
        notice.getConfirmButton().performClick();
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals(1, events.seen.size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void notLoggedInClosesWithAToastAndAsksNothing() {
        AccountLogoutActivity a = open(new Intent(app, AccountLogoutActivity.class));
        // With no signed-in user the screen finishes during setup with a toast and never creates
        // its progress dialog.
        assertTrue(a.isFinishing());
        assertEquals("未登录用户不可注销,请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(a.progressDialog);
    }

    @Test
    public void buttonWorksOnlyWhileTheBoxIsTicked() {
        signIn("bob", "abc123");
        // Both extras are given, so the HTML agreement is shown as plain text and the link is kept
        // for the agreement tap.
        Intent intent = new Intent(app, AccountLogoutActivity.class)
                .putExtra("delete_user_agreement", "<b>本地协议</b>")
                .putExtra("delete_user_agreement_link", "http://127.0.0.1/agreement");
        AccountLogoutActivity a = open(intent);
        assertEquals("本地协议", agreement(a));
        TextView button = a.findViewById(R.id.applyBtn_logout);
        assertFalse(button.isEnabled());

        click(a, R.id.iv_check);
        assertTrue(button.isEnabled());
        // A second tick disarms the button again, so the box toggles.
        click(a, R.id.iv_check);
        assertFalse(button.isEnabled());
        // Touching the disabled button does nothing: after settling no dialog is showing and
        // newUsers still holds only the account signed in above.
        touch(button);
        settle();
        assertNull(showingDialog());
        assertEquals(1, newUsers().size());

        // agreeClick is called directly with a null view; it opens SystemWebviewActivity with the
        // agreement link as its URL.
        a.agreeClick(null);
        Intent page = nextStarted();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/agreement", page.getStringExtra(SystemWebviewActivity.URL));
    }

    @Test
    public void emptyAgreementTextIsFetchedFromTheServer() {
        signIn("bob", "abc123");
        // The server's settings supply both the text and the link that the screen stores in link.
        server().settings.put("delete_user_agreement", "服务器的注销协议");
        server().settings.put("delete_user_agreement_link", "http://127.0.0.1/delete");
        // An empty agreement extra makes the screen fetch the text from the server.
        AccountLogoutActivity a = open(new Intent(app, AccountLogoutActivity.class).putExtra("delete_user_agreement", ""));
        waitFor(() -> agreement(a).equals("服务器的注销协议"));
        assertEquals("http://127.0.0.1/delete", a.link);
    }

    @Test
    public void refusedApplicationShowsTheServersReasonAndKeepsTheLogin() {
        signIn("bob", "abc123");
        AccountLogoutActivity a = open(new Intent(app, AccountLogoutActivity.class).putExtra("delete_user_agreement", "协议"));
        // Clearing every session leaves the device's token unknown to the server, which refuses
        // the request with its own message.
        server().sessions.clear();
        click(a, R.id.iv_check);
        // A plain click is enough here because the box is already ticked.
        click(a, R.id.applyBtn_logout);
        waitFor(() -> showingDialog() instanceof NoticeDialog);

        NoticeDialog notice = (NoticeDialog) showingDialog();
        assertEquals("登录已失效，请重新登录", notice.getMessageView().getText().toString());
        notice.getConfirmButton().performClick();
        // After a refusal, confirming only closes the notice: the login stays, no event is posted
        // and the screen keeps its views.
        assertTrue(LoginManager.getInstance().isLogin());
        assertTrue(events.seen.isEmpty());
        assertNotNull(a.findViewById(R.id.tv_con));
    }
}
