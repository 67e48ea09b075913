// Stand-in for an event of the maker's library (posted on the app's bus): the "mine" tab should reload its account rows.
package event;

public class TabMineSetMessageEvent {
}
