/*
 * Records a voice clip while the record button is held and publishes the result through the event
 * bus. init reads the incoming audio, draws it with showAudio and installs the touch handler: a
 * press calls startRecording, and a release or cancel calls stopRecording. A delayed autoStop also
 * ends any recording that reaches MAX_SECONDS. stopRecording keeps a clip only at MIN_SECONDS or
 * more, deletes the file stored under the preference key before storing the new path, then shows
 * and posts a new entity; the delete click posts an entity flagged deleted. The recording flag
 * turns stopRecording into a no-op once a clip has ended, so the timer and the lifted finger
 * cannot both finish it.
 */
package com.pelmevex.app277290.activity.My;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.util.EventBusProvider;

import java.io.File;
import java.io.IOException;

import butterknife.BindView;
import butterknife.ButterKnife;
import event.ItemSelectEvent;
import pref.PrefUtil;
import recorder.AudioRecorder;

/**
 * The dating profile's voice introduction (extra "audio": the current one). Holding the record
 * button records (3 to 60 seconds); the recording replaces the old one. Delete removes it. The
 * result goes to the editor as an ItemSelectEvent of type 15; the recorded file's path is kept
 * under "audio_record_path" until the editor saves or discards.
 */
public class RecordAudioActivity extends BaseActivity {
    public static final int MIN_SECONDS = 3;
    public static final int MAX_SECONDS = 60;

    @BindView(R.id.btn_record)
    Button btn_record;
    @BindView(R.id.tv_text_time)
    TextView tv_text_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_head)
    ImageView img_head;

    private final AudioRecorder recorder = new AudioRecorder();
    private AudioInfoEntity audio;
    private String recordPath;
    private boolean recording;
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the timer that
     * startRecording posted.
     */
    private final Runnable autoStop = this::stopRecording;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        // With no extra, an empty entity is used so that showAudio and audio.getTxt() never
        // dereference null; its url is null, so no clip is shown.
        if (audio == null) audio = new AudioInfoEntity();
        showAudio();
        btn_record.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            // Returning true consumes the whole gesture, so the button receives the release and
            // cancel events and never performs its own click.
            return true;
        });
    }

    public AudioRecorder getRecorder() {
        return recorder;
    }

    public void startRecording() {
        File dir = new File(getFilesDir(), "audio");
        // Each file is named by the current millisecond, e.g. record_123456.wav, so successive
        // recordings get distinct paths.
        recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".wav").getAbsolutePath();
        recorder.start(recordPath);
        recording = true;
        // 60 * 1000L is 60000 ms as a long; if the finger is still down by then, autoStop ends the
        // recording.
        btn_record.postDelayed(autoStop, MAX_SECONDS * 1000L);
        btn_record.setText("松开 结束");
        tv_tips.setText("录音中…");
    }

    public void stopRecording() {
        // After autoStop has fired, lifting the finger calls this again; the early return keeps
        // the recorder from being stopped a second time.
        if (!recording) return;
        recording = false;
        // Cancels the pending timer when the finger lifts first, so that timer cannot fire during
        // a later recording.
        btn_record.removeCallbacks(autoStop);
        btn_record.setText("按住 录音");
        int seconds;
        try {
            seconds = recorder.stop();
        } catch (IOException e) {
            // On failure nothing is posted, and audio keeps its previous value.
            Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // A clip under 3 seconds, e.g. 2, is dropped and its file deleted; the shown audio and the
        // stored path stay as they were.
        if (seconds < MIN_SECONDS) {
            new File(recordPath).delete();
            tv_tips.setText("录音时间太短");
            return;
        }
        // Caps the reported length at 60, e.g. 61 becomes 60, matching the limit the timer
        // enforces.
        seconds = Math.min(seconds, MAX_SECONDS);
        // The preference holds the path of the last kept recording; that file is deleted before
        // the key moves to the new path, so the replaced clip's file does not remain.
        String old = PrefUtil.getInstance().getString("audio_record_path", "");
        if (!old.isEmpty() && !old.equals(recordPath)) new File(old).delete();
        PrefUtil.getInstance().putString("audio_record_path", recordPath);
        AudioInfoEntity recorded = new AudioInfoEntity();
        recorded.setUrl("file://" + recordPath);
        recorded.setAttach_time(seconds);
        recorded.setTxt(audio.getTxt());
        audio = recorded;
        tv_tips.setText("");
        showAudio();
        // Each kept recording is posted right away, so the receiver always gets the latest clip.
        post(audio);
    }

    private void showAudio() {
        // A clip counts as present only with a non-empty url that is not flagged deleted
        // (is_delete 1).
        boolean has = audio.getUrl() != null && !audio.getUrl().isEmpty() && audio.getIs_delete() != 1;
        ll_yuyintiao.setVisibility(has ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(has ? View.VISIBLE : View.GONE);
        ll_time.setVisibility(has ? View.VISIBLE : View.GONE);
        // Shows the length with two apostrophes, e.g. 12'' for a 12-second clip.
        tv_yuyin_time.setText(has ? audio.getAttach_time() + "''" : "");
        tv_second.setText(has ? String.valueOf(audio.getAttach_time()) : "0");
        tv_text_time.setText("录音时长" + MIN_SECONDS + "-" + MAX_SECONDS + "秒");
        tv_description.setText(audio.getTxt() == null ? "" : audio.getTxt());
    }

    private void post(AudioInfoEntity entity) {
        ItemSelectEvent event = new ItemSelectEvent();
        event.setType(15);
        event.setAudio(entity);
        EventBusProvider.INSTANCE.post(event);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delete: {
                // A fresh entity with only is_delete set: its null url makes showAudio hide the
                // clip and clear the description, and the receiver gets the delete flag.
                AudioInfoEntity deleted = new AudioInfoEntity();
                deleted.setIs_delete(1);
                audio = deleted;
                showAudio();
                post(deleted);
                break;
            }
            case R.id.ll_yuyintiao:
                Toast.makeText(this, "播放语音 " + audio.getAttach_time() + "''", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }
}
