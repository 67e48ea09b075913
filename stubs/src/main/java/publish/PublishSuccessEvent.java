// Stand-in for an event of the maker's publish library: the post being uploaded was published.
package publish;

public class PublishSuccessEvent {
}
