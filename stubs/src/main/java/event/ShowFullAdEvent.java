// Stand-in for an event of the maker's library: the home special-topic screen should show the full-screen ad.
package event;

public class ShowFullAdEvent {
}
