// Stand-in for the maker's image library loader (the Kotlin object QfImageLoader).
package imageload;

import android.net.Uri;
import android.widget.ImageView;

import image.ImageLoader;
import image.ImageOptions;

public final class QfImageLoader {

    public static final QfImageLoader INSTANCE = new QfImageLoader();

    private QfImageLoader() {
    }

    public void loadImage(ImageView view, Uri uri, ImageOptions options) {
        ImageLoader.INSTANCE.loadUri(view, uri, options);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        ImageLoader.INSTANCE.loadUrl(view, url, options);
    }
}
