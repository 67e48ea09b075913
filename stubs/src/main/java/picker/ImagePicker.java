// Stand-in for the maker's image picker library: the shared picking session.
package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One picking session at a time. {@link #pick} starts it with the listener that gets the result;
 * the picker screens fill {@link #selectedImages}; the crop screen writes the crop path onto the
 * first entry and calls {@link #notifyCropComplete}, which hands the selection to the listener
 * and ends the session.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public final List<FileEntity> selectedImages = new ArrayList<>();
    private boolean crop;
    private PickResultListener listener;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Whether the first picked image goes through the crop screen before the result. */
    public ImagePicker crop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }

    /** Starts a session: clears the selection and keeps the listener for the result. */
    public void pick(PickResultListener listener) {
        this.listener = listener;
        selectedImages.clear();
    }

    public void notifyCropComplete() {
        PickResultListener l = listener;
        List<FileEntity> result = new ArrayList<>(selectedImages);
        listener = null;
        crop = false;
        selectedImages.clear();
        if (l != null) l.onResult(result);
    }
}
