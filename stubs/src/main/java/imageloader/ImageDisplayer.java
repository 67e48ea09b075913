// Stand-in for the maker's image library: shows images that ship with the app.
package imageloader;

import android.widget.ImageView;

public final class ImageDisplayer {

    public static final ImageDisplayer INSTANCE = new ImageDisplayer();

    private ImageDisplayer() {
    }

    /** Shows the drawable or mipmap resource in the view. */
    public void displayResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
