/*
 * Exercises the voice-introduction recorder, opened with an existing 8-second recording. Instead
 * of waiting in real time, the tests move the recorder's start time backwards before stopping.
 * Results appear as ItemSelectEvent objects in the posted list from PersonProfileTestBase, read by
 * index in the order they were posted. The last test uses the same list to check ListDialog's
 * pick.
 */
package com.pelmevex.app277290.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.ListDialog;
import com.qianfanyun.base.entity.my.AudioInfoEntity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import event.ItemSelectEvent;
import pref.PrefUtil;

/** The voice introduction (3 to 60 seconds, delete) and the editor's list picker, as events the editor reads. */
@RunWith(RobolectricTestRunner.class)
public class RecordAudioActivityTest extends PersonProfileTestBase {

    private RecordAudioActivity open() {
        AudioInfoEntity audio = new AudioInfoEntity();
        audio.setUrl("http://127.0.0.1/a/old.wav");
        // An attach time of 8 is shown as "8''".
        audio.setAttach_time(8);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RecordAudioActivity.class).putExtra("audio", audio);
        return Robolectric.buildActivity(RecordAudioActivity.class, i).setup().get();
    }

    @Test
    public void aRecordingOfFiveSecondsReplacesTheOldOneAndTooShortIsRefused() {
        RecordAudioActivity a = open();
        assertEquals("8''", a.tv_yuyin_time.getText().toString());

        a.startRecording();
        // One second is below the 3-second minimum, so stopping shows the too-short tip and posts
        // nothing.
        a.getRecorder().setStartedAt(System.currentTimeMillis() - 1000);
        a.stopRecording();
        assertEquals("录音时间太短", a.tv_tips.getText().toString());
        assertTrue(posted.isEmpty());

        a.startRecording();
        // 5200 ms is reported as 5 seconds in the posted event and the label.
        a.getRecorder().setStartedAt(System.currentTimeMillis() - 5200);
        a.stopRecording();
        ItemSelectEvent e = (ItemSelectEvent) posted.get(0);
        assertEquals(15, e.getType());
        assertEquals(5, e.getAudio().getAttach_time());
        String path = PrefUtil.getInstance().getString("audio_record_path", "");
        assertEquals("file://" + path, e.getAudio().getUrl());
        // The file is a 44-byte header plus 8000 × 2 × 5 = 80,000 data bytes, 80,044 bytes in all.
        assertEquals(44 + 8000 * 2 * 5, new File(path).length());
        assertEquals("5''", a.tv_yuyin_time.getText().toString());

        // Delete posts a second event with is_delete set to 1 and hides the voice bar.
        a.onClick(a.findViewById(R.id.ll_delete));
        ItemSelectEvent deleted = (ItemSelectEvent) posted.get(1);
        assertEquals(1, deleted.getAudio().getIs_delete());
        assertEquals(View.GONE, a.ll_yuyintiao.getVisibility());
    }

    @Test
    public void recordingStopsItselfAtSixtySeconds() {
        RecordAudioActivity a = open();
        a.startRecording();
        // With the start moved 60 s back, idling the looper for 60 s lets the recorder stop on its
        // own. The event then carries 60 and the button text is reset.
        a.getRecorder().setStartedAt(System.currentTimeMillis() - 60_000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(60, ((ItemSelectEvent) posted.get(0)).getAudio().getAttach_time());
        assertEquals("按住 录音", a.btn_record.getText().toString());
    }

    @Test
    public void listDialogReportsThePickedRowOneBased() {
        ListDialog d = new ListDialog(RuntimeEnvironment.getApplication(), R.array.education);
        d.showList(3);
        // Zero-based row 2 is reported as value 3; the type 3 is the one passed to showList.
        d.getListView().performItemClick(null, 2, 2);
        ItemSelectEvent e = (ItemSelectEvent) posted.get(0);
        assertEquals(3, e.getType());
        assertEquals(3, e.getValue());
        assertEquals("大专", e.getContent());
    }
}
