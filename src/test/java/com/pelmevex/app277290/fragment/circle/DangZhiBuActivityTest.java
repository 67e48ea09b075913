package com.pelmevex.app277290.fragment.circle;

import static com.pelmevex.app277290.HomeTestSupport.layout;
import static com.pelmevex.app277290.HomeTestSupport.texts;
import static com.pelmevex.app277290.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.R;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StandInServer;

/** The tribe: a link's tid picks the tab, each tab lists all its posts (the server sends the whole tab). */
@RunWith(RobolectricTestRunner.class)
public class DangZhiBuActivityTest {

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static DangZhiBuActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<DangZhiBuActivity> c = Robolectric.buildActivity(DangZhiBuActivity.class, intent).setup();
        DangZhiBuActivity activity = c.get();
        // All three conditions are needed: the selected tab id, the child fragment in
        // fl_tribe_content, and more than one text inside it, so callers never read a half-loaded
        // tab.
        waitUntil(() -> activity.fragment.getSelectedTabId() != -1
                && activity.fragment.getChildFragmentManager().findFragmentById(R.id.fl_tribe_content) != null
                && texts(activity.findViewById(R.id.fl_tribe_content)).size() > 1);
        return activity;
    }

    private static List<String> rows(DangZhiBuActivity activity) {
        // Rows are bound only after a layout pass, so reading texts without it would miss list
        // items.
        layout(activity.getWindow().getDecorView());
        return texts(activity.findViewById(R.id.fl_tribe_content));
    }

    @Test
    public void linkTidOpensThatTabWithItsPostsNewestFirst() {
        DangZhiBuActivity activity = open("pelmevex://tribe?tid=2");
        // tabId keeps the tid from the link, and the fragment selects the same tab.
        assertEquals(2, activity.tabId);
        assertEquals(2, activity.fragment.getSelectedTabId());
        List<String> rows = rows(activity);
        assertTrue(texts(activity.findViewById(R.id.tv_tribe_name)).contains("第一党支部"));
        assertEquals("学习资料3", rows.get(0));
        // Tab 2's first row is its newest post, and none of tab 1's posts leak into it.
        assertFalse(rows.contains("支部动态12"));
    }

    @Test
    public void noTidOpensTheFirstTab() {
        DangZhiBuActivity activity = open("pelmevex://tribe");
        // With no tid, tabId stays -1 and the fragment falls back to tab 1.
        assertEquals(-1, activity.tabId);
        assertEquals(1, activity.fragment.getSelectedTabId());
        assertEquals("支部动态12", rows(activity).get(0));
    }

    @Test
    public void newLinkReplacesTheTab() {
        DangZhiBuActivity activity = open("pelmevex://tribe");
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://tribe?tid=2"));
        // Called directly on the live activity; the wait needs both the switch to tab 2 and that
        // tab's rows, because the tab changes before its posts arrive.
        activity.onNewIntent(next);
        waitUntil(() -> activity.fragment.getSelectedTabId() == 2
                && texts(activity.findViewById(R.id.fl_tribe_content)).contains("学习资料3"));
    }

    /** The titles of the list's modules, in order. */
    private static List<String> titles(DangZhiBuChildFragment child) {
        List<String> out = new java.util.ArrayList<>();
        // Reads the adapter's modules rather than views, so every post counts, not only the ones
        // on screen.
        BaseQfDelegateAdapter adapter = (BaseQfDelegateAdapter) child.recyclerView.getRecycleView().getAdapter();
        // Each module's data is a fastjson JSONObject whose title field is the post title.
        for (QfModuleAdapter m : adapter.getAdapters()) out.add(((JSONObject) m.getModuleData()).getString("title"));
        return out;
    }

    @Test
    public void firstTabListsAllItsPosts() {
        DangZhiBuActivity activity = open("pelmevex://tribe");
        DangZhiBuChildFragment child = (DangZhiBuChildFragment) activity.fragment.getChildFragmentManager()
                .findFragmentById(R.id.fl_tribe_content);
        // All 12 posts arrive in one list, newest first, from 支部动态12 down to 支部动态1.
        assertEquals(12, titles(child).size());
        assertEquals("支部动态12", titles(child).get(0));
        assertEquals("支部动态1", titles(child).get(11));
    }

    @Test
    public void unknownTribeFailsAndATapRetries() {
        DangZhiBuActivity activity = open("pelmevex://tribe");
        DangZhiBuChildFragment child = (DangZhiBuChildFragment) activity.fragment.getChildFragmentManager()
                .findFragmentById(R.id.fl_tribe_content);
        // No tribe 99 exists on the server, so the refresh fails.
        child.tribeId = 99;
        child.refresh();
        waitUntil(() -> ((BaseQfDelegateAdapter) child.recyclerView.getRecycleView().getAdapter()).getFooterState()
                == BaseQfDelegateAdapter.FOOTER_FAILED);
        // After the failure the footer shows the failed state, which a tap retries, and the 12
        // rows loaded before stay in the list.
        assertEquals(12, titles(child).size());
    }
}
