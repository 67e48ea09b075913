// Stand-in for an event of the maker's libraries: a web page sets the reply query of its post (anonymous flag, page size, order).
package forum;

public class ReplyConfigEvent {
    private String tag;
    private int anonymousFlag;
    private int pageSize;
    private int loadingProgress;

    public ReplyConfigEvent() {
    }

    public ReplyConfigEvent(String tag, int anonymousFlag, int pageSize, int loadingProgress) {
        this.tag = tag;
        this.anonymousFlag = anonymousFlag;
        this.pageSize = pageSize;
        this.loadingProgress = loadingProgress;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getAnonymousFlag() { return anonymousFlag; }
    public void setAnonymousFlag(int anonymousFlag) { this.anonymousFlag = anonymousFlag; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getLoadingProgress() { return loadingProgress; }
    public void setLoadingProgress(int loadingProgress) { this.loadingProgress = loadingProgress; }
}
