// Stand-in for the maker's image loader library: how one image is shown.
package image;

/** {@code ImageOptions.Companion.placeholder(id).error(id).size(w, h).build()}. */
public class ImageOptions {
    public static final Factory Companion = new Factory();

    public final int placeholder;
    public final int error;
    public final int width;
    public final int height;
    /** Colour resources shown while loading / on failure in place of an image (0: none). */
    public final int placeholderColor;
    public final int errorColor;

    private ImageOptions(Builder b) {
        placeholder = b.placeholder;
        error = b.error;
        width = b.width;
        height = b.height;
        placeholderColor = b.placeholderColor;
        errorColor = b.errorColor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder with nothing set: the loader's own placeholder and error image. */
    public static Builder builder() {
        return new Builder();
    }

    /** The Kotlin companion: starts builders. */
    public static final class Factory {
        public Builder placeholder(int resId) {
            return new Builder().placeholder(resId);
        }

        public Builder builder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private int placeholder;
        private int error;
        private int width;
        private int height;
        private int placeholderColor;
        private int errorColor;

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder loadingRes(int resId) {
            return placeholder(resId);
        }

        public Builder errorImage(int resId) {
            return error(resId);
        }

        public Builder errorRes(int resId) {
            return error(resId);
        }

        public Builder placeholderColor(int colorRes) {
            this.placeholderColor = colorRes;
            return this;
        }

        public Builder errorColor(int colorRes) {
            this.errorColor = colorRes;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
