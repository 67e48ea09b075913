// Stand-in for the maker's base-library image loader (Glide underneath).
package com.qianfanyun.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import image.ImageOptions;

/** Loads a URL into an ImageView; reached statically or through {@link #Companion}. */
public class ImageLoader {

    public static final Companion Companion = new Companion();

    public static void display(ImageView view, String url) {
        load(view, url, ImageOptions.builder().build());
    }

    public static void load(ImageView view, String url, ImageOptions options) {
        RequestOptions ro = new RequestOptions();
        if (options.placeholder != 0) ro = ro.placeholder(options.placeholder);
        if (options.error != 0) ro = ro.error(options.error);
        if (options.circle) ro = ro.circleCrop();
        RequestBuilder<?> rb = Glide.with(view).load(url).apply(ro);
        rb.into(view);
    }

    public static final class Companion {
        private Companion() {
        }

        public void display(ImageView view, String url) {
            ImageLoader.display(view, url);
        }

        public void load(ImageView view, String url, ImageOptions options) {
            ImageLoader.load(view, url, options);
        }
    }
}
