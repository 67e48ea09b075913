// Stand-in for an event of the maker's event library: the contact picker closed.
package event;

public class CloseSelectContactsEvent {
}
