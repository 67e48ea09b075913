// Stand-in for the maker's image picker.
package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;

/** The picker's options chain; there is no gallery here, so pick() reports an empty choice. */
public final class ImagePicker {

    private int mode;
    private int maxCount;
    private boolean showAlbum;
    private boolean photoFirst;
    private boolean crop;
    private boolean showTakePhoto;

    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    public ImagePicker mode(int mode) { this.mode = mode; return this; }
    public ImagePicker maxCount(int maxCount) { this.maxCount = maxCount; return this; }
    public ImagePicker showAlbum(boolean showAlbum) { this.showAlbum = showAlbum; return this; }
    public ImagePicker photoFirst(boolean photoFirst) { this.photoFirst = photoFirst; return this; }
    public ImagePicker crop(boolean crop) { this.crop = crop; return this; }
    public ImagePicker showTakePhoto(boolean showTakePhoto) { this.showTakePhoto = showTakePhoto; return this; }

    public void pick(PickResultListener listener) {
        listener.onResult(new ArrayList<FileEntity>());
    }
}
