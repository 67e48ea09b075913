// Stand-in for the app's backend: the upload tokens it handed out and the files stored with them.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Part of {@link State}; read and changed by {@link UploadRoutes} under the server's lock. */
public final class UploadStore {

    /** An upload token: the space it puts into and until when (epoch seconds) it is good. */
    public static final class Token {
        public final String space;
        public final long deadline;

        Token(String space, long deadline) {
            this.space = space;
            this.deadline = deadline;
        }
    }

    /** A stored file. Width and height are 0 when it is not an image. */
    public static final class StoredFile {
        public final String key;
        public final String space;
        public final byte[] bytes;
        public final String contentType;
        public final int width;
        public final int height;

        StoredFile(String key, String space, byte[] bytes, String contentType, int width, int height) {
            this.key = key;
            this.space = space;
            this.bytes = bytes;
            this.contentType = contentType;
            this.width = width;
            this.height = height;
        }
    }

    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** Stores a file as an upload would (used by the routes, and by tests and runs to seed files). */
    public StoredFile put(String key, String space, byte[] bytes, String contentType) {
        int[] size = UploadRoutes.imageSize(bytes);
        StoredFile f = new StoredFile(key, space, bytes, contentType, size[0], size[1]);
        files.put(key, f);
        return f;
    }
}
