// Stand-in for the maker's picture utilities: checking a picked image file.
package picture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

public class ImageFileUtil {

    /** True when the path is a readable image; otherwise tells the user and returns false. */
    public static boolean checkImage(Context context, String path) {
        boolean ok = false;
        if (path != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring(7) : path, o);
            ok = o.outWidth > 0 && o.outHeight > 0;
        }
        if (!ok && context != null) {
            Toast.makeText(context, "图片不存在或已损坏", Toast.LENGTH_SHORT).show();
        }
        return ok;
    }
}
