// Stand-in for an event of the maker's libraries: a red packet was sent to a chat, group or post.
package forum;

public class SendRedPacketEvent {
    private int targetType;
    private int targetId;

    public SendRedPacketEvent() {
    }

    public SendRedPacketEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() { return targetType; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public int getTargetId() { return targetId; }
    public void setTargetId(int targetId) { this.targetId = targetId; }
}
