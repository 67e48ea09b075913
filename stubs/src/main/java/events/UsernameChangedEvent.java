// Stand-in for the app's event: the user's name changed.
package events;

public class UsernameChangedEvent {
    private final String username;

    public UsernameChangedEvent(String username) { this.username = username; }

    public String getUsername() { return username; }
}
