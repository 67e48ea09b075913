// Stand-in for an event of the maker's libraries: the user signed in.
package event;

public class LoginEvent {
}
