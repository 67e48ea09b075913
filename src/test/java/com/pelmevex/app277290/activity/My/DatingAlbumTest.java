/*
 * Tests for the profile editor's album. They go from the editor into the album screen and back,
 * then read what the server state from PersonProfileTestBase stored. openEditorWithTwoPhotos signs
 * in user 102 and adds a second photo to the seeded profile before the editor loads it. openAlbum
 * clicks an editor view and builds the album from the recorded intent. Album choices return to the
 * editor through onBackPressed, and ll_save sends them; savedPhotos reads the stored list under
 * the state lock. One test opens the photo viewer directly with a hand-built list.
 */
package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.DatingPhotoActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's album (user 102, two photos): a drag there reorders the editor's strip, and picking
 * a photo there makes it the dating avatar; the save then leaves the server holding either.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingAlbumTest extends PersonProfileTestBase {

    private EditPersonInfoActivity openEditorWithTwoPhotos() {
        signIn(102, "老街口");
        JSONObject profile = seedProfile(102, "旧的宣言");
        // The profile is shared with the server side, so it is changed under the same monitor that
        // the readers take.
        synchronized (st()) {
            JSONObject second = new JSONObject();
            second.put("id", 8);
            second.put("url", "http://127.0.0.1/p/102b.jpg");
            second.put("big_url", "http://127.0.0.1/p/102b.jpg");
            // "p102b" is the key the assertions look for; the seeded first photo's key is expected
            // to be "p102".
            second.put("key", "p102b");
            second.put("status", 1);
            profile.getJSONArray("photos").add(second);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2);
        EditPersonInfoActivity a = Robolectric.buildActivity(EditPersonInfoActivity.class, i).setup().get();
        // The editor loads the profile in the background; the tests wait until makeFriendsData is
        // set before using it.
        waitFor(() -> a.makeFriendsData != null);
        return a;
    }

    private static DatingalbumActivity openAlbum(EditPersonInfoActivity editor, int viewId) {
        editor.findViewById(viewId).performClick();
        // Robolectric records started activities instead of launching them, so the album is built
        // by hand from the recorded intent and its extras.
        Intent album = shadowOf(editor).getNextStartedActivity();
        assertEquals(DatingalbumActivity.class.getName(), album.getComponent().getClassName());
        DatingalbumActivity b = Robolectric.buildActivity(DatingalbumActivity.class, album).setup().get();
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layout(b.getWindow().getDecorView());
        return b;
    }

    private static JSONArray savedPhotos() {
        synchronized (st()) {
            return st().dating.profiles.get(102).details.getJSONArray("photos");
        }
    }

    @Test
    public void aDragInTheAlbumReordersThePhotosTheServerKeeps() throws Exception {
        EditPersonInfoActivity a = openEditorWithTwoPhotos();
        DatingalbumActivity b = openAlbum(a, R.id.tv_preview_ablum);
        RecyclerView list = b.findViewById(R.id.recycler_view);
        // ItemTouchHelper keeps its callback in a private field; reflection fetches it so onMove
        // can be called without faking touch events.
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(b.itemTouchHelper);
        // Moving position 0 onto 1 swaps the two photos, which gives the expected saved order
        // "p102b,p102".
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        b.onBackPressed();   // the new order goes back to the editor

        a.findViewById(R.id.ll_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("p102b,p102", savedPhotos().getJSONObject(0).getString("key") + "," + savedPhotos().getJSONObject(1).getString("key"));
    }

    @Test
    public void theViewerOpensOnTheTappedPhotoPastAVideo() {
        // Four entries, and only the first carries a video URL.
        java.util.ArrayList<PhotoInfoEntity> photos = new java.util.ArrayList<>();
        for (String name : new String[]{"v", "a", "b", "c"}) {
            PhotoInfoEntity p = new PhotoInfoEntity();
            p.setUrl(name);
            p.setBig_url(name);
            if (name.equals("v")) p.setVideo_url("v.mp4");
            photos.add(p);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DatingPhotoActivity.class)
                .putExtra("url", "b").putExtra("data", photos).putExtra("isAllVisible", true);
        ViewPager pager = Robolectric.buildActivity(DatingPhotoActivity.class, i).setup().get().getBinding().viewPager;
        // Three pages from four entries means the video entry is left out. "b" is index 2 in the
        // list but index 1 among the three photos, so that is the page the viewer must open on.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPhotoPickedInTheAlbumBecomesTheDatingAvatar() {
        EditPersonInfoActivity a = openEditorWithTwoPhotos();
        DatingalbumActivity b = openAlbum(a, R.id.img_head);
        RecyclerView list = b.findViewById(R.id.recycler_view);
        // Item 1 is the second photo, p102b, so tapping it picks that photo as the avatar.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        b.onBackPressed();

        a.findViewById(R.id.ll_save).performClick();
        // The test passes only once the server's meet_avatar holds p102b's key.
        waitFor(() -> {
            synchronized (st()) {
                return "p102b".equals(st().dating.profiles.get(102).details.getString("meet_avatar"));
            }
        });
    }
}
