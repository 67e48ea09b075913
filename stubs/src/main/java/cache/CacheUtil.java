// Stand-in for the app's object cache: serializable values kept in files under the app's cache folder.
package cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CacheUtil {
    private final File dir;

    private CacheUtil(Context context) {
        dir = new File(context.getCacheDir(), "objects");
        dir.mkdirs();
    }

    public static CacheUtil getInstance(Context context) {
        return new CacheUtil(context.getApplicationContext());
    }

    public void putObject(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            new File(dir, key).delete();
        }
    }

    public Object getObject(String key) {
        File f = new File(dir, key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
