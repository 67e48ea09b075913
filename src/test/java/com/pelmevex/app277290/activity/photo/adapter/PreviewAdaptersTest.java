/*
 * Checks the photo-preview adapters inside a bare activity. Two ViewPager adapters page through
 * image files and report single taps by position. A horizontal RecyclerView adapter marks the
 * selected thumbnail with a border and covers items that are not chosen. setUp writes three small
 * PNG files whose paths every test reuses; pager gives a laid-out pager, current finds the page in
 * view, and singleTap sends a tap that completes only after the double-tap wait. Measure and
 * layout are called by hand with exact sizes so that children exist and have positions before the
 * assertions run.
 */
package com.pelmevex.app277290.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.entity.photo.SelectImageEntity;
import com.pelmevex.app277290.photoview.PhotoImageView.PhotoImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The preview pagers (pages and taps) and the thumbnail strip (selection highlight, chosen overlay, taps). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewAdaptersTest {
    private Activity activity;
    private FrameLayout root;
    /**
     * Paths of the three PNG files, filled in setUp; JUnit builds a new instance for each test, so
     * the list never carries over between tests.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PhotoTestSupport.app();
        config.AppConfig.loadConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // The first size argument grows with i (60, 70, 80), so each file differs and a page can
        // be matched to its path.
        for (int i = 0; i < 3; i++) paths.add(PhotoTestSupport.writePng("p" + i + ".png", PhotoTestSupport.halves(60 + i * 10, 40)));
    }

    /**
     * Adds the pager at 320 by 480 and sets the adapter, then measures and lays out root and idles
     * the main looper so the adapter's pages have been added as children before the caller
     * inspects them.
     */
    private ViewPager pager(PagerAdapter adapter) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(320, 480));
        pager.setAdapter(adapter);
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /** A real single tap: down, up, then the double-tap wait. */
    private static void singleTap(View v) {
        // Down and up share the down time t, and the up comes 50 ms later at the same centre
        // point. idleFor then advances the main looper past the double-tap timeout plus 50 ms, so
        // a single tap waiting for that timeout is delivered before the caller checks the
        // listener.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));
    }

    /**
     * Returns the child whose left edge, less the pager's scroll offset, is zero: the page filling
     * the viewport. For example, at item 2 with 320-wide pages scrollX is 640, and the child laid
     * out at left 640 is returned. Every child is cast to PhotoImageView.
     */
    private static PhotoImageView current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoImageView v = (PhotoImageView) pager.getChildAt(i);
            if (v.getLeft() - pager.getScrollX() == 0) return v;
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void previewPagerShowsEachImageAndReportsTaps() {
        List<SelectImageEntity> items = new ArrayList<>();
        for (String p : paths) items.add(new SelectImageEntity(p, true));
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(activity, activity, items);
        List<Integer> taps = new ArrayList<>();
        ViewPager pager = pager(adapter);
        adapter.setListener(taps::add);
        assertEquals(3, adapter.getCount());

        // Jumps without animation, then idles and lays out again so the page for position 2 sits
        // at the new scroll offset before current reads it.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        root.layout(0, 0, 320, 480);
        PhotoImageView page = current(pager);
        assertEquals(paths.get(2), page.getImagePath());
        singleTap(page);
        // The listener receives the tapped page's position, here 2, and nothing else.
        assertEquals(List.of(2), taps);

        // Removing an item rebuilds the pages (POSITION_NONE).
        items.remove(0);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void selectPagerShowsPathsAndReportsTaps() {
        // This adapter takes plain path strings rather than entities, and position 0 is shown
        // without any setCurrentItem call.
        SelectPhotoAdapter adapter = new SelectPhotoAdapter(activity, activity, paths);
        List<Integer> taps = new ArrayList<>();
        // The listener is set before the adapter is attached to the pager here, the reverse of the
        // preview test.
        adapter.setListener(taps::add);
        ViewPager pager = pager(adapter);
        PhotoImageView page = current(pager);
        assertEquals(paths.get(0), page.getImagePath());
        // Besides the path, the page must hold a drawable once layout and idle have run.
        assertTrue(page.getDrawable() != null);
        singleTap(page);
        assertEquals(List.of(0), taps);
    }

    @Test
    public void thumbnailStripHighlightsTheSelectedAndMasksTheUnchosen() {
        // Items 0 and 2 are chosen and item 1 is not; position 0 starts out selected, as the
        // border checks below expect.
        List<SelectImageEntity> items = new ArrayList<>();
        items.add(new SelectImageEntity(paths.get(0), true));
        items.add(new SelectImageEntity(paths.get(1), false));
        items.add(new SelectImageEntity(paths.get(2), true));
        PreviewPhoto_RecyclerView_Adapter adapter = new PreviewPhoto_RecyclerView_Adapter(activity, items);
        List<Integer> clicks = new ArrayList<>();
        adapter.setListener(clicks::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(320, 120));
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);

        // The 320-wide strip fits all three thumbnails, so every row is bound and the child index
        // equals the adapter position.
        assertEquals(3, list.getChildCount());
        // view_biankuang shows only on the selected row; view_top is gone on chosen items and
        // visible on the unchosen item 1.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_top).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.view_top).getVisibility());

        // After setSelectedPosition, idling and a fresh measure and layout rebind the rows, so the
        // border leaves row 0 and appears on row 2.
        adapter.setSelectedPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.view_biankuang).getVisibility());

        // Clicking row 1's image reports position 1 even though that item is unchosen.
        list.getChildAt(1).findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(List.of(1), clicks);

        // setItems(null) is ignored and the three items stay; a null list given to the constructor
        // yields a count of 0.
        adapter.setItems(null);
        assertEquals("null keeps the list", 3, adapter.getItemCount());
        assertEquals(0, new PreviewPhoto_RecyclerView_Adapter(activity, null).getItemCount());
    }
}
