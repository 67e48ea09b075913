// Stand-in for the maker's base library image loader (Glide underneath).
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads images into views. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Shows placeholder until uri has loaded, and keeps it when uri is empty or fails. */
    public static void loadWithPlaceholder(ImageView view, Uri uri, int placeholder) {
        view.setImageResource(placeholder);
        if (uri == null || uri.toString().isEmpty()) return;
        Glide.with(view).load(uri).placeholder(placeholder).error(placeholder).into(view);
    }
}
