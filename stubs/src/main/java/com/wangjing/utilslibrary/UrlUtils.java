// Stand-in for the maker's utils library: builds the app's own links.
package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

public final class UrlUtils {

    public static final Builder builder = new Builder();

    private UrlUtils() {
    }

    public static final class Builder {
        /** scheme://host?key=value&... (the values encoded), the params in their map's order. */
        public String build(String scheme, String host, Map<String, String> params) {
            Uri.Builder b = new Uri.Builder().scheme(scheme).authority(host);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.appendQueryParameter(e.getKey(), e.getValue());
                }
            }
            return b.build().toString();
        }
    }
}
