/*
 * Plays one voice message per tapped bubble. A tap first stops whatever is playing, then downloads
 * the audio through VoiceDownloader and plays the downloaded file with a MediaPlayer. It keeps the
 * adapter's isPlaying flag and playing-message id in step with playback. A static field holds the
 * single listener that is playing, so starting one voice stops the last one. Playback ends through
 * stop(), which runs on completion, on a second tap, or when another voice starts, and which asks
 * the adapter to redraw.
 */
package com.pelmevex.app277290.activity.Chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.IOException;

import voice.VoiceDownloadCallback;
import voice.VoiceDownloader;

/**
 * A tap on a voice bubble: fetches the audio when needed and plays it, animating the icon; a tap
 * on the playing one stops it. Playing a received voice marks it listened and hides its unread dot.
 */
public class VoicePlayListener implements View.OnClickListener {

    /**
     * The one listener whose player is running, shared by all bubbles. It is set only after
     * start() succeeds and cleared only by that same listener's stop().
     */
    private static VoicePlayListener playing;

    private final QfMessage message;
    private final ImageView voiceIcon;
    private final View unreadView;
    private final ChatActivityAdapter adapter;
    private final boolean markListened;
    private MediaPlayer player;
    /**
     * Set when the user stops playback, as opposed to playback reaching its end. This listener
     * only records the flag; it never reads it.
     */
    private boolean manualStop;

    public VoicePlayListener(QfMessage message, ImageView voiceIcon, View unreadView, ChatActivityAdapter adapter, boolean markListened) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadView = unreadView;
        this.adapter = adapter;
        this.markListened = markListened;
    }

    public void setManualStop(Boolean manualStop) {
        this.manualStop = manualStop != null && manualStop;
    }

    public boolean isManualStop() {
        return manualStop;
    }

    @Override
    public void onClick(View v) {
        // A tap counts as a stop request if this listener is playing, or if the adapter records
        // this message id as playing. The second case catches a different listener instance, made
        // for the same message, that holds the player.
        if (playing == this || message.getId() != null && message.getId().equals(adapter.getPlayingMessageId())) {
            setManualStop(true);
            // That other instance owns the MediaPlayer, so it must be stopped too. Stopping only
            // this one would leave the audio running.
            if (playing != null && playing != this) {
                playing.setManualStop(true);
                playing.stop();
            }
            stop();
            return;
        }
        // The old voice stops before the download begins, so two players never overlap even when
        // the download is slow.
        if (playing != null) playing.stop();
        VoiceDownloader.INSTANCE.download(message, new VoiceDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String path) {
                // The path is used only if the download succeeds. Nothing is played from cache
                // here unless VoiceDownloader reports success.
                play(path);
            }

            @Override
            public void onFailure(String failMsg) {
                // On a failed download only a redraw is requested. playing and the adapter's state
                // stay as the earlier stop left them.
                adapter.scheduleUpdate();
            }
        });
    }

    private void play(String path) {
        // Marks the voice as listened only for listeners made with markListened and only for voice
        // content. The unread dot is made INVISIBLE rather than GONE, so the row keeps its layout.
        if (markListened && message.getContentObject() instanceof QfVoiceMessageContent) {
            ((QfVoiceMessageContent) message.getContentObject()).setListened(true);
            if (unreadView != null) unreadView.setVisibility(View.INVISIBLE);
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // On completion stop() runs, which releases the player and clears the shared state
            // just as a manual stop does.
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            player = null;
            return;
        }
        // The shared state is set only here, after start() has succeeded, so a failed play never
        // leaves a stale playing id.
        playing = this;
        adapter.isPlaying = true;
        adapter.setPlayingMessageId(message.getId());
        if (voiceIcon.getDrawable() instanceof AnimationDrawable) ((AnimationDrawable) voiceIcon.getDrawable()).start();
    }

    public void stop() {
        if (player != null) {
            // MediaPlayer.stop throws IllegalStateException in some states, for example when
            // playback has already ended, so the exception is ignored and release still runs.
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        if (voiceIcon.getDrawable() instanceof AnimationDrawable) ((AnimationDrawable) voiceIcon.getDrawable()).stop();
        // The shared field is cleared only if it points at this listener, so stopping an idle
        // listener cannot wipe another one's playback.
        if (playing == this) playing = null;
        adapter.isPlaying = false;
        // The adapter's playing id is cleared only when it matches this message, so a voice that
        // has started meanwhile keeps its mark.
        if (message.getId() != null && message.getId().equals(adapter.getPlayingMessageId())) adapter.setPlayingMessageId(null);
        adapter.scheduleUpdate();
    }
}
