// Stand-in for the PhotoView library's listener of taps beside the shown photo.
package photoview;

import android.widget.ImageView;

/** Called when a tap lands in the view but outside the bounds of the displayed photo. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
