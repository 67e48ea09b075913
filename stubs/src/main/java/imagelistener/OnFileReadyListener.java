// Stand-in for the maker's image view library: told when the shown image's file is on disk.
package imagelistener;

import java.io.File;

public interface OnFileReadyListener {
    /** {@code file} is the local file that is shown, {@code path} the path or URL it was set from. */
    void onFileReady(File file, String path);
}
