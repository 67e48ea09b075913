// Stand-in for an event of the maker's libraries: publishing a post failed.
package upload;

public class ForumUploadFailedEvent {
}
