/*
 * Builds info-flow adapters inside a bare AppCompatActivity and checks the text their rows show.
 * likeAfter runs InfoFlowFollowAdapter.updateLike on a fresh InfoFollowEntity and returns the
 * count written back, which covers counts that are not numbers. The page test feeds a JSON page to
 * InfoFlowDelegateAdapter, lays it out through HomeTestSupport and compares every row's text in
 * order. The last test adds FilterTypeFragment and checks that the page number it is given appears
 * on screen.
 */
package com.pelmevex.app277290.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app277290.HomeTestSupport;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app277290.fragment.forum.FilterTypeFragment;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Info-flow modules: a page's modules become rows; a followed post's like count; the filter page. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowModulesTest {

    private static InfoFollowEntity follow(String likeNum, int isLike) {
        // Only the two fields that updateLike reads and writes are set.
        InfoFollowEntity e = new InfoFollowEntity();
        e.setLike_num(likeNum);
        e.setIs_like(isLike);
        return e;
    }

    private static String likeAfter(String likeNum, int isLike, int newLike) {
        // A new activity and adapters for each call, so the cases do not share state.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoFollowEntity data = follow(likeNum, isLike);
        RecyclerView rv = new RecyclerView(activity);
        InfoFlowDelegateAdapter host = new InfoFlowDelegateAdapter(activity, rv.getRecycledViewPool(), new VirtualLayoutManager(activity));
        // updateLike changes the entity that was passed in, which is why data is read afterwards.
        new InfoFlowFollowAdapter(activity, data, activity.getSupportFragmentManager(), rv.getRecycledViewPool(), host).updateLike(newLike);
        // The like flag always ends as the value passed in.
        assertEquals(newLike, data.getIs_like());
        return data.getLike_num();
    }

    @Test
    public void likeCountMovesByOneAndNeverBelowZero() {
        // Liking adds one (12 to 13), and unliking takes one away (12 to 11).
        assertEquals("13", likeAfter("12", 0, 1));
        assertEquals("11", likeAfter("12", 1, 0));
        // Unliking at 0 stays at 0.
        assertEquals("0", likeAfter("0", 1, 0));
        // A null count or one that is not a number counts as 0, so liking gives 1.
        assertEquals("1", likeAfter(null, 0, 1));
        assertEquals("1", likeAfter("很多", 0, 1));
    }

    @Test
    public void pageModulesBecomeRowsInOrderWithTheFollowRowLikeToggle() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        VirtualLayoutManager lm = new VirtualLayoutManager(activity);
        // The delegate adapter lays its rows out with the VirtualLayoutManager, so the same
        // manager is set on the list and given to the adapter.
        rv.setLayoutManager(lm);
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(activity, rv.getRecycledViewPool(), lm);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // One top module (type 104) and two feed modules (101, then a followed post of type 120
        // with 2 likes). Top rows come before feed rows.
        ModuleDataEntity.DataEntity page = JSON.parseObject("{\"top\":[{\"type\":104,\"data\":{\"title\":\"置顶\",\"desc\":\"说明\"}}],"
                + "\"feed\":[{\"type\":101,\"data\":{\"title\":\"帖子一\",\"desc\":\"居民\"}},"
                + "{\"type\":120,\"data\":{\"id\":5,\"user_id\":9,\"user_name\":\"小王\",\"title\":\"今天天气好\",\"is_like\":0,\"like_num\":\"2\"}}],"
                + "\"cursors\":\"7\"}", ModuleDataEntity.DataEntity.class);
        adapter.setData(page);
        // Footer state 1105 adds a last row with the footer text checked below.
        adapter.setFooterState(1105);
        // Lays the list out, so rows are bound and their texts can be read.
        HomeTestSupport.layout(rv);
        List<String> texts = HomeTestSupport.texts(rv);
        // One list in row order: the top module, the feed post, the follow row with its like count
        // of 2, then the footer.
        assertEquals("[置顶, 说明, 帖子一, 居民, 小王, 今天天气好, 赞 2, 没有更多了]", texts.toString());
        // the like toggle moves the count
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(2);
        holder.itemView.findViewById(R.id.tv_follow_like).performClick();
        // The toggle changes the label and raises the count from 2 to 3 in the same row.
        assertTrue(HomeTestSupport.texts(holder.itemView).contains("已赞 3"));
        adapter.cleanDataWithNotify();
        // cleanDataWithNotify removes every row, the footer included.
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void filterPageShowsItsPosition() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        // The container needs an id so that the fragment transaction has somewhere to put the
        // fragment.
        box.setId(android.R.id.custom);
        activity.setContentView(box);
        // commitNow adds the fragment at once, so its views exist when the text is read on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, FilterTypeFragment.newInstance(3)).commitNow();
        assertTrue(HomeTestSupport.texts(box).contains("3"));
    }
}
