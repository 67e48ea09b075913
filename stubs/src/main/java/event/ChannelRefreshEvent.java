// Stand-in for the maker's event class: the channels (and pages that depend on the login) should reload.
package event;

public class ChannelRefreshEvent {
}
