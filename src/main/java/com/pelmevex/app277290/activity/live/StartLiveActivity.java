/*
 * When the user is not logged in, init opens the login screen and stops. Otherwise it starts the
 * camera preview, attaches the recorder to LiveState, and loads the room behind a progress dialog.
 * startLive asks the server to start a live; on success onLiveStarted pushes the stream, plays the
 * music and starts a one-second clock on the main-thread handler. handleMessage runs both the
 * clock and the room refreshes, and drops both once closing is set or living is false. closeLive
 * and onDestroy stop the clock and the stream and tell the server the live ended; the menu and
 * music sheets change recorder settings directly.
 */
package com.pelmevex.app277290.activity.live;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.base.retrofit.LiveApi;
import com.pelmevex.app277290.databinding.ActivityStartliveBinding;
import com.pelmevex.app277290.entity.live.LiveEntity;
import com.pelmevex.app277290.wedgit.dialog.live.BottomMenuDialog;
import com.pelmevex.app277290.wedgit.dialog.live.BottomMusicDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import account.LoginManager;
import callback.ApiCallback;
import dialog.ProgressDialogUtil;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import livecore.LiveState;
import livecore.MusicPlayer;
import network.RetrofitClient;
import pref.PrefUtil;
import retrofit2.Call;
import streaming.StreamRecorder;

/**
 * The host's start-live screen: the camera preview, the room's info from the server, starting and
 * ending the live, the settings menu and the background music. Its dialogs, callbacks and
 * listeners are the classes beside it.
 */
public class StartLiveActivity extends BaseActivity {

    /** Handler message: fetch the room's figures again (sent by {@link StartLiveRefreshCallback}). */
    public static final int MSG_REFRESH = 100;
    /** Handler message: the live's clock ticks, once a second. */
    public static final int MSG_TICK = 101;

    /** PrefUtil key of the camera the live uses: 1 front, 2 back (unset: back). */
    static final String PREF_CAMERA = "liveCamera";

    /**
     * Built on the first getBinding call by StartLiveBindingInitializer and kept for the
     * activity's life.
     */
    private final Lazy<ActivityStartliveBinding> bindingLazy = LazyKt.lazy(new StartLiveBindingInitializer(this));

    /** The progress dialog shown while the room's info loads. */
    public ProgressDialog dialog;
    /**
     * Stays null when init sends a logged-out user away, which is why onDestroy checks it first.
     */
    public StreamRecorder recorder;
    /**
     * Runs on the main thread, so handleMessage can touch views; every message is consumed because
     * handleMessage always returns true.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    /** The host asked to end the live: refreshes and clock ticks stop. */
    public boolean closing;
    /** The live ended normally and its summary opened. */
    public boolean liveFinished;

    /**
     * Set when the room brings a music address the host hasn't turned off; onLiveStarted plays the
     * music only when this is true.
     */
    public boolean musicEnabled;
    /** The host turned the background music off during this visit. */
    public boolean musicClosed;
    public String musicName;
    public String musicUrl;

    /** The room as the server last described it. */
    public LiveEntity liveBean;
    /** How long the live has run, "HH:mm:ss". */
    public String duration = "00:00:00";

    /**
     * Set false in onResume and true in onPause; read through isPaused.
     */
    private boolean paused;
    /**
     * True from onLiveStarted until closeLive; gates startLive, the clock, the refreshes and the
     * exit dialogs.
     */
    private boolean living;
    /**
     * Taken from SystemClock.elapsedRealtime, which counts from boot and ignores wall-clock
     * changes, so the shown duration can't jump.
     */
    private long startedAt;
    /** 1 portrait, 2 landscape. */
    private int screen = 1;
    /**
     * Created by the first openMusicVolumes call and reused after that.
     */
    private BottomMusicDialog musicDialog;

    public ActivityStartliveBinding getBinding() {
        return bindingLazy.getValue();
    }

    public boolean isPaused() {
        return paused;
    }

