/*
 * Implements StreamListener with both callbacks empty, so these stream events are ignored.
 */
package com.pelmevex.app277290.activity.live

import streaming.StreamListener

class NoOpStreamListener : StreamListener {
    override fun onRecordAudioFailedHandled(code: Int) {

    }

    override fun onRestartStreamingHandled(code: Int) {

    }
}
