// Stand-in for an event of the maker's libraries: the open post must be loaded again.
package forumevent;

public class RefreshPostEvent {
}
