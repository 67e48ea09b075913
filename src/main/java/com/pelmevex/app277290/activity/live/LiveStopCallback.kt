/*
 * Handles the API reply to stopping a live stream. When fromClose is false, a success resets live
 * state, stops music, and opens LiveFinishActivity with a summary bundle before finishing, while
 * any other return code only resets state and finishes. When fromClose is true, both replies are
 * ignored. onAfter and onFail do nothing.
 */
package com.pelmevex.app277290.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app277290.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import livecore.LiveState
import livecore.MusicPlayer
import callback.ApiCallback
import retrofit2.Call

class LiveStopCallback(private val fromClose: Boolean, private val liveActivity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!fromClose) {
            // Any exception in these steps is printed, and the steps after it, including the
            // launch and finish, are skipped.
            try {
                liveActivity.liveFinished = true
                LiveState.reset()
                if (MusicPlayer.isPlaying) {
                    MusicPlayer.stop()
                }
                val bundle = Bundle()
                val avatar = liveActivity.liveBean?.data?.user?.avatar
                bundle.putString("avatar", avatar)
                // Hot and viewer counts are read from the text already shown in the activity's top
                // bar, not from the response.
                bundle.putString("hot", liveActivity.binding.includeTopStartlive.includeHotStartlive.tvHotStartlive.text.toString())
                // The literal label is stripped so only the number remains: a label followed by
                // 120 becomes "120".
                bundle.putString("look", liveActivity.binding.includeTopStartlive.tvLookStartlive.text.toString().replace("观看", ""))
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                // A null live_num falls back to "0", as gift does.
                bundle.putString("num", "" + (response?.data?.live_num ?: "0"))
                bundle.putString("duration", liveActivity.duration)
                val intent = Intent(liveActivity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                liveActivity.startActivity(intent)
                liveActivity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!fromClose) {
            LiveState.reset()
            liveActivity.finish()
        }
    }

    override fun onAfter() {
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }
}
