/*
 * On click, stops and then releases the activity's recorder if one is set, and otherwise does
 * nothing.
 */
package com.pelmevex.app277290.activity.live

import android.view.View

class PreviewClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.recorder != null) {
            activity.recorder!!.stop()
            activity.recorder!!.release()
        }
    }
}
