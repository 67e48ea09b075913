// Stand-in for the maker's image library: how an image is shown (placeholder, error picture, circle crop).
package image;

public class ImageOptions {

    public final int placeholder;
    public final int error;
    public final boolean circle;

    private ImageOptions(Builder b) {
        this.placeholder = b.placeholder;
        this.error = b.error;
        this.circle = b.circle;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int placeholder;
        private int error;
        private boolean circle;

        public Builder placeholder(int res) {
            placeholder = res;
            return this;
        }

        public Builder error(int res) {
            error = res;
            return this;
        }

        public Builder circle() {
            circle = true;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
