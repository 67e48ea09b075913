// Stand-in for the app's bus event: the encounter records changed (type: which list).
package event;

public class MeetRecordEvent {
    private final int type;

    public MeetRecordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
