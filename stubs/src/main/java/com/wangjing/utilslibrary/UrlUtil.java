// Stand-in for the maker's utils library: checks on strings taken from links and answers.
package com.wangjing.utilslibrary;

public final class UrlUtil {

    private UrlUtil() {
    }

    /** Whether the text is a whole number of digits (an optional leading minus); false for null or empty. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
