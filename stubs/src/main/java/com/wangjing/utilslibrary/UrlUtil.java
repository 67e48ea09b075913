// Stand-in for the maker's utility library url helper.
package com.wangjing.utilslibrary;

public final class UrlUtil {
    public static final UrlUtil Companion = new UrlUtil();

    private UrlUtil() {
    }

    /** True for an http(s) address. */
    public boolean isNetUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