    /** Whether the stream is being pushed for a live the server has started. */
    public boolean isLiving() {
        return living;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The return comes before the recorder is made, so recorder stays null for this visit.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        ActivityStartliveBinding binding = getBinding();
        binding.includeBarPortraitStartlive.tvMenuBarStartlive.setEnabled(false);
        binding.includeBarLandscapeStartlive.tvMenuBarStartlive.setEnabled(false);
        binding.includeBarPortraitStartlive.tvMusicBarStartlive.setEnabled(false);
        binding.includeBarLandscapeStartlive.tvMusicBarStartlive.setEnabled(false);
        // Portrait and landscape bars hold the same two buttons, so each one is wired twice to the
        // same action.
        binding.includeBarPortraitStartlive.tvMenuBarStartlive.setOnClickListener(v -> openMenu());
        binding.includeBarLandscapeStartlive.tvMenuBarStartlive.setOnClickListener(v -> openMenu());
        binding.includeBarPortraitStartlive.tvMusicBarStartlive.setOnClickListener(v -> openMusicVolumes());
        binding.includeBarLandscapeStartlive.tvMusicBarStartlive.setOnClickListener(v -> openMusicVolumes());
        binding.ivCloseStartlive.setOnClickListener(v -> onBackPressed());
        binding.btnStartStartlive.setOnClickListener(v -> startLive());
        // Tapping the music icon asks for confirmation first; the "music" action is then run by
        // MusicDialogClickListener because live is false.
        binding.ivMusicStartlive.setOnClickListener(v -> confirm(R.string.live_music_confirm, "music", false));
        binding.flPreviewStartlive.setOnClickListener(new PreviewClickListener(this));

        // Only a stored 1 picks the front camera; a stored 2 or the default 0 picks the back one.
        recorder = new StreamRecorder(PrefUtil.getInstance().getInt(PREF_CAMERA, 0) == 1);
        // During preview stream events are ignored; onLiveStarted swaps in StreamRestartListener
        // once pushing begins.
        recorder.setStreamListener(new NoOpStreamListener());
        recorder.startPreview();
        LiveState.attach(recorder, new StartLiveRefreshCallback(this));

        dialog = ProgressDialogUtil.create(this);
        dialog.setMessage(getString(R.string.live_loading));
        dialog.show();
        // LiveInfoCallback gets this activity along with the reply.
        api().getLiveInfo().enqueue(new LiveInfoCallback(this));
    }

    /**
     * Shows the room: hot and viewers always; with refreshOnly false also the host, the title, the
     * background music, and the offer to end a live the host left running.
     */
    public void setLiveInfo(LiveEntity info, boolean refreshOnly) {
        // A null reply or reply data changes nothing, and liveBean keeps the previous room.
        if (info == null || info.getData() == null) return;
        LiveEntity.DataEntity room = info.getData();
        liveBean = info;
        ActivityStartliveBinding binding = getBinding();
        // A null hot value shows as "0".
        binding.includeTopStartlive.includeHotStartlive.tvHotStartlive.setText(room.getHot() == null ? "0" : room.getHot());
        binding.includeTopStartlive.tvLookStartlive.setText(getString(R.string.live_watching, room.getLook_num()));
        if (refreshOnly) return;
        if (room.getUser() != null) {
            binding.includeTopStartlive.tvNameStartlive.setText(room.getUser().getUsername());
            String avatar = room.getUser().getAvatar();
            ImageLoader.loadWithPlaceholder(binding.includeTopStartlive.ivAvatarStartlive, Uri.parse(avatar == null ? "" : avatar), R.mipmap.icon_default_avatar_female);
        }
        // Fills the title only while the field is empty, so a title the host typed is never
        // overwritten.
        if (binding.etTitleStartlive.getText().length() == 0 && room.getTitle() != null) binding.etTitleStartlive.setText(room.getTitle());
        // musicClosed keeps music the host turned off from coming back when the room is loaded
        // again.
        if (!musicClosed && room.getMusic_url() != null) {
            musicName = room.getMusic_name();
            musicUrl = room.getMusic_url();
            musicEnabled = true;
            binding.tvMusicStartlive.setText(musicName);
            binding.tvMusicStartlive.setVisibility(View.VISIBLE);
            binding.ivMusicStartlive.setVisibility(View.VISIBLE);
        }
        // Periodic refreshes pass refreshOnly true and return earlier, so the dialog for a live
        // left running can't pop up again during a live.
        if (room.getStatus() == 1 && !living) {
            confirm(R.string.live_unfinished_confirm, "living", true);
        }
    }

