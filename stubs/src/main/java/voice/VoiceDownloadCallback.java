// Stand-in for the maker's chat library: how fetching a voice message's audio goes.
package voice;

public interface VoiceDownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(String failMsg);
}
