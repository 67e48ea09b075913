/*
 * Exercises a set of small widgets on plain activities that carry the app theme: the input dialog,
 * a width-capped layout, a link movement method that passes taps on plain text to the parent, the
 * centred toast, the channel slide animations and the city wheel. Layout-dependent checks measure
 * and lay out views by hand, and touch checks build MotionEvents directly, so no real drawing pass
 * is needed. The city wheel test drags by whole rows to pick a city and checks both the listener
 * and the selection.
 */
package com.pelmevex.app277290.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.channel.ChannelAnimations;
import com.pelmevex.app277290.wedgit.dialog.address.CityPicker;
import com.pelmevex.app277290.wedgit.dialog.address.ProPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The small widgets: input dialog, max-width layout, link taps, centred toast, channel slides, city wheel. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Builds and starts a bare activity, then gives it the app theme for the widgets made on it.
     */
    private static Activity activity() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        return a;
    }

    @Test
    public void inputDialogShowsButtonsAndReturnsTypedText() {
        InputDialog dialog = new InputDialog(activity());
        dialog.showWithButtons("保存", "放弃");
        // The dialog must be both the last one shown and still showing after showWithButtons.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        assertEquals("保存", dialog.getConfirmButton().getText().toString());
        dialog.input.setText("新的昵称");
        assertEquals("新的昵称", dialog.getInputText());
    }

    /**
     * Height is fixed at an exact 100 so only the width spec changes between calls.
     */
    private static int measuredWidth(MaxWidthLinearLayout layout, int mode, int size) {
        layout.measure(MeasureSpec.makeMeasureSpec(size, mode), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        return layout.getMeasuredWidth();
    }

    @Test
    public void maxWidthCapsTheMeasureAndZeroMeansNoLimit() {
        MaxWidthLinearLayout layout = new MaxWidthLinearLayout(activity());
        // With no maximum set, an exact 1080 stays 1080, so zero means no limit.
        assertEquals(1080, measuredWidth(layout, MeasureSpec.EXACTLY, 1080));
        layout.setMaxWidth(720);
        // A 720 cap cuts an exact 1080 down to 720, while an exact 500 is under the cap and stays
        // 500.
        assertEquals(720, measuredWidth(layout, MeasureSpec.EXACTLY, 1080));
        assertEquals(500, measuredWidth(layout, MeasureSpec.EXACTLY, 500));
        layout.setMaxWidthPercent(0.5f);
        // A percent sets the maximum from the screen width: 0.5 gives half of screenWidth.
        assertEquals(layout.screenWidth / 2, layout.getMaxWidth());
    }

    private static MotionEvent event(int action, float x, float y) {
        // Down and up use the same time stamp, so the pair reads as a quick tap.
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    @Test
    public void tapOutsideALinkGoesToTheParentAndALinkTapDoesNot() {
        Activity a = activity();
        FrameLayout parent = new FrameLayout(a);
        List<String> clicks = new ArrayList<>();
        parent.setOnClickListener(v -> clicks.add("parent"));
        TextView text = new TextView(a);
        SpannableString s = new SpannableString("链接 后面是普通文字，很长很长很长很长");
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicks.add("link");
            }
        }, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(s);
        text.setMovementMethod(ParentClickLinkMovementMethod.getInstance());
        parent.addView(text, new FrameLayout.LayoutParams(1000, 200));
        a.setContentView(parent);
        parent.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // Measures and lays out by hand so the TextView has a Layout to hit-test against.
        parent.layout(0, 0, 1000, 200);

        // Offset 1 lies inside the link, offset 8 in the plain text, and two pixels above the
        // first line's baseline is still on that line.
        float linkX = text.getLayout().getPrimaryHorizontal(1);
        float lineY = text.getLayout().getLineBaseline(0) - 2;
        float plainX = text.getLayout().getPrimaryHorizontal(8);
        ParentClickLinkMovementMethod m = ParentClickLinkMovementMethod.getInstance();
        Spanned buffer = (Spanned) text.getText();
        m.onTouchEvent(text, (android.text.Spannable) buffer, event(MotionEvent.ACTION_DOWN, plainX, lineY));
        // A tap on plain text is consumed and passed to the parent's click listener.
        assertTrue(m.onTouchEvent(text, (android.text.Spannable) buffer, event(MotionEvent.ACTION_UP, plainX, lineY)));
        m.onTouchEvent(text, (android.text.Spannable) buffer, event(MotionEvent.ACTION_DOWN, linkX, lineY));
        m.onTouchEvent(text, (android.text.Spannable) buffer, event(MotionEvent.ACTION_UP, linkX, lineY));
        // The link tap adds only "link", so the parent hears nothing from it and the order is
        // parent then link.
        assertEquals("[parent, link]", clicks.toString());
    }

    @Test
    public void toastIsCentredWithTheMessage() {
        ToastUtil.getInstance().show(activity(), "已保存");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        // The toast uses its own layout, whose mytoastTv holds the message.
        assertEquals("已保存", ((TextView) toast.getView().findViewById(R.id.mytoastTv)).getText().toString());
    }

    @Test
    public void channelSlidesMoveByTheGivenDistanceIn350ms() {
        AnimationSet in = (AnimationSet) ChannelAnimations.INSTANCE.createSlideInAnimation(activity(), 300);
        AnimationSet out = (AnimationSet) ChannelAnimations.INSTANCE.createSlideOutAnimation(activity(), 300);
        assertNotNull(in);
        // Both slides keep their end state after they finish.
        assertTrue(in.getFillAfter() && out.getFillAfter());
        TranslateAnimation slide = (TranslateAnimation) in.getAnimations().get(0);
        assertEquals(350, slide.getDuration());
        android.view.animation.Transformation t = new android.view.animation.Transformation();
        slide.initialize(10, 10, 10, 10);
        // A negative start time means the animation has not started, so 0 is passed and the matrix
        // taken is the first frame.
        slide.getTransformation(slide.getStartTime() < 0 ? 0 : slide.getStartTime(), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        // At the first frame the slide-in is moved down by the full 300 it was given.
        assertEquals(300f, values[android.graphics.Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void cityWheelFollowsTheProvinceAndReportsTheChosenCity() {
        CityPicker picker = new CityPicker(activity());
        // Before any choice, the selection is the first city of the first province.
        assertEquals(ProPicker.provinces.get(0).getCities().get(0).getName(), picker.getSelectedCity());
        picker.onProvinceSelected("广东省", 2);
        // Choosing the province at index 2 replaces the wheel with that province's five cities and
        // selects the first of them.
        assertEquals("[广州市, 深圳市, 珠海市, 佛山市, 东莞市]", picker.cityNames.toString());
        assertEquals("广州市", picker.getSelectedCity());

        List<String> chosen = new ArrayList<>();
        picker.setOnCitySelectedListener((position, city) -> chosen.add(position + city));
        picker.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
        picker.layout(0, 0, 400, 600);
        // Rows are a fifth of the height, 600 / 5 = 120 here.
        int step = picker.getHeight() / 5;
        picker.onTouchEvent(event(MotionEvent.ACTION_DOWN, 200, 400));
        // Dragging up by two rows, from 400 to 160, moves the selection from index 0 to index 2,
        // so the listener gets 2 plus that city.
        picker.onTouchEvent(event(MotionEvent.ACTION_UP, 200, 400 - 2 * step));
        assertEquals("[2珠海市]", chosen.toString());
        assertEquals("珠海市", picker.getSelectedCity());
        // Cities of other provinces are no longer in the list.
        assertFalse(picker.cityNames.contains("杭州市"));
    }
}
