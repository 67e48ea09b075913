// Stand-in for the maker's draft library: reads the signed-in user's drafts.
package draft;

import com.greendao.MyDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;
import db.UserDataStore;

public final class DraftHelper {

    private DraftHelper() {
    }

    /** The signed-in user's forum-post drafts in the given state, newest first. */
    public static List<NewDraftEntity> queryDrafts(int state) {
        List<MyDraftEntity> rows = UserDataStore.getMyDraftEntityDao().queryBuilder()
                .where(MyDraftEntityDao.Properties.Uid.eq(currentUid()), MyDraftEntityDao.Properties.State.eq(state))
                .orderDesc(MyDraftEntityDao.Properties.Time)
                .list();
        List<NewDraftEntity> out = new ArrayList<>();
        for (MyDraftEntity row : rows) {
            if (row instanceof NewDraftEntity) out.add((NewDraftEntity) row);
        }
        return out;
    }

    static String currentUid() {
        return String.valueOf(LoginManager.getInstance().getUid());
    }
}
