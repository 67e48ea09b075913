// Stand-in for the maker's info-flow module library: the actions on a followed user's post.
package follow;

/** Taps on a followed user's post row. */
public final class FollowItemHelper {

    private FollowItemHelper() {
    }

    public interface OnItemActionListener {
        /** The post with this id was tapped. */
        void onItemClick(int id);

        /** The author (uid) was tapped. */
        void onUserClick(int uid);
    }
}
