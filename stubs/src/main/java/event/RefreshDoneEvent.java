// Stand-in for the maker's event class: a board's tab finished loading again (the board's pull-to-refresh stops).
package event;

public class RefreshDoneEvent {
}
