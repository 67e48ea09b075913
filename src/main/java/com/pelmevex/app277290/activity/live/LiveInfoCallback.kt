/*
 * Receives the live-info API reply for StartLiveActivity: onSuc passes the data to setLiveInfo,
 * and onAfter dismisses the activity's dialog and re-enables the music and menu buttons that were
 * locked while the request ran.
 */
package com.pelmevex.app277290.activity.live

import com.pelmevex.app277290.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

class LiveInfoCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // If the response is null, setLiveInfo is still called, with null data.
        activity.setLiveInfo(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

    }

    override fun onAfter() {
        if (activity.dialog != null) {
            activity.dialog!!.dismiss()
        }
        // Both the landscape and the portrait bar copies are enabled together so the two layouts
        // stay in step.
        activity.binding.includeBarLandscapeStartlive.tvMusicBarStartlive.isEnabled = true
        activity.binding.includeBarPortraitStartlive.tvMusicBarStartlive.isEnabled = true
        activity.binding.includeBarLandscapeStartlive.tvMenuBarStartlive.isEnabled = true
        activity.binding.includeBarPortraitStartlive.tvMenuBarStartlive.isEnabled = true
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }
}
