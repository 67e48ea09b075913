// Stand-in for an event of the maker's library: the current channel should reload.
package event;

public class ChannelRefreshEvent {
}
