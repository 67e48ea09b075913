// Stand-in for the maker's utils library: a file as a Uri a web page's file input takes.
package util;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
    private UriUtils() {
    }

    public static Uri fileToUri(File file) {
        return Uri.fromFile(file);
    }
}
