// Stand-in for an event of the maker's libraries: the reading task changed.
package taskprogress;

public class TaskProgressEvent {
}
