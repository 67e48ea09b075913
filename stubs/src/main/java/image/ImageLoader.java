// Stand-in for the maker's image library: Glide with the app's placeholder, error image and request headers.
package image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    /** The same loader, under the name Java callers of the Kotlin library reach it by. */
    public static final ImageLoader Companion = INSTANCE;

    private Context context;
    private int placeholderRes;
    private int errorRes;
    private Map<String, String> headers = Collections.emptyMap();

    private ImageLoader() {
    }

    public void init(Context context, int placeholderRes, int errorRes) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    /** Sent with every image request (e.g. the User-Agent image hosts check). */
    public void setHeaders(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    /** The request for {@code url} with the headers set. */
    public GlideUrl glideUrl(String url) {
        LazyHeaders.Builder b = new LazyHeaders.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
        return new GlideUrl(url, b.build());
    }

    public static void displayImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader l = INSTANCE;
        Glide.with(view).load(url == null || url.isEmpty() ? null : l.glideUrl(url))
                .placeholder(l.placeholderRes).error(l.errorRes).into(view);
    }

    /** Shows {@code path} (a local file or a URL) with the options' placeholder, error image and size. */
    public void displayImage(ImageView view, String path, ImageOptions options) {
        load(view, (Object) path, options);
    }

    /** Shows url with the app's placeholder and error image. */
    public void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Shows url with the options. */
    public static void loadImage(ImageView view, String url, ImageOptions options) {
        load(view, (Object) url, options);
    }

    /** The same as {@link #load(ImageView, String, ImageOptions)}, under the Kotlin companion's name. */
    public void display(ImageView view, String url, ImageOptions options) {
        load(view, (Object) url, options);
    }

    /** Shows placeholder until uri has loaded, and keeps it when uri is empty or fails. */
    public static void loadWithPlaceholder(ImageView view, Uri uri, int placeholder) {
        view.setImageResource(placeholder);
        if (uri == null || uri.toString().isEmpty()) return;
        Glide.with(view).load(INSTANCE.glideUrl(uri.toString())).placeholder(placeholder).error(placeholder).into(view);
    }

    /** The url (with the headers set) into the view, with the app's placeholder and error image. */
    public void display(ImageView view, String url) {
        loadImage(view, url);
    }

    /** The url into the view as the options say; the options' placeholder and error image replace the app's. */
    public static void load(ImageView view, String url, ImageOptions options) {
        load(view, (Object) url, options);
    }

    /**
     * Loads any model (URL text, local path, Uri, file, resource id) with the options applied: their
     * placeholder and error image (the app's where they set none), size, circle or rounded corners.
     */
    static void load(ImageView view, Object model, ImageOptions options) {
        if (model instanceof String) {
            String s = (String) model;
            model = s.isEmpty() ? null : s.startsWith("http://") || s.startsWith("https://") ? INSTANCE.glideUrl(s) : new java.io.File(s);
        } else if (model instanceof Uri && ("http".equals(((Uri) model).getScheme()) || "https".equals(((Uri) model).getScheme()))) {
            model = INSTANCE.glideUrl(model.toString());
        }
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(model);
        ImageOptions o = options != null ? options : ImageOptions.builder().build();
        if (o.placeholderDrawable != null) request = request.placeholder(o.placeholderDrawable);
        else if (o.placeholderColor != 0) request = request.placeholder(new android.graphics.drawable.ColorDrawable(
                androidx.core.content.ContextCompat.getColor(view.getContext(), o.placeholderColor)));
        else request = request.placeholder(o.placeholder != 0 ? o.placeholder : INSTANCE.placeholderRes);
        if (o.errorDrawable != null) request = request.error(o.errorDrawable);
        else if (o.errorColor != 0) request = request.error(new android.graphics.drawable.ColorDrawable(
                androidx.core.content.ContextCompat.getColor(view.getContext(), o.errorColor)));
        else request = request.error(o.error != 0 ? o.error : INSTANCE.errorRes);
        if (o.width > 0 && o.height > 0) request = request.override(o.width, o.height);
        if (o.circle) {
            request = request.circleCrop();
        } else if (o.radius > 0) {
            int px = Math.round(o.radius * view.getResources().getDisplayMetrics().density);
            request = request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new com.bumptech.glide.load.resource.bitmap.RoundedCorners(px));
        }
        request.into(view);
    }

    public void loadImage(ImageView view, Uri uri) {
        loadAvatar(view, uri);
    }

    /** The same object under the Kotlin name some callers use. */
    public static final ImageLoader instance = INSTANCE;

    public void loadUrl(ImageView view, String url, ImageOptions options) {
        load(view, url, options);
    }

    public void loadUri(ImageView view, Uri uri) {
        loadAvatar(view, uri);
    }

    public void loadUri(ImageView view, Uri uri, ImageOptions options) {
        load(view, uri, options);
    }

    public void loadResource(ImageView view, int resId, ImageOptions options) {
        load(view, resId, options);
    }

    /** A user's avatar: the app's placeholder while loading and on failure. */
    public void loadAvatar(ImageView view, Uri uri) {
        Object model = uri == null || uri.toString().isEmpty() || "null".equals(uri.toString()) ? null : uri;
        if (model != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) model = glideUrl(uri.toString());
        Glide.with(view).load(model).placeholder(placeholderRes).error(errorRes).into(view);
    }

    /** Loads uri into view, with defaultRes while loading and on failure. */
    public void loadImageWithDefault(ImageView view, android.net.Uri uri, int defaultRes) {
        loadWithPlaceholder(view, uri, defaultRes);
    }
}
