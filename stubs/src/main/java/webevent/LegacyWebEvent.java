// Stand-in for an event of the maker's libraries: an event of the old web pages.
package webevent;

public class LegacyWebEvent {
}
