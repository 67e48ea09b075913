/*
 * On each live refresh, posts empty message 100 to the activity's handler unless the activity is
 * paused.
 */
package com.pelmevex.app277290.activity.live

import livecore.LiveRefreshListener

class StartLiveRefreshCallback(private val activity: StartLiveActivity) : LiveRefreshListener {

    override fun onRefresh() {
        if (!activity.isPaused) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
