// Stand-in for an event of the maker's libraries: publishing a pai failed.
package upload;

public class PaiUploadFailedEvent {
}
