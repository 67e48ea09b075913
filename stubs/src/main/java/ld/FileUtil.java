// Stand-in for the maker's file utilities.
package ld;

import java.io.File;

public class FileUtil {

    /** Creates the directory and its missing parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The same as createDir, under the name other callers use. */
    public static boolean makeDirs(String path) {
        return createDir(path);
    }

    /** Deletes a file, or a directory with everything in it; true when nothing is left. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File c : children) deleteFile(c);
        return file.delete();
    }
}
