package com.pelmevex.app277290.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The floating live-video window; isFloatPlaying is true while it plays. */
public class FloatViewService extends Service {

    public static boolean isFloatPlaying;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
