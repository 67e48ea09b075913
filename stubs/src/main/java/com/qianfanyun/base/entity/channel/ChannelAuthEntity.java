// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/** What a channel allows its columns; its tag names the channel in refresh events. */
public class ChannelAuthEntity implements Serializable {
    private String tag;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
