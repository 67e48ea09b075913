// Stand-in for the maker's share panel library (obfuscated package): what the post's share panel tells its screen.
package fb;

/** Each event does nothing unless the screen overrides it. */
public class SharePanelListener {
    /** The collect entry was switched (1: collected). */
    public void onPageChanged(int position) {
    }

    public void onClose() {
    }

    /** The "jump to page" entry was chosen. */
    public void onDialogOpen() {
    }

    /** The reply order was chosen. */
    public void onSelectChanged(int selectedPosition) {
    }

    public void onRefresh() {
    }

    /** "Only the author" was switched. */
    public void onToggle() {
    }

    /** The poster entry was chosen. */
    public void onLoad() {
    }

    /** The page size was chosen. */
    public void onSizeChanged(int size) {
    }
}
