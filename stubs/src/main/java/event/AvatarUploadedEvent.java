// Stand-in for an event of the maker's event library (posted on the app's bus).
package event;

public class AvatarUploadedEvent {

}
