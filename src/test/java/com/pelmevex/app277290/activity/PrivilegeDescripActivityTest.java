/*
 * Opens PrivilegeDescripActivity and moves its ViewPager through each of the four pages. For every
 * page it checks that the view is attached to the pager and shows the matching title as its first
 * child. It then returns to page 0 to check that the same view is attached again, and checks that
 * the back icon finishes the screen. The main looper is idled after each page change so the
 * pager's pending attach and layout run before the checks.
 */
package com.pelmevex.app277290.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The four pages of the privilege description. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeDescripActivityTest {

    @Test
    public void fourPagesEachWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        PrivilegeDescripActivity a = Robolectric.buildActivity(PrivilegeDescripActivity.class, new Intent(app, PrivilegeDescripActivity.class)).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] titles = {R.string.settings_privilege_page1_title, R.string.settings_privilege_page2_title,
                R.string.settings_privilege_page3_title, R.string.settings_privilege_page4_title};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = a.getPages().get(i);
            assertTrue(page.getParent() == pager);
            assertEquals(a.getString(titles[i]), ((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().toString());
        }
        // Back to the first page: the pages are reused, not inflated again.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // getPages holds the page views the activity keeps, so the same object being attached
        // again proves it was reused.
        assertTrue(a.getPages().get(0).getParent() == pager);
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