    /** Ends the live on the server; fromClose (a live left running) stays on this screen afterwards. */
    public void closeLive(boolean fromClose) {
        // The clock stops first, so no tick fires while the live is being ended.
        handler.removeMessages(MSG_TICK);
        // Setting living false also makes handleMessage drop any refresh still queued.
        if (living) {
            living = false;
            recorder.stop();
        }
        // When the room never loaded, id 0 is sent.
        int liveId = liveBean != null && liveBean.getData() != null ? liveBean.getData().getId() : 0;
        api().stopLive(liveId).enqueue(new LiveStopCallback(fromClose, this));
    }

    private void startLive() {
        // A second tap while a live runs does nothing.
        if (living) return;
        // Clears a close request from before, so handleMessage handles ticks and refreshes again
        // for this live.
        closing = false;
        // Disabled while the request is out to block a second start; onAfter enables it again only
        // when the start failed.
        getBinding().btnStartStartlive.setEnabled(false);
        api().startLive(getBinding().etTitleStartlive.getText().toString()).enqueue(new ApiCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> entity) {
                onLiveStarted(entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                // Any other ret shows the server's own text.
                Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(mContext, "开播失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // After a successful start living is true, so the button stays disabled and is
                // also hidden by onLiveStarted.
                getBinding().btnStartStartlive.setEnabled(!living);
            }
        });
    }

    private void onLiveStarted(LiveEntity info) {
        // living goes true before setLiveInfo, so its status-1 check (which needs !living) can't
        // offer to end the live that just began.
        living = true;
        setLiveInfo(info, false);
        recorder.setStreamListener(new StreamRestartListener());
        recorder.startStreaming(info.getData().getPush_url());
        // The music goes to both MusicPlayer and the recorder.
        if (musicEnabled) {
            MusicPlayer.play(musicUrl);
            recorder.playMusic(musicUrl);
        }
        ActivityStartliveBinding binding = getBinding();
        binding.btnStartStartlive.setVisibility(View.GONE);
        binding.etTitleStartlive.setEnabled(false);
        startedAt = SystemClock.elapsedRealtime();
        // The first tick comes one second after the start.
        handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
    }

    private boolean handleMessage(Message msg) {
        // Returning here does not post the next tick, so once closing is set or living is false
        // the clock stops for good.
        if (closing || !living) return true;
        if (msg.what == MSG_REFRESH) {
            api().getLiveInfo().enqueue(new ApiCallback<BaseEntity<LiveEntity>>() {
                @Override
                public void onSuc(BaseEntity<LiveEntity> entity) {
                    // living is checked again because the reply can arrive after closeLive has
                    // run.
                    if (living) setLiveInfo(entity.getData(), true);
                }

                @Override
                public void onOtherRet(BaseEntity<LiveEntity> entity, int ret) {
                }

                @Override
                public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int httpCode) {
                }

                @Override
                public void onAfter() {
                }
            });
        } else if (msg.what == MSG_TICK) {
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            // Example: 3725 seconds gives 3725/3600 = 1, 3725/60%60 = 2, 3725%60 = 5, so
            // "01:02:05"; Locale.ROOT keeps ASCII digits whatever the device language.
            duration = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
            getBinding().tvDurationStartlive.setText(duration);
            // Each tick posts the next; delays can slip a little, but the text is worked out from
            // startedAt every time, so it never drifts.
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
        return true;
    }

