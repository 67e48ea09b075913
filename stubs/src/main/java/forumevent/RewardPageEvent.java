// Stand-in for an event of the maker's libraries: open the reward part of the open post.
package forumevent;

public class RewardPageEvent {
}
