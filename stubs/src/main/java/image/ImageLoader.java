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

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getPlaceholderRes() { return placeholderRes; }
    public int getErrorRes() { return errorRes; }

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
        Object model = path == null || path.isEmpty() ? null
                : path.startsWith("http://") || path.startsWith("https://") ? glideUrl(path) : new java.io.File(path);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(model)
                .placeholder(options.placeholder).error(options.error);
        if (options.placeholderColor != 0) request = request.placeholder(new android.graphics.drawable.ColorDrawable(
                androidx.core.content.ContextCompat.getColor(view.getContext(), options.placeholderColor)));
        if (options.errorColor != 0) request = request.error(new android.graphics.drawable.ColorDrawable(
                androidx.core.content.ContextCompat.getColor(view.getContext(), options.errorColor)));
        if (options.width > 0 && options.height > 0) request = request.override(options.width, options.height);
        request.into(view);
    }

    /** Shows url with the app's placeholder and error image. */
    public void load(ImageView view, String url) {
        loadImage(view, url);
    }

    /** Shows url with the options. */
    public static void loadImage(ImageView view, String url, ImageOptions options) {
        INSTANCE.displayImage(view, url, options);
    }

    /** Shows url with the options (as {@code ImageLoader.Companion.display}). */
    public void display(ImageView view, String url, ImageOptions options) {
        displayImage(view, url, options);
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
        ImageLoader l = INSTANCE;
        com.bumptech.glide.request.RequestOptions ro = new com.bumptech.glide.request.RequestOptions()
                .placeholder(options.placeholder != 0 ? options.placeholder : l.placeholderRes)
                .error(options.error != 0 ? options.error : l.errorRes);
        Glide.with(view).load(url == null || url.isEmpty() ? null : l.glideUrl(url)).apply(ro).into(view);
    }
}
