/*
 * Exercises three list adapters without a screen: Pai_Hot_DelegateAdapter paging and like toggling
 * fed by page(), PaiFriendItem equality, and how PaiTopicDelegateAdapter builds rows from topic()
 * entries under AppConfig.style. Each test builds its own adapter over a fresh RecyclerView pool
 * and VirtualLayoutManager, so no list state passes between tests. AppConfig.style is the only
 * static value the tests change, and tearDown puts it back to 0.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;

import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot pai list's paging and like updates, and when two friend items are the same. */
@RunWith(RobolectricTestRunner.class)
public class PaiListRulesTest {

    @After
    public void tearDown() {
        // The topic tests set the static style to 3 or 1; resetting it after every test keeps
        // later tests running in the same JVM from inheriting that style.
        AppConfig.style = 0;
    }

    /**
     * Each item's JSON uses its id as its like_num as well and starts unliked, so post 5 begins
     * with 5 likes and the like test can check that the count moves by exactly one.
     */
    private static List<ModuleItemEntity> page(int... ids) {
        List<ModuleItemEntity> list = new ArrayList<>();
        for (int id : ids) {
            ModuleItemEntity m = new ModuleItemEntity();
            m.setType(213);
            m.setData(JSON.parseObject("{\"id\":" + id + ",\"content\":\"帖" + id + "\",\"like_num\":" + id + ",\"is_liked\":0}"));
            list.add(m);
        }
        return list;
    }

    private static Pai_Hot_DelegateAdapter adapter() {
        VirtualLayoutManager lm = new VirtualLayoutManager(RuntimeEnvironment.getApplication());
        return new Pai_Hot_DelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(), lm);
    }

    @Test
    public void hotListPagesAppendAndPageOneStartsOver() {
        Pai_Hot_DelegateAdapter a = adapter();
        a.updateList(page(1, 2), 1);
        // Page 2 appends to page 1, so ids 1 and 2 followed by 3 give three entries and three data
        // items.
        a.updateList(page(3), 2);
        assertEquals(3, a.paiList.size());
        assertEquals(3, a.getDataItemCount());
        assertEquals(1104, a.getFooterState());
        // An empty later page leaves the three entries in place and moves the footer state from
        // 1104 to 1105.
        a.updateList(page(), 3);
        assertEquals(1105, a.getFooterState());
        // Asking for page 1 again replaces the list instead of appending to it, which leaves only
        // id 9.
        a.updateList(page(9), 1);
        assertEquals(1, a.paiList.size());
        assertEquals(9, a.paiList.get(0).getId());
    }

    @Test
    public void likeAndUnlikeMoveTheCountOfThatPostOnly() {
        Pai_Hot_DelegateAdapter a = adapter();
        a.updateList(page(1, 5), 1);
        // setLikedById looks the post up by id: post 5 sits at index 1 and goes from 5 likes to 6,
        // then back to 5 on unlike.
        a.setLikedById(5, true);
        assertEquals(1, a.paiList.get(1).getIs_liked());
        assertEquals(6, a.paiList.get(1).getLike_num());
        a.setLikedById(5, false);
        assertEquals(0, a.paiList.get(1).getIs_liked());
        assertEquals(5, a.paiList.get(1).getLike_num());
        // An id that is not in the list changes nothing, so post 1 keeps its seeded count of 1.
        a.setLikedById(77, true);
        assertEquals(1, a.paiList.get(0).getLike_num());
        // setLikedState addresses the row by position, so 0 is post 1, not post id 0.
        a.setLikedState(0, 1);
        assertEquals(1, a.paiList.get(0).getIs_liked());
    }

    private static PaiFriendItem item(int id, int ad) {
        InfoFlowPaiEntity e = new InfoFlowPaiEntity();
        e.setId(id);
        e.setIs_ad(ad);
        PaiFriendItem i = new PaiFriendItem();
        i.setEntity(e);
        return i;
    }

    @Test
    public void friendItemsAreEqualBySameIdUnlessEitherIsAnAd() {
        assertEquals(item(3, 0), item(3, 0));
        assertNotEquals(item(3, 0), item(4, 0));
        // Checked in both directions, because the advert flag on either the receiver or the
        // argument must break equality.
        assertFalse(item(3, 0).equals(item(3, 1)));
        assertFalse(item(3, 1).equals(item(3, 0)));
        assertFalse(item(3, 0).equals("3"));
    }

    /**
     * line is set on every row kind, and the tests then check which kinds keep it under the
     * current style.
     */
    private static ModuleItemEntity topic(int type, int id, int line) {
        ModuleItemEntity m = new ModuleItemEntity();
        m.setType(type);
        m.setLine(line);
        m.setData(JSON.parseObject("{\"id\":" + id + ",\"name\":\"话题" + id + "\",\"is_follow\":0}"));
        return m;
    }

    @Test
    public void topicListBuildsItsThreeRowKindsAndSkipsOthers() {
        AppConfig.style = 3;
        VirtualLayoutManager lm = new VirtualLayoutManager(RuntimeEnvironment.getApplication());
        // The TYPE_SEARCH passed here is expected to reach the new/search row as its topic type.
        PaiTopicDelegateAdapter a = new PaiTopicDelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(), lm, PaiTopicDelegateAdapter.TYPE_SEARCH);
        List<ModuleItemEntity> feed = new ArrayList<>();
        feed.add(topic(1170, 0, 1));
        feed.add(topic(117, 1, 1));
        feed.add(topic(118, 2, 1));
        // Type 999 matches no row kind, so a feed of four entries yields three adapters, in feed
        // order.
        feed.add(topic(999, 3, 1));
        a.addData(feed);
        assertEquals(3, a.getAdapters().size());
        assertTrue(a.getAdapters().get(0) instanceof InfoFlowTopicHeardAdapter);
        assertTrue(a.getAdapters().get(1) instanceof InfoFlowTopicRankAdapter);
        InfoFlowNewOrSearchTopicAdapter search = (InfoFlowNewOrSearchTopicAdapter) a.getAdapters().get(2);
        assertEquals(PaiTopicDelegateAdapter.TYPE_SEARCH, search.getTopicType());
        // style 3: neither the rank row (line only under style 1) nor the new/search row (never under style 3) keeps its line
        assertEquals(0, a.getAdapters().get(1).getLine());
        assertEquals(0, search.getLine());

        // Id 2 is the topic behind the new/search row, so that row's entity is where the follow
        // flag is expected to change.
        a.updateFollowState(2, 1);
        assertEquals(1, search.getTopicEntity().getIs_follow());
        a.removeAdapter(0);
        assertEquals(2, a.getAdapters().size());
    }

    @Test
    public void styleOneKeepsBothRowsLines() {
        AppConfig.style = 1;
        VirtualLayoutManager lm = new VirtualLayoutManager(RuntimeEnvironment.getApplication());
        // Built without a type argument, the adapter is expected to leave topicType at
        // TYPE_DEFAULT.
        PaiTopicDelegateAdapter a = new PaiTopicDelegateAdapter(RuntimeEnvironment.getApplication(), new RecyclerView.RecycledViewPool(), lm);
        List<ModuleItemEntity> feed = new ArrayList<>();
        feed.add(topic(117, 1, 1));
        feed.add(topic(118, 2, 1));
        a.addData(feed);
        assertEquals(1, a.getAdapters().get(0).getLine());
        assertEquals(1, a.getAdapters().get(1).getLine());
        assertEquals(PaiTopicDelegateAdapter.TYPE_DEFAULT, a.topicType);
    }
}
