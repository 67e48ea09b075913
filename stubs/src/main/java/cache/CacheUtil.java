// Stand-in for the maker's cache library: objects kept on disk by key (serialized into the app's cache folder).
package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable objects by key, kept in memory and written to {@code <cache dir>/qf_cache/}: they
 * outlive the screen (and the process). A value that cannot be read back counts as none.
 */
public class CacheUtil {

    private static final Map<String, CacheUtil> BY_DIR = new HashMap<>();
    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    protected CacheUtil(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "qf_cache");
        dir.mkdirs();
    }

    public static synchronized CacheUtil getInstance(Context context) {
        String key = new File(context.getApplicationContext().getCacheDir(), "qf_cache").getAbsolutePath();
        CacheUtil c = BY_DIR.get(key);
        if (c == null) {
            c = new CacheUtil(context);
            BY_DIR.put(key, c);
        }
        return c;
    }

    public static CacheUtil get(Context context) {
        return getInstance(context);
    }

    public synchronized void put(String key, Object value) {
        memory.put(key, value);
        if (!(value instanceof Serializable)) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    public synchronized Object getAsObject(String key) {
        if (memory.containsKey(key)) return memory.get(key);
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Object value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    /** Writes what is kept under the key to disk again. */
    public synchronized void save(String key) {
        if (memory.containsKey(key)) put(key, memory.get(key));
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        file(key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private File file(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + ".cache");
    }
}
