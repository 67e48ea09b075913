/*
 * Calls LiveState.restartLive() when a streaming restart is reported, and ignores audio recording
 * failures.
 */
package com.pelmevex.app277290.activity.live

import livecore.LiveState
import streaming.StreamListener

class StreamRestartListener : StreamListener {
    override fun onRestartStreamingHandled(code: Int) {
        LiveState.restartLive()
    }

    override fun onRecordAudioFailedHandled(code: Int) {

    }
}
