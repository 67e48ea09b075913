// Stand-in for the maker's dbhelper library (obfuscated package): reads where the reader left a post.
package f9;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import db.UserDataStore;

public final class ForumViewStateHelper {
    private ForumViewStateHelper() {
    }

    public static ForumViewStateEntity getViewState(int tid) {
        return UserDataStore.getInstance().getForumViewState(tid);
    }
}
