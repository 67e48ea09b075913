// Stand-in for the maker's dbhelper library: where the reader left each post.
package viewstate;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import db.UserDataStore;

public final class ForumViewStates {
    private ForumViewStates() {
    }

    public static ForumViewStateEntity getViewState(int tid) {
        return UserDataStore.getInstance().getForumViewState(tid);
    }

    public static void insertViewState(int tid, int scrollY, int type) {
        UserDataStore.getInstance().save(new ForumViewStateEntity(tid, scrollY, type));
    }
}
