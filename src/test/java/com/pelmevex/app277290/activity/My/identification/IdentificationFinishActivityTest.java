/*
 * Checks the identity-submitted page's countdown by collecting EventMessage posts from
 * MyApplication's bus and moving the paused main looper forward by hand. Each way out, whether
 * timeout, confirm or close, is expected to finish the page and post one message. setUp registers
 * this instance and tearDown unregisters it, so each test collects into its own list.
 */
package com.pelmevex.app277290.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import event.EventMessage;

/** The "identity submitted" page: a 6-second countdown back, or close/confirm at once; each way tells the app's bus. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationFinishActivityTest {
    private final List<EventMessage> posted = new ArrayList<>();

    public void onEvent(EventMessage e) {
        posted.add(e);
    }

    @Before
    public void setUp() {
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
    }

    private static ActivityController<IdentificationFinishActivity> open() {
        return Robolectric.buildActivity(IdentificationFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentificationFinishActivity.class)).setup();
    }

    /**
     * idleFor runs every main-looper task that falls due within the given span, in order.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countsDownSixSecondsThenReturnsAndClosesTheResultPage() {
        ActivityController<IdentificationFinishActivity> c = open();
        IdentificationFinishActivity a = c.get();
        TextView countdown = a.findViewById(R.id.tv_countdown);
        // After 1100 ms the label has ticked down to 4s and the page is still open.
        advance(1100);
        assertEquals("4s后自动返回", countdown.getText().toString());
        assertFalse(a.isFinishing());
        // 6100 ms in all passes the six seconds: the page finishes and exactly one message of type
        // 0 has been posted.
        advance(5000);
        assertTrue(a.isFinishing());
        assertEquals(1, posted.size());
        assertEquals(0, posted.get(0).getType());
        c.destroy();
    }

    @Test
    public void confirmOrCloseReturnsAtOnceAndTheTimerStops() {
        ActivityController<IdentificationFinishActivity> c = open();
        IdentificationFinishActivity a = c.get();
        a.findViewById(R.id.btn_confirm).performClick();
        // advance(0) runs only work already due, which is the work posted by the click.
        advance(0);
        assertTrue(a.isFinishing());
        assertEquals(1, posted.size());
        c.destroy();
        // Seven more seconds after destroy bring no second post, so the timer stopped with the
        // page.
        advance(7000);
        assertEquals("the stopped timer posts nothing more", 1, posted.size());

        IdentificationFinishActivity b = open().get();
        b.findViewById(R.id.btn_close).performClick();
        advance(0);
        assertTrue(b.isFinishing());
        // Closing a new page adds one more message, two in all.
        assertEquals(2, posted.size());
    }
}
