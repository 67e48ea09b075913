// Stand-in for an event of the maker's libraries: a red packet was sent to a target (SendPacketEntity.RedPacketTargetType).
package event;

public class RedPacketSendEvent {
    private final int targetType;
    private final int targetId;

    public RedPacketSendEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() { return targetType; }
    public int getTargetId() { return targetId; }
}
