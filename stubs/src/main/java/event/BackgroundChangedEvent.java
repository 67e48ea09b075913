// Stand-in for the app's bus event: the user's home page background was changed.
package event;

public class BackgroundChangedEvent {
}
