// Stand-in for the app's event: the viewer's own dating profile review status (0 in review, 1 passed, 2 rejected, -1 none).
package event;

public class ReviewStatusEvent {
    private final int status;

    public ReviewStatusEvent(int status) { this.status = status; }

    public int getStatus() { return status; }
}
