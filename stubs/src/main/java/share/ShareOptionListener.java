// Stand-in for the maker's share library: the actions of a share dialog's extra row (blacklist ...).
package share;

public class ShareOptionListener extends ShareDialogListener {
}
