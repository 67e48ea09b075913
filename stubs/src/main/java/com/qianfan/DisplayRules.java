// Stand-in for the maker's emoji library: the table of emoji names and characters.
package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DisplayRules {

    /** Type 0: faces; type 1: gestures and things. */
    private static final Emojicon[] ALL = {
            new Emojicon("[微笑]", "\uD83D\uDE42", 0),
            new Emojicon("[大笑]", "\uD83D\uDE04", 0),
            new Emojicon("[流泪]", "\uD83D\uDE22", 0),
            new Emojicon("[生气]", "\uD83D\uDE20", 0),
            new Emojicon("[惊讶]", "\uD83D\uDE2E", 0),
            new Emojicon("[点赞]", "\uD83D\uDC4D", 1),
            new Emojicon("[握手]", "\uD83E\uDD1D", 1),
            new Emojicon("[玫瑰]", "\uD83C\uDF39", 1),
            new Emojicon("[爱心]", "\u2764\uFE0F", 1),
    };

    private DisplayRules() {
    }

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (Emojicon e : ALL) {
            if (e.getType() == type) list.add(e);
        }
        return list;
    }

    /** The emoji whose name is {@code name}, or null. */
    public static Emojicon getEmojiFromName(String name) {
        for (Emojicon e : ALL) {
            if (e.getName().equals(name)) return e;
        }
        return null;
    }

    /** Name to code point of the (first) character, for every emoji. */
    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Emojicon e : ALL) {
            map.put(e.getName(), e.getEmoji().codePointAt(0));
        }
        return Collections.unmodifiableMap(map);
    }
}
