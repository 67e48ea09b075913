// Stand-in for the maker's share library: the actions of a share dialog's extra row (blacklist, remove fan ...).
package share;

public class ShareDialogListener {
    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }

    public void onRemoveFans() {
    }
}
