/*
 * Tests for editing the dating profile against the server state from PersonProfileTestBase. The
 * editor, the declaration screen and the nickname screen are each built with Robolectric. Results
 * from the sub-screens reach the editor as ItemSelectEvent bus posts, type 10 for the declaration
 * and 23 for basic info. posted holds every event sent, so tests read the last one. The upload
 * tests build UpLoadService before clicking save, capture the service intent the app started and
 * pass it to onStartCommand by hand. They then wait until the editor finishes and check what the
 * server kept.
 */
package com.pelmevex.app277290.activity.My;

import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.service.UpLoadService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.LoginManager;
import event.ItemSelectEvent;

/**
 * Editing the dating profile (user 102): the editor loads the server's profile, closes without
 * asking when nothing changed, and a save sends the change so the server holds it; the
 * declaration screen's 60-character counter; the nickname screen's 2–12 character rule; new photos
 * and the synced avatar go up through the upload service before the save.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingProfileEditTest extends PersonProfileTestBase {

    private static void idle() {
        // Runs every task queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditPersonInfoActivity openEditor() {
        // type 2: opened from a home page's "update your profile" tip, so a save closes the editor
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2);
        EditPersonInfoActivity a = Robolectric.buildActivity(EditPersonInfoActivity.class, i).setup().get();
        // The profile loads in the background; the tests read views or call hasChanges only after
        // makeFriendsData is set.
        waitFor(() -> a.makeFriendsData != null);
        return a;
    }

    @Test
    public void saveSendsTheChangedDeclarationAndTheServerHoldsIt() {
        signIn(102, "老街口");
        seedProfile(102, "旧的宣言");
        EditPersonInfoActivity a = openEditor();
        assertEquals("旧的宣言", a.tv_description_content.getText().toString());
        // No change right after loading; this is what lets back close the editor without a dialog.
        assertFalse(a.hasChanges());

        // Type 10 carries the declaration text, as the declaration test below confirms from the
        // sending side.
        ItemSelectEvent e = new ItemSelectEvent();   // what the declaration screen posts
        e.setType(10);
        e.setContent("新的交友宣言");
        com.pelmevex.app277290.MyApplication.getBus().post(e);
        assertTrue(a.hasChanges());

        a.findViewById(R.id.ll_save).performClick();
        // The server writes on another thread, so the check polls under the state lock until the
        // new text arrives.
        waitFor(() -> {
            synchronized (st()) {
                return "新的交友宣言".equals(st().dating.profiles.get(102).details.getString("declaration"));
            }
        });
        waitFor(a::isFinishing);
    }

    @Test
    public void backWithoutChangesClosesAndWithChangesAsks() {
        signIn(102, "老街口");
        seedProfile(102, "旧的宣言");
        EditPersonInfoActivity a = openEditor();
        // Nothing has changed, so back finishes the editor at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        EditPersonInfoActivity b = openEditor();
        ItemSelectEvent e = new ItemSelectEvent();
        e.setType(10);
        e.setContent("改过了");
        com.pelmevex.app277290.MyApplication.getBus().post(e);
        // After a change, back keeps the editor open and shows a confirmation dialog.
        b.onBackPressed();
        assertFalse(b.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void declarationCounterCountsCharactersAndBackPostsTheText() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DeclarationActivity.class).putExtra("DECLARATION", "abc");
        DeclarationActivity a = Robolectric.buildActivity(DeclarationActivity.class, i).setup().get();
        // Format is "(n/60)" with n as a character count. The later text is nine characters
        // including the full-width comma, so it reads "(9/60)".
        assertEquals("(3/60)", a.tv_count.getText().toString());
        a.et_declaration.setText("你好，很高兴认识你");
        assertEquals("(9/60)", a.tv_count.getText().toString());
        a.onBackPressed();
        // The last posted event is the one back sent with the edited text.
        ItemSelectEvent e = (ItemSelectEvent) posted.get(posted.size() - 1);
        assertEquals(10, e.getType());
        assertEquals("你好，很高兴认识你", e.getContent());
        assertTrue(a.isFinishing());

        // No DECLARATION extra at all, so the counter starts at zero.
        DeclarationActivity none = Robolectric.buildActivity(DeclarationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeclarationActivity.class)).setup().get();
        assertEquals("(0/60)", none.tv_count.getText().toString());
    }

    @Test
    public void nicknameNeedsTwoToTwelveCharactersAndTheServerKeepsIt() {
        signIn(102, "老街口");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditDatingNameActivity.class).putExtra("name", "");
        EditDatingNameActivity a = Robolectric.buildActivity(EditDatingNameActivity.class, i).setup().get();
        android.widget.TextView name = a.findViewById(R.id.name_edit_text);
        android.view.View save = a.findViewById(R.id.save_button);
        // Save stays disabled for one character and for the thirteen-character name. It turns on
        // for the four-character name, inside the 2–12 range.
        name.setText("小");
        assertFalse(save.isEnabled());
        name.setText("一二三四五六七八九十一二三");
        assertFalse(save.isEnabled());
        name.setText("晴天的风");
        assertTrue(save.isEnabled());
        save.performClick();
        waitFor(a::isFinishing);
        synchronized (st()) {
            assertEquals("晴天的风", st().dating.profiles.get(102).details.getString("nickname"));
        }
        // Type 23 carries a basic-info object, and its nickname matches what the server saved.
        ItemSelectEvent e = (ItemSelectEvent) posted.get(posted.size() - 1);
        assertEquals(23, e.getType());
        assertEquals("晴天的风", e.getBasicInfo().getNickname());
        // Runs work left queued on the main thread by the finished screen.
        idle();
    }

    /**
     * The service as Android starts it for the editor's intent. Made before the save: while its
     * uploads run the editor re-checks on every main-loop turn, so the loop never goes idle, and a
     * controller waits for idle before it starts a service.
     */
    private static UpLoadService uploadService() {
        return Robolectric.buildService(UpLoadService.class).create().get();
    }

    @Test
    public void aPickedPhotoIsUploadedBeforeTheSaveAndTheServerHoldsIt() throws Exception {
        signIn(102, "老街口");
        seedProfile(102, "旧的宣言");
        EditPersonInfoActivity a = openEditor();
        String picture = PhotoTestSupport.writePng("meet.png", PhotoTestSupport.halves(40, 30));
        // Hands in the path the way the picker's result would.
        a.addPhotosFromPaths(List.of(picture), false);   // what the picker hands back
        idle();
        assertTrue(a.hasChanges());

        // Created before the click, for the reason given on uploadService.
        UpLoadService service = uploadService();
        a.findViewById(R.id.ll_save).performClick();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpLoadService.class.getName(), upload.getComponent().getClassName());
        // Type 5 and the path list mark a photo upload for exactly this picture.
        assertEquals(5, upload.getIntExtra("type", 0));
        assertEquals(List.of(picture), upload.getStringArrayListExtra("PUBLISHPICORVIDEOLIST"));
        // Robolectric records the start but does not deliver it, so the command is passed to the
        // service directly.
        service.onStartCommand(upload, 0, 1);
        waitFor(a::isFinishing);   // the editor submits once every photo has its key
        synchronized (st()) {
            JSONArray photos = st().dating.profiles.get(102).details.getJSONArray("photos");
            // The seeded photo plus the new one. The new photo's key must name a stored upload,
            // and its URL is HOST + "files/" + key.
            assertEquals(2, photos.size());
            JSONObject added = photos.getJSONObject(1);
            assertTrue(st().uploads.files.containsKey(added.getString("key")));
            assertEquals(HostManager.HOST + "files/" + added.getString("key"), added.getString("url"));
        }
    }

    @Test
    public void withTheDatingModuleClosedTheFirstPhotoBecomesTheAccountAvatar() throws Exception {
        signIn(102, "老街口");
        JSONObject profile = seedProfile(102, "旧的宣言");
        synchronized (st()) {
            // With the module closed and sync_avatar set to 1, the save makes the first photo the
            // account avatar. Its big_url points at a stored file so the editor can download it.
            st().person.meetAppOpen = false;
            st().uploads.put("first102.png", "public", PhotoTestSupport.png(PhotoTestSupport.halves(20, 20)), "image/png");
            profile.getJSONArray("photos").getJSONObject(0).put("big_url", HostManager.HOST + "files/first102.png");
            profile.put("sync_avatar", 1);
            // A known password lets the test confirm that the avatar update leaves the login
            // unchanged.
            st().users.get(102).password = "secret";
        }
        EditPersonInfoActivity a = openEditor();
        UpLoadService service = uploadService();
        a.findViewById(R.id.ll_save).performClick();
        Intent[] upload = new Intent[1];
        // The upload starts only after the first photo has downloaded, so the test polls. The
        // one-slot array lets the lambda hand the intent out.
        waitFor(() -> (upload[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);   // once downloaded
        // Type 7 with from_type "type_edit" marks the avatar upload started from the editor.
        assertEquals(7, upload[0].getIntExtra("type", 0));
        assertEquals("type_edit", upload[0].getStringExtra("from_type"));
        service.onStartCommand(upload[0], 0, 1);
        waitFor(a::isFinishing);
        String avatar;
        synchronized (st()) {
            avatar = st().users.get(102).avatar;
            assertTrue(avatar.startsWith(HostManager.HOST + "files/"));
            // The stored file's key is the avatar URL's last path segment.
            assertTrue(st().uploads.files.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
            assertEquals("secret", st().users.get(102).password);   // the account keeps its login
        }
        // The local login state must show the same new avatar URL as the server.
        assertEquals(avatar, LoginManager.getInstance().getFaceUrl());
    }

    @Test
    public void aPhotoPickedAfterTheProfileFailedToLoadIsAdded() throws Exception {
        signIn(102, "老街口");
        // Stopping the server makes the editor's profile load fail.
        server.StandInServer.stop();   // the profile cannot load
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditPersonInfoActivity.class).putExtra("type", 2);
        EditPersonInfoActivity a = Robolectric.buildActivity(EditPersonInfoActivity.class, i).setup().get();
        // Nothing signals the failure, so the test just waits 500 ms for it to settle.
        long failed = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > failed);   // the refused load leaves the ADD tile
        String picture = PhotoTestSupport.writePng("late.png", PhotoTestSupport.halves(40, 30));
        a.addPhotosFromPaths(List.of(picture), false);
        idle();
        // The picked photo must be the last item even though no profile was loaded.
        assertEquals(picture, a.photoItems.get(a.photoItems.size() - 1).getLoaclUrl());
    }
}
