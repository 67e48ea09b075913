// Stand-in for an event of the maker's libraries: a pai was published.
package upload;

public class PaiUploadSuccessEvent {
    private int sid;

    public PaiUploadSuccessEvent() {
    }

    public PaiUploadSuccessEvent(int sid) {
        this.sid = sid;
    }

    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
}
