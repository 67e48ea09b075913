// Stand-in for the streaming SDK's stream event listener.
package streaming;

/** Events the push stream reports to the app while it is driven. */
public interface StreamListener {

    /** The push connection dropped and the stream waits for the app to restart it; code says why. */
    void onRestartStreamingHandled(int code);

    /** The microphone could not be recorded; the stream goes on without sound. */
    void onRecordAudioFailedHandled(int code);
}
