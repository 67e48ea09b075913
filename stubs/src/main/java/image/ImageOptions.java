// Stand-in for the maker's image loader library: how one image is shown.
package image;

import android.graphics.drawable.Drawable;

/** {@code ImageOptions.Companion.placeholder(id).error(id).size(w, h).build()}. */
public class ImageOptions {
    public static final Factory Companion = new Factory();
    /** The same factory under the other names the callers use. */
    public static final Factory companion = Companion;
    public static final Factory BUILDER = Companion;
    public static final Factory instance = Companion;

    public final int placeholder;
    public final int error;
    public final int width;
    public final int height;
    public final Drawable placeholderDrawable;
    public final Drawable errorDrawable;
    /** Rounded corners in dp, 0 for none. */
    public final int radius;
    /** Colour resources shown while loading / on failure in place of an image (0: none). */
    public final int placeholderColor;
    public final int errorColor;
    public final boolean circle;

    private ImageOptions(Builder b) {
        placeholder = b.placeholder;
        error = b.error;
        width = b.width;
        height = b.height;
        placeholderDrawable = b.placeholderDrawable;
        errorDrawable = b.errorDrawable;
        radius = b.radius;
        placeholderColor = b.placeholderColor;
        errorColor = b.errorColor;
        circle = b.circle;
    }

    public int getPlaceholder() { return placeholder; }
    public int getError() { return error; }

    /** A builder with nothing set: the loader's own placeholder and error image. */
    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder for an image with rounded corners of dp. */
    public static Builder roundCorner(int dp) {
        return new Builder().radius(dp);
    }

    /** The Kotlin companion: starts builders. */
    public static final class Factory {
        public Builder builder() {
            return new Builder();
        }

        public Builder placeholder(int resId) {
            return new Builder().placeholder(resId);
        }

        /** The image shown while loading (the placeholder). */
        public Builder loading(int resId) {
            return new Builder().placeholder(resId);
        }

        public Builder error(int resId) {
            return new Builder().error(resId);
        }

        public Builder newBuilder() {
            return new Builder();
        }

        public Builder placeholderDrawable(Drawable drawable) {
            return new Builder().placeholderDrawable(drawable);
        }

        public Builder errorDrawable(Drawable drawable) {
            return new Builder().errorDrawable(drawable);
        }
    }

    public static final class Builder {
        private int placeholder;
        private int error;
        private int width;
        private int height;
        private Drawable placeholderDrawable;
        private Drawable errorDrawable;
        private int radius;
        private int placeholderColor;
        private int errorColor;
        private boolean circle;

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            return placeholderDrawable(drawable);
        }

        public Builder placeholderDrawable(Drawable drawable) {
            this.placeholderDrawable = drawable;
            return this;
        }

        /** The image shown while loading: the placeholder. */
        public Builder loadingDrawable(Drawable drawable) {
            return placeholderDrawable(drawable);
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

        public Builder failureRes(int resId) {
            return error(resId);
        }

        public Builder errorDrawable(Drawable drawable) {
            this.errorDrawable = drawable;
            return this;
        }

        public Builder radius(int dp) {
            this.radius = dp;
            return this;
        }

        public Builder roundCorner(int dp) {
            return radius(dp);
        }

        public Builder cornerRadius(int dp) {
            return radius(dp);
        }

        public Builder placeholderRes(int resId) {
            return placeholder(resId);
        }

        /** Images fill their view, cut to its shape (the loader's default here). */
        public Builder centerCrop(boolean crop) {
            return this;
        }

        public Builder centerCrop() {
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** The same as {@link #size}. */
        public Builder resize(int width, int height) {
            return size(width, height);
        }

        /** Shows the image cut to a circle. */
        public Builder circle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
