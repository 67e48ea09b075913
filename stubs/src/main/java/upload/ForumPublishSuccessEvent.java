// Stand-in for an event of the maker's libraries: a post was published.
package upload;

public class ForumPublishSuccessEvent {
    private int tid;
    private int fid;
    private String title;

    public ForumPublishSuccessEvent() {
    }

    public ForumPublishSuccessEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() { return tid; }
    public void setTid(int tid) { this.tid = tid; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
