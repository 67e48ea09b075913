package com.pelmevex.app277290.util;

import android.media.MediaPlayer;

/** The one media player the app's pages share; a screen that closes releases it. */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();
    private MediaPlayer player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized MediaPlayer getPlayer() {
        if (player == null) player = new MediaPlayer();
        return player;
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
