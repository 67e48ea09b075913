// Stand-in for the maker's image library: shows images that ship with the app.
package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import image.ImageLoader;
import image.ImageOptions;

public final class ImageDisplayer {

    public static final ImageDisplayer INSTANCE = new ImageDisplayer();

    private ImageDisplayer() {
    }

    /** Shows the drawable or mipmap resource in the view. */
    public void displayResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
    /** The same object under the Kotlin name some callers use. */
    public static final ImageDisplayer instance = INSTANCE;

    public void loadUrl(ImageView view, String url, ImageOptions options) {
        ImageLoader.INSTANCE.loadUrl(view, url, options);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        ImageLoader.INSTANCE.loadUrl(view, url, options);
    }

    /** Shows the picture at url (the app's placeholder until it loads). */
    public void display(ImageView view, String url) {
        ImageLoader.INSTANCE.display(view, url);
    }

    public void loadUri(ImageView view, Uri uri, ImageOptions options) {
        ImageLoader.INSTANCE.loadUri(view, uri, options);
    }
}
