// Stand-in for the maker's download library: progress of one file download.
package download;

import okhttp3.Call;

/**
 * Every call arrives on the main thread. The library reports through two sets of names (the
 * downloader's onStart/onProgress/onSuccess/onFailure and the download manager's onStartDownload/
 * onDownloadProgress/onDownloadSuccess/onDownloadFailure/onCancel); a listener overrides the set its
 * caller reports through.
 */
public interface DownloadListener {
    default void onStart() {
    }

    /** Percent 0..100; 100 is sent once, when every byte is written. */
    default void onProgress(int progress) {
    }

    default void onSuccess(String path) {
    }

    default void onFailure(String message) {
    }

    default void onStartDownload(Call call) {
    }

    default void onDownloadProgress(long currentLength, long totalLength, boolean isComplete) {
    }

    default void onDownloadSuccess(String path) {
    }

    default void onDownloadFailure(String error) {
    }

    default void onCancel() {
    }
}
