package com.pelmevex.app277290.wedgit.behavior;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Slides a header (a column's forum card) away as the list scrolls up and back with
 * {@link #show()}. Inside a channel the header stays put.
 */
public class CommonBehavior {

    private final View view;
    private boolean inChannel;
    private int offset;
    private int threshold;
    private int duration;
    private Interpolator interpolator;

    private CommonBehavior(View view) {
        this.view = view;
    }

    public static CommonBehavior from(View view) {
        return new CommonBehavior(view);
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CommonBehavior setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Brings the header back into view. */
    public void show() {
        view.animate().translationY(0).setDuration(duration).setInterpolator(interpolator).start();
    }

    /** Slides the header up out of view (not inside a channel). */
    public void hide() {
        if (inChannel) return;
        view.animate().translationY(-(view.getHeight() + offset)).setDuration(duration).setInterpolator(interpolator).start();
    }

    public int getThreshold() {
        return threshold;
    }
}
