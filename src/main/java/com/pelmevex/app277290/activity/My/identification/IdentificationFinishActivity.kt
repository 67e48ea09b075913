/*
 * Shows a completion screen that closes itself after a countdown or when either button is pressed.
 * All three exits send message 1 to the handler, which cancels the timer, posts EventMessage(0) on
 * the application bus and finishes the activity, so the event is posted from one place. The inner
 * timer updates the countdown label on each one-second tick from init onward. onDestroy cancels
 * the timer if the handler has not already done so.
 */
package com.pelmevex.app277290.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.pelmevex.app277290.MyApplication
import com.pelmevex.app277290.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app277290.wedgit.AppCountDownTimer
import com.qianfanyun.base.base.BaseActivity
import event.EventMessage

class IdentificationFinishActivity : BaseActivity() {

    // Inflates the binding through its static inflate method and sets its root as the content view
    private val binding: ActivityIdentificationFinishBinding by lazy {
        val inflated = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * Set in init and set back to null once cancelled, so any later cancel attempt is skipped.
     */
    var myCountDownTimer: ReturnCountdownTimer? = null
    /**
     * Countdown length in milliseconds. It is 6000 ms, ticking every 1000 ms.
     */
    var show_time = (6000).toLong()

    private fun onCloseClick(view: View) {
        handler.sendEmptyMessage(1)
    }

    private fun onConfirmClick(view: View) {
        handler.sendEmptyMessage(1)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        myCountDownTimer = ReturnCountdownTimer(show_time, 1000)
        myCountDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        myCountDownTimer?.let {
            it.cancel()
            myCountDownTimer = null
        }
    }

    inner class ReturnCountdownTimer(millisInFuture: Long, countDownInterval: Long) :
        AppCountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                // Whole seconds left come from integer division, so 5400 ms shows as 5.
                binding.tvCountdown.text = (millisUntilFinished / 1000).toString() + "s后自动返回"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what == 1 is handled, and any other message is ignored.
            when (msg.what) {
                1 -> {
                    myCountDownTimer?.let {
                        it.cancel()
                        myCountDownTimer = null
                    }
                    MyApplication.getBus().post(EventMessage(0))
                    finish()
                }
            }
        }
    }

    override fun setAppTheme() {
    }


}
