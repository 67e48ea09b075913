// Stand-in for the app's event: the new avatar is saved on the server.
package event;

public class AvatarUploadedEvent {
}
