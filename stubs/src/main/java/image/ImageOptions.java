// Stand-in for the maker's image library: how a picture is shown while it loads and when it fails.
package image;

/** Built with {@code ImageOptions.Companion.placeholder(res).error(res).build()}. */
public final class ImageOptions {

    public static final Companion Companion = new Companion();

    private final int placeholder;
    private final int error;

    private ImageOptions(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public int getPlaceholder() { return placeholder; }
    public int getError() { return error; }

    public static final class Companion {
        private Companion() {
        }

        public Builder placeholder(int res) {
            return new Builder().placeholder(res);
        }

        public Builder error(int res) {
            return new Builder().error(res);
        }
    }

    public static final class Builder {
        private int placeholder;
        private int error;

        public Builder placeholder(int res) {
            placeholder = res;
            return this;
        }

        public Builder error(int res) {
            error = res;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(placeholder, error);
        }
    }
}