    private void openMenu() {
        // A new sheet each time, filled with the current orientation and mirror state.
        BottomMenuDialog menu = new BottomMenuDialog(this);
        menu.updateOrientationText(screen);
        menu.updateMirrorState();
        menu.updateScreenState(!LiveState.isMirrorOn());
        menu.setMenuListener(id -> {
            onMenu(menu, id);
            // The listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        menu.show();
    }

    private void onMenu(BottomMenuDialog menu, int id) {
        if (id == R.id.ll_switch_camera_bottom_menu) {
            recorder.switchCamera();
            // Saved as 1 for front and 2 for back; init reads this value on the next visit.
            PrefUtil.getInstance().putInt(PREF_CAMERA, recorder.isFrontCamera() ? 1 : 2);
        } else if (id == R.id.ll_screen_bottom_menu) {
            // Flips between 1 (portrait) and 2 (landscape); the recorder, window orientation and
            // the bar that is shown all follow the new value.
            screen = screen == 1 ? 2 : 1;
            recorder.setLandscape(screen == 2);
            setRequestedOrientation(screen == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getBinding().includeBarPortraitStartlive.getRoot().setVisibility(screen == 1 ? View.VISIBLE : View.GONE);
            getBinding().includeBarLandscapeStartlive.getRoot().setVisibility(screen == 2 ? View.VISIBLE : View.GONE);
            menu.updateOrientationText(screen);
        } else if (id == R.id.ll_splash_bottom_menu) {
            // setFlashOn returns false when the flash could not be set, and the toast then says
            // the front camera has no flash.
            if (!recorder.setFlashOn(!recorder.isFlashOn())) {
                Toast.makeText(this, "前置摄像头不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.ll_fengmian_bottom_menu) {
            // A 320 by 320 frame from the camera is shown as the cover image.
            Bitmap frame = recorder.takeSnapshot(320, 320);
            getBinding().ivCoverStartlive.setImageBitmap(frame);
        } else if (id == R.id.ll_voice_camera_bottom_menu) {
            recorder.setMuted(!recorder.isMuted());
        } else if (id == R.id.ll_filter_camera_bottom_menu) {
            recorder.setBeautyOn(!recorder.isBeautyOn());
        } else if (id == R.id.ll_mirror_live_camera_bottom_menu) {
            recorder.setMirror(!recorder.isMirror());
        } else if (id == R.id.ll_screen_live_camera_bottom_menu) {
            recorder.setScreenCapture(!recorder.isScreenCapture());
            // The sheet's mirror row is redrawn after screen capture is toggled.
            menu.updateMirrorState();
        }
    }

    /** The music volume and pitch bars; one sheet for the visit, so it keeps what was set. */
    private void openMusicVolumes() {
        // The listener and the starting volume are set only once, when the sheet is first made.
        if (musicDialog == null) {
            musicDialog = new BottomMusicDialog(this);
            musicDialog.setProgressChangeListener((id, progress, max) -> {
                // Bar position scaled to 0 to 1, e.g. 40 of 100 gives 0.4; a zero max gives 0
                // instead of an infinite or NaN value.
                float value = max > 0 ? progress / (float) max : 0f;
                if (id == R.id.seekBarM_dialog_live_bottom_music) {
                    recorder.setMusicVolume(value);
                } else {
                    recorder.setPitch(value);
                }
                return Unit.INSTANCE;
            });
            // The recorder's 0 to 1 volume is shown on a 0 to 100 bar, e.g. 0.75 becomes 75.
            musicDialog.setMusicProgress(Math.round(recorder.getMusicVolume() * 100), 100);
        }
        musicDialog.show();
    }

    /** A two-button dialog whose OK runs action: a live action, or a music one when live is false. */
    private void confirm(int message, String action, boolean live) {
        Custom2btnDialog confirm = new Custom2btnDialog(this);
        // Cancel only closes the dialog.
        confirm.getNegativeButton().setOnClickListener(v -> confirm.dismiss());
        confirm.getPositiveButton().setOnClickListener(live
                ? new LiveDialogClickListener(confirm, action, this)
                : new MusicDialogClickListener(confirm, action, this));
        confirm.showInfo(getString(message), getString(R.string.live_ok), getString(R.string.live_cancel));
    }

    @Override
    public void onBackPressed() {
        // While live, back asks before ending the live; otherwise the "living" action goes to
        // MusicDialogClickListener because live is false.
        if (living) {
            confirm(R.string.live_close_confirm, "closelive", true);
        } else {
            confirm(R.string.live_exit_confirm, "living", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        // Drops every pending tick and refresh before anything else.
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            // A live still running that never reached its summary is ended on the server, with
            // fromClose true.
            if (living && !liveFinished) closeLive(true);
            // LiveState is reset unless the live finished normally.
            if (!liveFinished) LiveState.reset();
            if (MusicPlayer.isPlaying) MusicPlayer.stop();
            // Release is skipped when the recorder is already released.
            if (recorder.getState() != StreamRecorder.State.RELEASED) recorder.release();
        }
        super.onDestroy();
    }

    private static LiveApi api() {
        // Makes a new LiveApi proxy on every call.
        return RetrofitClient.getInstance().create(LiveApi.class);
    }
}
