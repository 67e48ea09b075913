// Stand-in for the app's event: the signed-in user's profile changed.
package event;

public class UserInfoChangedEvent {
}
