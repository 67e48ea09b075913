// Stand-in for the app's event: the signed-in user's account data changed.
package event;

public class LoginStateEvent {
}
