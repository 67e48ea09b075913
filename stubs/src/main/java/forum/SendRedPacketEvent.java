// Stand-in for an event of the maker's library: a red packet was sent to a target.
package forum;

public class SendRedPacketEvent {

    private final int targetType;
    private final int targetId;

    public SendRedPacketEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
