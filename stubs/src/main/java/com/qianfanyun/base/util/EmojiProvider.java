// Stand-in for the maker's base library: the emoji source the app hands to the library.
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;
import java.util.Map;

public final class EmojiProvider {

    public interface Delegate {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String url);

        Map<String, Integer> getMapAll();

        String getLocalSmilePath(String key);
    }

    private static Delegate delegate;

    private EmojiProvider() {
    }

    public static void setDelegate(Delegate d) {
        delegate = d;
    }

    private static Delegate delegate() {
        if (delegate == null) throw new IllegalStateException("EmojiProvider.setDelegate has not run");
        return delegate;
    }

    public static List<Emojicon> getAllByType(int type) { return delegate().getAllByType(type); }
    public static Emojicon getEmojiFromName(String name) { return delegate().getEmojiFromName(name); }
    public static Map<String, Integer> getMapAll() { return delegate().getMapAll(); }
    public static String getLocalSmilePath(String key) { return delegate().getLocalSmilePath(key); }
}
