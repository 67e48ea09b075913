// Stand-in for the app's bus event: the user's name was changed.
package event;

public class ModifyUsernameEvent {
    private final String username;

    public ModifyUsernameEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
