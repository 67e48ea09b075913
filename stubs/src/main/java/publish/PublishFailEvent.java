// Stand-in for an event of the maker's publish library: the post being uploaded failed and went to the drafts.
package publish;

public class PublishFailEvent {
}
