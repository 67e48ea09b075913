package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.newforum.PublishTestSupport.click;
import static com.pelmevex.app277290.newforum.PublishTestSupport.startNext;
import static com.pelmevex.app277290.newforum.PublishTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.chat.AllContactsEntity;
import com.pelmevex.app277290.newforum.PublishTestSupport;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Picking a user to mention: the contact list with its letter index, the local filter, and the server search. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {

    /**
     * Holds the contact passed to the picker's listener, so tests can read what the caller
     * received.
     */
    private final AtomicReference<ContactsDetailEntity> picked = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        PublishTestSupport.start();
        // The follows are added out of order; the picker still lists them sorted under their
        // letters.
        for (int uid : new int[]{2, 1, 6, 5}) StandInServer.state().followsOf(PublishTestSupport.UID).add(uid);
    }

    @After
    public void tearDown() {
        PublishTestSupport.stop();
    }

    private SelectContactsActivity open() {
        SelectContactsActivity.navToActivityFromForum(PublishTestSupport.caller(), picked::set);
        SelectContactsActivity a = startNext(SelectContactsActivity.class).get();
        // More than one entry means the server's contacts have arrived.
        waitFor(() -> a.indexAdapter.getCount() > 1);
        return a;
    }

    @Test
    public void contactsComeByLetterAndAPickReturnsToTheCaller() {
        SelectContactsActivity a = open();
        List<String> rows = new ArrayList<>();
        for (AllContactsEntity e : a.indexAdapter.getContactsList()) {
            rows.add(e.isLetter() ? e.getLetter() : e.getContactsDetailEntity().getNickname());
        }
        // Letter rows come before their names, and 小明, whose name has no Latin initial, falls
        // under #.
        assertEquals("[A, Alice, Amy, B, Bob, #, 小明]", rows.toString());
        assertEquals("[A, B, #]", java.util.Arrays.toString(a.indexAdapter.getSections()));

        // Position 0 is the row that opens the search bar, as the filter tests show, so adapter
        // positions run one ahead of getContactsList. Position 2 is therefore Alice, user 1.
        View alice = a.indexAdapter.getView(2, null, a.ilvContent);
        alice.performClick();
        assertEquals(1, picked.get().getUser_id());
        assertTrue(a.isFinishing());
        // The static listener is cleared after a pick.
        assertEquals(null, SelectContactsActivity.dataListener);
    }

    @Test
    public void localFilterMatchesNames() {
        SelectContactsActivity a = open();
        a.indexAdapter.getView(0, null, a.ilvContent).performClick();
        assertEquals(View.VISIBLE, a.llSearch.getVisibility());
        a.etSearchContent.setText("A");
        // Typing filters at once: "A" leaves two contacts and shows the results list.
        assertEquals(2, a.searchAdapter.getData().size());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // Emptying the field hides the results again.
        a.etSearchContent.setText("");
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        a.etSearchContent.setText("小");
        assertEquals("小明", a.searchAdapter.getData().get(0).getNickname());
        click(a.cancel);
        assertEquals(View.GONE, a.llSearch.getVisibility());
    }

    @Test
    public void serverSearchFindsSiteUsersAndClosesBothScreens() {
        SelectContactsActivity a = open();
        a.indexAdapter.getView(0, null, a.ilvContent).performClick();
        a.etSearchContent.setText("ra");
        // The keyword comes from the picker's own searchKeyword field.
        SelectNetContactsActivity.navToActivity(a, a.searchKeyword, null, -1);
        SelectNetContactsActivity net = startNext(SelectNetContactsActivity.class).get();
        com.pelmevex.app277290.activity.My.adapter.ContactsSearchAdapter results =
                (com.pelmevex.app277290.activity.My.adapter.ContactsSearchAdapter) net.pullRecyclerView.getRecycleView().getAdapter();
        waitFor(() -> results.getData().size() > 0);
        List<String> names = new ArrayList<>();
        for (ContactsDetailEntity c : results.getData()) names.add(c.getNickname());
        // Server results keep the server's order.
        assertEquals("[Grace, Frank]", names.toString());
        net.selectContact(results.getData().get(1));
        assertEquals("Frank", picked.get().getNickname());
        assertTrue(net.isFinishing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchWithoutResultsSaysSo() {
        // Started directly with a "keyword" extra and no listener, only to check the empty-result
        // text.
        Intent intent = new Intent(PublishTestSupport.caller(), SelectNetContactsActivity.class);
        intent.putExtra("keyword", "没有这个人");
        SelectNetContactsActivity net = org.robolectric.Robolectric.buildActivity(SelectNetContactsActivity.class, intent).setup().get();
        waitFor(() -> "没有搜索结果".contentEquals(net.mLoadingView.getText()));
    }
}
