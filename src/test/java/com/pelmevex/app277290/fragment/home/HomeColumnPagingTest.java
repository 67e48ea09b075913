/*
 * Calls the home columns' paging endpoints synchronously through RetrofitClient's InfoFlowApi,
 * against the StandInServer each test starts. Each column pages by its own cursor from the
 * previous answer's getCursors. For the forum column it is the last thread shown, for the hot
 * boards how many boards were shown, and for the activities the last_time. The tests read the feed
 * titles of each page and check what the last page and an unknown column return.
 */
package com.pelmevex.app277290.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.HomeTestSupport;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.CloudGameApi;
import api.ForumApi;
import api.InfoFlowApi;
import api.ModuleApi;
import network.RetrofitClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/**
 * The pages the home columns page through, as the columns ask for them: the forum column by the
 * last thread shown, the hot boards by how many were shown, the activities by last_time and city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeColumnPagingTest {

    private InfoFlowApi api;

    @Before
    public void setUp() throws IOException {
        HomeTestSupport.startServer();
        // The api object is rebuilt each test, after the server has started.
        api = RetrofitClient.getInstance().create(InfoFlowApi.class);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static List<String> titles(ModuleDataEntity.DataEntity page) {
        List<String> out = new ArrayList<>();
        // Each feed item's data is a fastjson JSONObject carrying a title.
        for (ModuleItemEntity m : page.getFeed()) out.add(((JSONObject) m.getData()).getString("title"));
        return out;
    }

    @Test
    public void forumColumnCarriesItsCardAndPagesByTheLastThread() throws IOException {
        ModuleDataEntity.DataEntity first = api.getHomeForumData(3, 0, 1, "0", "", "v").execute().body().getData();
        assertEquals("本地生活", first.getExt().getForumInfo().getFname());
        assertEquals(1, first.getExt().getForumInfo().getShow_entrance());
        // Page one of the forum column holds 20 of the board's 25 threads, newest first, plus the
        // board card with show_entrance 1.
        assertEquals(20, first.getFeed().size());
        assertEquals("本地生活帖子25", titles(first).get(0));
        // The cursor is the id of the last thread shown; ids drop by one per row, so the first
        // row's id is cursor + 19, e.g. cursor 6 gives 25.
        int newest = Integer.parseInt(first.getCursors()) + 19; // the first page's ids count down by one
        String page = RetrofitClient.getInstance().create(ForumApi.class).getPostData(new HashMap<>(), String.valueOf(newest), 1, 0, 0, 0, 0, "", 0)
                .execute().body().getData().getData();
        // The post page for that id holds its title and replies up to the fourth, but not the
        // fifth.
        assertTrue(page, page.contains("本地生活帖子25") && page.contains("路人小李: 第4条回复") && !page.contains("第5条回复"));
        ModuleDataEntity.DataEntity second = api.getHomeForumData(3, 0, 2, first.getCursors(), "", "v").execute().body().getData();
        // Page two, asked with page one's cursor, holds the remaining 5 threads.
        assertEquals("[本地生活帖子5, 本地生活帖子4, 本地生活帖子3, 本地生活帖子2, 本地生活帖子1]", titles(second).toString());
        ModuleDataEntity.DataEntity third = api.getHomeForumData(3, 0, 3, second.getCursors(), "", "v").execute().body().getData();
        // After the last thread, page three has no modules.
        assertTrue(!third.hasModuleData());
        BaseEntity<ModuleDataEntity.DataEntity> none = api.getHomeForumData(77, 0, 1, "0", "", "v").execute().body();
        // Column 77 does not exist, and the answer carries ret 2 instead of data.
        assertEquals(2, none.getRet());
    }

    @Test
    public void hotBoardsComeMostThreadsFirst() throws IOException {
        StandInServer.state().forum.addBoard(4, "新版块", "刚开");
        ModuleDataEntity.DataEntity page = api.getForumHotData(6, 0, 1, "0", "", "v").execute().body().getData();
        // Boards are ordered by thread count; the new board with none comes last.
        assertEquals("[本地生活, 二手市场, 新版块]", titles(page).toString());
        // The cursor "3" counts the boards shown, so page two starts after them and is empty.
        assertEquals("3", page.getCursors());
        assertTrue(!api.getForumHotData(6, 0, 2, page.getCursors(), "", "v").execute().body().getData().hasModuleData());
    }

    @Test
    public void activitiesPageByLastTimeAndKeepToTheCity() throws IOException {
        ModuleDataEntity.DataEntity first = api.getHomeActivityData(9, 0, 1, "0", "", "v").execute().body().getData();
        // Activities come 10 per page, and page two, from page one's last_time cursor, holds the
        // remaining 2.
        assertEquals(10, first.getFeed().size());
        assertEquals("周末活动1", titles(first).get(0));
        ModuleDataEntity.DataEntity second = api.getHomeActivityData(9, 0, 2, first.getCursors(), "", "v").execute().body().getData();
        assertEquals("[周末活动11, 周末活动12]", titles(second).toString());
        ModuleDataEntity.DataEntity shenzhen = api.getHomeActivityData(9, 0, 1, "0", "深圳", "v").execute().body().getData();
        // Filtering by the city 深圳 leaves 6 activities, the first being 周末活动2.
        assertEquals(6, shenzhen.getFeed().size());
        assertEquals("周末活动2", titles(shenzhen).get(0));
    }

    @Test
    public void cloudColumnSaysWhatItShowsAndTheGameLinkNeedsALogin() throws IOException {
        ModuleDataEntity.DataEntity cloud = api.getModuleData(0, 16, 1, "0", "", "v").execute().body().getData();
        // Column 16 names target_id 1 and the title 小说 in its ext.
        assertEquals(1, cloud.getExt().getTarget_id());
        assertEquals("小说", cloud.getExt().getTitle());
        // The cloud game call answers ret 1001 when no user is logged in.
        assertEquals(1001, RetrofitClient.getInstance().create(CloudGameApi.class).getCloudData(0, 0).execute().body().getRet());
        assertEquals(2, RetrofitClient.getInstance().create(ModuleApi.class).getModuleData().execute().body().getData().getFeed().size());
    }
}
