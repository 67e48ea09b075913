// Stand-in for the maker's image picker.
package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One picking session at a time, set up by the options chain. There is no gallery here: without
 * crop, pick() reports an empty choice at once. With crop, the session stays open: the picked
 * files sit in {@link #selectedImages}, the crop screen writes the crop path onto the first one
 * and calls {@link #notifyCropComplete}, which hands the selection to the listener and ends it.
 */
public final class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public final List<FileEntity> selectedImages = new ArrayList<>();
    private int mode;
    private int maxCount;
    private boolean showAlbum;
    private boolean photoFirst;
    private boolean crop;
    private boolean showTakePhoto;
    private PickResultListener listener;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker mode(int mode) { this.mode = mode; return this; }
    public ImagePicker maxCount(int maxCount) { this.maxCount = maxCount; return this; }
    public ImagePicker showAlbum(boolean showAlbum) { this.showAlbum = showAlbum; return this; }
    public ImagePicker photoFirst(boolean photoFirst) { this.photoFirst = photoFirst; return this; }
    public ImagePicker crop(boolean crop) { this.crop = crop; return this; }
    public ImagePicker showTakePhoto(boolean showTakePhoto) { this.showTakePhoto = showTakePhoto; return this; }

    public void pick(PickResultListener listener) {
        selectedImages.clear();
        if (crop) {
            this.listener = listener;
            return;
        }
        listener.onResult(new ArrayList<FileEntity>());
    }

    public void notifyCropComplete() {
        PickResultListener l = listener;
        List<FileEntity> result = new ArrayList<>(selectedImages);
        listener = null;
        crop = false;
        selectedImages.clear();
        if (l != null) l.onResult(result);
    }

    /** Told when the user leaves the picker without a choice. */
    public interface CancelCallback {
        void cancel();
    }

    private int cameraType;
    private boolean openCamera;
    private int maxSelect;
    private CancelCallback cancelCallback;

    /** -1: photo or video, 0: photo, 1: video. */
    public ImagePicker setCameraType(int cameraType) { this.cameraType = cameraType; return this; }
    public ImagePicker setOpenCamera(boolean openCamera) { this.openCamera = openCamera; return this; }
    public ImagePicker setMaxSelect(int maxSelect) { this.maxSelect = maxSelect; return this; }
    public ImagePicker setCancelCallback(CancelCallback cancelCallback) { this.cancelCallback = cancelCallback; return this; }

    /** There is no camera or gallery here: the picker closes at once without a choice. */
    public void start(PickResultListener listener) {
        if (cancelCallback != null) cancelCallback.cancel();
    }
}
