/*
 * Checks the photo page for another user's dating profile: which photos MakeFriAdapter counts as
 * visible, and what showPhoto does for each index, either starting the viewer with a photo list or
 * showing a dialog whose text follows the tips and review_status_me values. Each case goes through
 * open(), which puts three photos and the given MASK_STATUS, TIPS_STATUS and review_status_me
 * extras in the intent.
 */
package com.pelmevex.app277290.activity.photo;

import static com.pelmevex.app277290.ScreenTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.activity.photo.adapter.MakeFriAdapter;
import com.pelmevex.app277290.wedgit.TextDividerDialog;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Another user's dating photos: the cover always opens; the rest follow mask, tips and review status. */
@RunWith(RobolectricTestRunner.class)
public class MakeFriendPhotoActivityTest {

    @Before
    public void setUp() {
        // Robolectric records shown dialogs globally, so the record is cleared before each test.
        ShadowDialog.reset();
    }

    private static ArrayList<PhotoInfoEntity> photos(int n) {
        ArrayList<PhotoInfoEntity> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            PhotoInfoEntity p = new PhotoInfoEntity();
            // Each photo gets a distinct non-empty URL, copied to its big URL, so it counts as
            // having a picture.
            p.setUrl("http://127.0.0.1/p" + i + ".jpg");
            p.setBig_url(p.getUrl());
            list.add(p);
        }
        return list;
    }

    /**
     * Builds and sets up the activity; the photo list always has three entries, and only the three
     * status values vary.
     */
    private static MakeFriendPhotoActivity open(int mask, int tips, int review) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MakeFriendPhotoActivity.class)
                .putExtra("PHOTO_DETAIL", photos(3)).putExtra("MASK_STATUS", mask)
                .putExtra("TIPS_STATUS", tips).putExtra("review_status_me", review);
        return Robolectric.buildActivity(MakeFriendPhotoActivity.class, i).setup().get();
    }

    @Test
    public void onlyTheCoverShowsUnlessFullyVisible() {
        PhotoInfoEntity p = photos(1).get(0);
        p.setMaskStatus(1);
        // Mask 1 shows index 0, the cover, and hides index 1; mask 3 shows any index; an empty URL
        // hides even the cover.
        assertTrue(MakeFriAdapter.isVisible(p, 0));
        assertFalse(MakeFriAdapter.isVisible(p, 1));
        p.setMaskStatus(3);
        assertTrue(MakeFriAdapter.isVisible(p, 1));
        p.setUrl("");
        assertFalse(MakeFriAdapter.isVisible(p, 0));
    }

    @Test
    public void visiblePhotosOpenTheViewerWithAllOfThem() {
        MakeFriendPhotoActivity a = open(3, 0, 1);
        // With mask 3 every photo is visible, so index 2 and index 0 each start
        // PhotoSeeAndSaveActivity with all three photos.
        a.showPhoto(2);
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, ((ArrayList<?>) viewer.getSerializableExtra("photo_list")).size());
        a.showPhoto(0);
        assertEquals(3, ((ArrayList<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra("photo_list")).size());
    }

    @Test
    public void hiddenPhotosExplainWhyByTipsAndReviewStatus() {
        MakeFriendPhotoActivity a = open(1, 2, -1);   // friends only
        a.showPhoto(0);   // the cover alone
        // Under mask 1 only the cover is visible, so the viewer gets a one-item list.
        assertEquals(1, ((ArrayList<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra("photo_list")).size());
        a.showPhoto(1);
        // TIPS_STATUS 2 gives the friends-only message for a hidden photo.
        assertEquals("对不起，该用户设置了仅好友查看，需要相互关注哦", a.tipDialog.getText1().getText().toString());

        MakeFriendPhotoActivity inReview = open(1, 0, 0);
        // A review_status_me of 0 gives the please-wait message instead.
        inReview.showPhoto(1);
        assertEquals("资料审核中，请耐心等待", inReview.tipDialog.getText1().getText().toString());

        MakeFriendPhotoActivity reviewed = open(1, 0, 1);
        // The posted ReviewStatusEvent of 2 takes the place of the extra's 1 before the tap, so
        // the two-button dialog with the failed-status message appears.
        MyApplication.getBus().post(new event.ReviewStatusEvent(2));   // review failed meanwhile
        reviewed.showPhoto(1);
        assertTrue(reviewed.twoButtonDialog.isShowing());
        assertEquals("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！",
                reviewed.twoButtonDialog.getMessageView().getText().toString());
        // Runs the main-thread work the shown dialog queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPhotosThePageOpensEmpty() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MakeFriendPhotoActivity.class);
        MakeFriendPhotoActivity a = Robolectric.buildActivity(MakeFriendPhotoActivity.class, i).setup().get();
        // With no PHOTO_DETAIL extra the list is empty rather than null, and the adapter shows no
        // items.
        assertEquals(0, a.attachesList.size());
        assertEquals(0, a.rv_content.getAdapter().getItemCount());
    }
}
