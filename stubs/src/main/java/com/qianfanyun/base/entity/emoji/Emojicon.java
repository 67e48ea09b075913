// Stand-in for an entity of the maker's base library: one emoji of the input panel.
package com.qianfanyun.base.entity.emoji;

public class Emojicon {
    private final String name;
    private final String emoji;
    private final int type;

    public Emojicon(String name, String emoji, int type) {
        this.name = name;
        this.emoji = emoji;
        this.type = type;
    }

    /** The text form, e.g. "[微笑]". */
    public String getName() { return name; }
    /** The character shown. */
    public String getEmoji() { return emoji; }
    public int getType() { return type; }
}
