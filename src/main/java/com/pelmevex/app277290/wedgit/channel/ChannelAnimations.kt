/*
 * Builds vertical slide animations for a view. Each factory wraps one TranslateAnimation in an
 * AnimationSet with fillAfter set and returns null if construction throws. Slide-in and slide-out
 * mirror each other and share the same 350 ms duration.
 */
package com.pelmevex.app277290.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object ChannelAnimations {
    /**
     * Durations are in milliseconds and are converted to Long when applied to the animation.
     */
    const val DURAION_IN_TIME: Int = 350
    const val DURAION_OUT_TIME: Int = 350

    // Slides vertically from fromYDelta back to the view's own position.
    fun createSlideInAnimation(context: Context, fromYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            // fillAfter keeps the final transform after the animation ends, so after slide-out the
            // view stays displaced by toYDelta instead of snapping back.
            animationSet.fillAfter = true
            // ABSOLUTE means the deltas are pixels. For example, fromYDelta = 200 starts the view
            // 200 px below its layout position and moves it up to 0. X stays at 0 throughout.
            val animation = TranslateAnimation(Animation.ABSOLUTE, 0.toFloat(), Animation.ABSOLUTE, 0.toFloat(), Animation.ABSOLUTE,
                    fromYDelta.toFloat(), Animation.ABSOLUTE, 0.toFloat())
            animation.duration = DURAION_IN_TIME.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // Slides vertically from the view's own position to toYDelta.
    fun createSlideOutAnimation(context: Context, toYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            animationSet.fillAfter = true
            val animation = TranslateAnimation(Animation.ABSOLUTE, 0.toFloat(), Animation.ABSOLUTE, 0.toFloat(), Animation.ABSOLUTE,
                    0.toFloat(), Animation.ABSOLUTE, toYDelta.toFloat())
            animation.duration = DURAION_OUT_TIME.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
