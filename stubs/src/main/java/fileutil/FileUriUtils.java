// Stand-in for the maker's file library: a Uri for a file on the device.
package fileutil;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri getUriForFile(Context context, String path) {
        return path == null || path.isEmpty() ? Uri.EMPTY : Uri.fromFile(new File(path));
    }
}
