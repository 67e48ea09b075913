// Stand-in for the maker's share library: what the share panel tells the screen after a menu entry did its work.
package share;

/** Each method does nothing unless the screen overrides it. */
public class ShareActionListener {

    /** The post was collected (1) or uncollected (0). */
    public void onCollectChanged(int isCollected) {
    }

    /** The post was deleted on the server. */
    public void onDeleted() {
    }

    /** The user asked for the share poster. */
    public void onPoster() {
    }
}
