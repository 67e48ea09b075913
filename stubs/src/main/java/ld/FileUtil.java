// Stand-in for the maker's file utilities.
package ld;

import java.io.File;

public class FileUtil {

    /** Creates the directory and its missing parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
