// Stand-in for the app's event: a home page's header should redraw.
package events;

public class HeaderRefreshEvent {
}
