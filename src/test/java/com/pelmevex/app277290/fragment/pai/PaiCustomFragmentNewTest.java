/*
 * Hosts the custom pai fragment in a bare activity and checks that its list is vertical, uses the
 * page's adapter, and is the same view the fragment hands out as its scrollable view.
 */
package com.pelmevex.app277290.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app277290.fragment.pai.adapter.PaiCustomFragment_New_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The custom pai page: its bound list is the page's scrollable view. */
@RunWith(RobolectricTestRunner.class)
public class PaiCustomFragmentNewTest {

    @Test
    public void bindsAVerticalListAndHandsItToTheContainer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiCustomFragment_New f = PaiCustomFragment_New.newInstance();
        // commitNow binds the views at once, so the fields below are already set when they are
        // read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertSame(f.recyclerView, f.getScrollableView());
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) f.recyclerView.getLayoutManager()).getOrientation());
        assertTrue(f.recyclerView.getAdapter() instanceof PaiCustomFragment_New_Adapter);
    }
}
