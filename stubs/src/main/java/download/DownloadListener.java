// Stand-in for the maker's download library: progress of one file download.
package download;

/** Every call arrives on the main thread. */
public interface DownloadListener {
    void onStart();

    /** Percent 0..100; 100 is sent once, when every byte is written. */
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(String message);
}
