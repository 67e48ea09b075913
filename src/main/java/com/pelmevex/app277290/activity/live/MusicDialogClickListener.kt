/*
 * Dismisses a two-button music dialog, then either turns off background music for the stream
 * ("music") or finishes the activity ("living"); other actions only dismiss.
 */
package com.pelmevex.app277290.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import livecore.LiveState
import livecore.MusicPlayer

class MusicDialogClickListener(private val dialog: Custom2btnDialog, private val action: String,
                               private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "music" -> {
                MusicPlayer.stop()
                // The local player is always stopped first. The activity's music fields and
                // indicators are cleared only if LiveState.stopMusic() returns true; otherwise a
                // short toast is shown and the fields keep their values.
                if (LiveState.stopMusic()) {
                    activity.musicEnabled = false
                    activity.musicClosed = true
                    activity.binding.ivMusicStartlive.visibility = View.GONE
                    activity.binding.tvMusicStartlive.visibility = View.GONE
                    activity.musicName = null
                    activity.musicUrl = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> activity.finish()
            else -> {
            }
        }
    }
}
