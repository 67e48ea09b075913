package com.pelmevex.app277290.wedgit;

import android.os.CountDownTimer;

/**
 * A countdown on the main thread: {@link #onTick(long)} every interval with the milliseconds left,
 * {@link #onFinish()} when the time is up; {@link #cancel()} stops both.
 */
public abstract class AppCountDownTimer extends CountDownTimer {

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
