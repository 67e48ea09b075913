/*
 * Runs UpLoadService under Robolectric against StandInServer. The test registers itself on the app
 * bus and collects ItemSelectEvent and UploadAvatarEvent into posted. start() creates the service
 * and sends it one start command with the intent built by intent(type), and each test then polls
 * posted. Type 5 uploads a list of local photo paths and posts one event per photo. Type 7 uploads
 * the avatar path set on MyApplication and posts one avatar event that carries the asking screen's
 * from_type.
 */
package com.pelmevex.app277290.service;

import static com.pelmevex.app277290.ScreenTestSupport.signIn;
import static com.pelmevex.app277290.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.ScreenTestSupport;
import com.pelmevex.app277290.activity.photo.PhotoTestSupport;
import com.pelmevex.app277290.base.retrofit.HostManager;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import account.LoginManager;
import event.ItemSelectEvent;
import event.UploadAvatarEvent;
import server.StandInServer;

/** The upload service's dating photo (type 5) and avatar (type 7) jobs: what they store and what they report. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadServiceTest {
    /**
     * Synchronized so the bus handlers can add to it while waitFor polls it from the test.
     */
    private final List<Object> posted = Collections.synchronizedList(new ArrayList<>());

    /**
     * The bus calls these handlers, chosen by event type, once setUp has registered the test.
     */
    public void onEvent(ItemSelectEvent e) {
        posted.add(e);
    }

    public void onEvent(UploadAvatarEvent e) {
        posted.add(e);
    }

    @Before
    public void setUp() throws Exception {
        // Order matters: the app first, then the server, then sign-in as uid 102, and only then
        // the bus registration.
        PhotoTestSupport.app();
        ScreenTestSupport.startServer();
        signIn(102, "老街口");
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        StandInServer.stop();
        LoginManager.getInstance().clearLogin();
        MyApplication.setSync_avatar_path(null);
    }

    private static ServiceController<UpLoadService> start(Intent intent) {
        // create() and then a single startCommand with flags 0 and startId 1, so onStartCommand
        // runs once per call.
        ServiceController<UpLoadService> c = Robolectric.buildService(UpLoadService.class, intent).create();
        c.startCommand(0, 1);
        return c;
    }

    private static Intent intent(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), UpLoadService.class).putExtra("type", type);
    }

    @Test
    public void eachPhotoComesBackWithItsOwnStoredKeyUnderItsLocalPath() throws Exception {
        String one = PhotoTestSupport.writePng("one.png", PhotoTestSupport.halves(40, 30));
        String two = PhotoTestSupport.writePng("two.png", PhotoTestSupport.halves(30, 40));
        ArrayList<String> paths = new ArrayList<>(List.of("file://" + one, two));
        start(intent(5).putStringArrayListExtra("PUBLISHPICORVIDEOLIST", paths));
        // Two events are expected, read in the order the paths were given.
        waitFor(() -> posted.size() == 2);

        PhotoInfoEntity first = ((ItemSelectEvent) posted.get(0)).getPhoto();
        PhotoInfoEntity second = ((ItemSelectEvent) posted.get(1)).getPhoto();
        // Photo events from a type 5 job carry type 12.
        assertEquals(12, ((ItemSelectEvent) posted.get(0)).getType());
        assertEquals("file://" + one, first.getLoaclUrl());
        assertEquals(two, second.getLoaclUrl());
        assertNotEquals(first.getKey(), second.getKey());
        // The server's upload map is read under its state lock, because the server thread writes
        // to it.
        synchronized (StandInServer.state()) {
            assertTrue(StandInServer.state().uploads.files.containsKey(first.getKey()));
            assertTrue(StandInServer.state().uploads.files.containsKey(second.getKey()));
        }
        // The URL is HOST + "files/" + key. Width 40 and height 30 match the first image and are
        // not swapped.
        assertEquals(HostManager.HOST + "files/" + first.getKey(), first.getUrl());
        assertEquals(40, first.getWidth());
        assertEquals(30, first.getHeight());
    }

    @Test
    public void theAvatarComesBackAsTheStoredAddressForTheScreenThatAsked() throws Exception {
        MyApplication.setSync_avatar_path(PhotoTestSupport.writePng("avatar.png", PhotoTestSupport.halves(20, 20)));
        start(intent(7).putExtra("from_type", "type_edit"));
        waitFor(() -> !posted.isEmpty());
        UploadAvatarEvent e = (UploadAvatarEvent) posted.get(0);
        assertEquals("type_edit", e.getFromType());
        assertTrue(e.isSuccess());
        // Recovers the stored key by cutting the HOST + "files/" prefix off the reported address.
        String key = e.getAvatarPath().substring((HostManager.HOST + "files/").length());
        synchronized (StandInServer.state()) {
            assertTrue(StandInServer.state().uploads.files.containsKey(key));
        }
    }

    @Test
    public void noPictureOrNoTokenIsAFailedAvatarAndNoPhotoEvents() throws Exception {
        // With no avatar path set, the job fails and reports a null address.
        start(intent(7).putExtra("from_type", "type_edit"));
        waitFor(() -> !posted.isEmpty());
        assertFalse(((UploadAvatarEvent) posted.get(0)).isSuccess());
        assertNull(((UploadAvatarEvent) posted.get(0)).getAvatarPath());

        posted.clear();
        // With the server stopped, even a real picture gives a failed avatar event.
        StandInServer.stop();
        MyApplication.setSync_avatar_path(PhotoTestSupport.writePng("avatar.png", PhotoTestSupport.halves(20, 20)));
        start(intent(7).putExtra("from_type", "type_edit"));
        waitFor(() -> !posted.isEmpty());
        assertFalse(((UploadAvatarEvent) posted.get(0)).isSuccess());

        posted.clear();
        ArrayList<String> paths = new ArrayList<>(List.of(PhotoTestSupport.writePng("p.png", PhotoTestSupport.halves(10, 10))));
        // A type 5 job with the server down shows a toast starting "照片上传失败" and posts no photo
        // events.
        start(intent(5).putStringArrayListExtra("PUBLISHPICORVIDEOLIST", paths));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("照片上传失败"));
        assertTrue(posted.isEmpty());
    }
}
