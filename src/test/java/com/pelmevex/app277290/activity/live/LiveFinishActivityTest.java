/*
 * Opens LiveFinishActivity with the extras the host's live summary receives and checks what its
 * views show. The figures and duration are shown as given. The live count sits inside a sentence,
 * and only the number is coloured. Both back controls finish the screen.
 */
package com.pelmevex.app277290.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's live summary, opened with the extras LiveStopCallback puts. */
@RunWith(RobolectricTestRunner.class)
public class LiveFinishActivityTest {

    private static LiveFinishActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFinishActivity.class);
        // The cast picks the String overload of putExtra, so the avatar is null; the screen must
        // still open.
        intent.putExtra("avatar", (String) null);
        intent.putExtra("hot", "22");
        intent.putExtra("look", "3");
        intent.putExtra("gift", "2");
        intent.putExtra("num", "12");
        intent.putExtra("duration", "00:05:12");
        return Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();
    }

    @Test
    public void showsFiguresFromExtras() {
        LiveFinishActivity activity = open();
        assertEquals("00:05:12", activity.getBinding().tvDurationLivefinish.getText().toString());
        assertEquals("22", activity.getBinding().tvHotLivefinish.getText().toString());
        assertEquals("3", activity.getBinding().tvLookLivefinish.getText().toString());
        assertEquals("2", activity.getBinding().tvGiftLivefinish.getText().toString());
        // The num extra is set inside the sentence and not shown by itself.
        assertEquals("这是您的第12次直播", activity.getBinding().tvCountLivefinish.getText().toString());
    }

    @Test
    public void onlyTheCountIsColoured() {
        Spanned count = (Spanned) open().getBinding().tvCountLivefinish.getText();
        // Collects every colour span in the whole text; exactly one is expected.
        ForegroundColorSpan[] spans = count.getSpans(0, count.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The five characters before the number take indices 0 to 4, so the span runs from 5 to 7
        // and covers just the two digits of 12.
        assertEquals(5, count.getSpanStart(spans[0]));
        assertEquals(7, count.getSpanEnd(spans[0]));
        // The colour is checked as an int parsed from the same hex value.
        assertEquals(Color.parseColor("#F93952"), spans[0].getForegroundColor());
    }

    @Test
    public void backButtonsClose() {
        LiveFinishActivity activity = open();
        activity.getBinding().btnBackLivefinish.performClick();
        assertTrue(activity.isFinishing());
        // A second activity is needed because the first has already finished.
        LiveFinishActivity other = open();
        other.getBinding().ivBackLivefinish.performClick();
        assertTrue(other.isFinishing());
    }
}
