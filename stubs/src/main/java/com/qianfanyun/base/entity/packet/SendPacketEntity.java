// Stand-in for an entity of the maker's base library: where a red packet is being sent.
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {

    /** The kinds of place a packet goes to. */
    public static class RedPacketTargetType {
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
        public static final int RED_PACKET_TARGET_TYPE_POST = 3;
        public static final int RED_PACKET_TARGET_TYPE_PAI = 4;
    }

    public int targetType;
    public int targetId;

    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public int getTargetId() { return targetId; }
    public void setTargetId(int targetId) { this.targetId = targetId; }
}
