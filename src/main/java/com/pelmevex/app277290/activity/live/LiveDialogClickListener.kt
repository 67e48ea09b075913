/*
 * Dismisses a two-button dialog, then acts on the action string it was built with: "closelive" and
 * "living" set closing and call closeLive with false or true, "location" opens system Settings,
 * and any other action only dismisses.
 */
package com.pelmevex.app277290.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class LiveDialogClickListener(private val dialog: Custom2btnDialog, private val action: String,
                              private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "closelive" -> {
                activity.closing = true
                activity.closeLive(false)
            }
            "living" -> {
                activity.closing = true
                activity.closeLive(true)
            }
            "location" -> activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            else -> {
            }
        }
    }
}
