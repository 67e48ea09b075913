// Stand-in for the app's event: the signed-in user's dating photos changed.
package event;

public class PhotoChangedEvent {
}
