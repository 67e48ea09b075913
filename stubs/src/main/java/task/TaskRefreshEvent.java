// Stand-in for an event of the maker's libraries: a web page asks to refresh the reading task.
package task;

public class TaskRefreshEvent {
    private String tag;

    public TaskRefreshEvent() {
    }

    public TaskRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
}
