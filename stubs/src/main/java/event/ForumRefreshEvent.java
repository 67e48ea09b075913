// Stand-in for the maker's event class: a forum board was pulled to refresh, or a sort was picked for one of its tabs.
package event;

/** tabId: the board's shown tab (a refresh); sortId >= 0 with position: the sort picked for the tab at that place. */
public class ForumRefreshEvent {
    private int tabId = -1;
    private int sortId = -1;
    private int position = -1;

    public ForumRefreshEvent() {
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
