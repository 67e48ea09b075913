/*
 * Robolectric tests that start StartLiveActivity with LiveTestSupport running, open its bottom
 * settings menu or music dialog from the portrait bar, click entries and check the result. Checks
 * cover the activity's StreamRecorder, an entry's text or color, the latest toast and a saved
 * preference. setUp waits until the menu button is enabled before taking activity.recorder, and
 * tearDown stops LiveTestSupport after every test. Dialogs are found as the latest shown dialog,
 * so each one is cast right after the click that opens it.
 */
package com.pelmevex.app277290.wedgit.dialog.live;

import static com.pelmevex.app277290.activity.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;

import com.pelmevex.app277290.activity.live.LiveTestSupport;
import com.pelmevex.app277290.activity.live.StartLiveActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pref.PrefUtil;
import streaming.StreamRecorder;

/** The start-live screen's settings menu and music volumes change its recorder. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingsDialogsTest {

    private StartLiveActivity activity;
    private StreamRecorder recorder;

    @Before
    public void setUp() throws IOException {
        LiveTestSupport.start(true);
        activity = Robolectric.buildActivity(StartLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartLiveActivity.class)).setup().get();
        // The tests click the menu button, so setUp polls until the screen has enabled it.
        waitFor(() -> activity.getBinding().includeBarPortraitStartlive.tvMenuBarStartlive.isEnabled());
        recorder = activity.recorder;
    }

    @After
    public void tearDown() {
        LiveTestSupport.stop();
    }

    private BottomMenuDialog openMenu() {
        activity.getBinding().includeBarPortraitStartlive.tvMenuBarStartlive.performClick();
        // Takes whatever dialog was shown last, so this relies on the click having shown the
        // BottomMenuDialog by the time performClick returns.
        return (BottomMenuDialog) ShadowDialog.getLatestDialog();
    }

    // Job: each menu entry changes the recorder.
    @Test
    public void menuEntriesDriveRecorder() {
        // The clicks accumulate on one recorder, so their order matters.
        BottomMenuDialog menu = openMenu();
        menu.getBinding().llSplashBottomMenu.performClick();
        assertTrue(recorder.isFlashOn());
        assertEquals(Color.parseColor("#F93952"), menu.getBinding().tvSplashBottomMenu.getCurrentTextColor());

        menu.getBinding().llFilterCameraBottomMenu.performClick();
        assertTrue(recorder.isBeautyOn());
        menu.getBinding().llVoiceCameraBottomMenu.performClick();
        assertTrue(recorder.isMuted());

        // Switching turns the front camera on and the flash off, and stores 1 under "liveCamera".
        // The read uses default 0, so a missing key fails the check.
        menu.getBinding().llSwitchCameraBottomMenu.performClick();
        assertTrue(recorder.isFrontCamera());
        assertFalse(recorder.isFlashOn());
        assertEquals(1, PrefUtil.getInstance().getInt("liveCamera", 0));

        // Mirror comes after the switch because on the back camera the entry only shows a toast
        // (see mirrorNeedsFrontCamera).
        menu.getBinding().llMirrorLiveCameraBottomMenu.performClick();
        assertTrue(recorder.isMirror());

        // After switching to landscape, the entry's text becomes "竖屏".
        menu.getBinding().llScreenBottomMenu.performClick();
        assertTrue(recorder.isLandscape());
        assertEquals("竖屏", menu.getBinding().tvScreenBottomMenu.getText().toString());

        // The cover entry is expected to put a drawable on the activity's cover image.
        menu.getBinding().llFengmianBottomMenu.performClick();
        assertNotNull(activity.getBinding().ivCoverStartlive.getDrawable());

        // Screen capture is clicked last because while it is on, camera and orientation switches
        // are refused (see screenLiveRefusesCameraAndOrientationSwitch).
        menu.getBinding().llScreenLiveCameraBottomMenu.performClick();
        assertTrue(recorder.isScreenCapture());
        assertEquals(Color.parseColor("#F93952"), menu.getBinding().tvScreenLiveBottomMenu.getCurrentTextColor());
    }

    @Test
    public void mirrorNeedsFrontCamera() {
        // A fresh recorder is on the back camera, so the mirror click only shows the toast.
        BottomMenuDialog menu = openMenu();
        menu.getBinding().llMirrorLiveCameraBottomMenu.performClick();
        assertEquals("后置摄像头暂未开放镜像功能", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isMirror());
    }

    @Test
    public void screenLiveRefusesCameraAndOrientationSwitch() {
        BottomMenuDialog menu = openMenu();
        // With screen capture on, both later clicks should be refused. Only the last toast is
        // checked, but both recorder states must stay unchanged.
        menu.getBinding().llScreenLiveCameraBottomMenu.performClick();
        menu.getBinding().llSwitchCameraBottomMenu.performClick();
        menu.getBinding().llScreenBottomMenu.performClick();
        assertEquals("屏幕直播中暂不支持切换", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.isFrontCamera());
        assertFalse(recorder.isLandscape());
    }

    @Test
    public void filterEntryShowsStateWhenMenuOpens() {
        // The state is set before the menu opens, so the menu must read the recorder when it is
        // built, not only update on its own clicks.
        recorder.setBeautyOn(true);
        BottomMenuDialog menu = openMenu();
        assertEquals(Color.parseColor("#F93952"), menu.getBinding().tvFilterBottomMenu.getCurrentTextColor());
    }

    // Job: the two bars set the music volume and the pitch when the drag ends.
    @Test
    public void musicBarsDriveRecorder() {
        activity.getBinding().includeBarPortraitStartlive.tvMusicBarStartlive.performClick();
        BottomMusicDialog music = (BottomMusicDialog) ShadowDialog.getLatestDialog();

        SeekBar volume = music.getBinding().seekBarMDialogLiveBottomMusic;
        // setProgress alone must not change the recorder; the volume stays 0 until the drag ends.
        volume.setProgress(80);
        assertEquals(0f, recorder.getMusicVolume(), 0.001f);
        // The shadow's listener is called directly to imitate the end of a drag. Progress 80
        // becomes volume 0.8, so the value is progress divided by 100.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.8f, recorder.getMusicVolume(), 0.001f);

        SeekBar pitch = music.getBinding().seekBarPDialogLiveBottomMusic;
        pitch.setProgress(25);
        // The same rule applies to pitch: progress 25 becomes 0.25.
        shadowOf(pitch).getOnSeekBarChangeListener().onStopTrackingTouch(pitch);
        assertEquals(0.25f, recorder.getPitch(), 0.001f);
        // The dialog still reports the volume bar's progress, 80, after the pitch bar has been
        // set.
        assertEquals(80, music.getMusicVolume());
    }
}
