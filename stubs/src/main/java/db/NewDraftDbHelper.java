// Stand-in for the maker's dbhelper library: drafts of the older post publisher.
package db;

import com.greendao.MyDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/** Rows of the same draft table as draft.DraftManager; the older publisher stores type 2. */
public final class NewDraftDbHelper {

    private NewDraftDbHelper() {
    }

    /**
     * Saves the post under draftId (a new draft when -1 or gone) and returns the draft's id.
     * targetId: the thread being edited (0 for a new one); state: 0 being written; type: 2 for the
     * older publisher. The preview fields (content, board, first attachment) travel inside the JSON.
     */
    public static synchronized long insertOrUpdateDraft(Long draftId, int targetId, String uid, String title, String content,
                                                        int state, String fid, String forumName, int attachType, String attachUrl,
                                                        String publishJson, int type) {
        MyDraftEntityDao dao = UserDataStore.getMyDraftEntityDao();
        MyDraftEntity found = draftId != null && draftId > 0 ? dao.load(draftId) : null;
        NewDraftEntity draft = found instanceof NewDraftEntity ? (NewDraftEntity) found : new NewDraftEntity();
        draft.setUid(uid);
        draft.setTitle(title == null ? "" : title);
        draft.setState(state);
        draft.setType(type);
        draft.setPublishJson(publishJson);
        draft.setReason("");
        draft.setTime(System.currentTimeMillis());
        if (draft.getId() == null) {
            dao.insert(draft);
        } else {
            dao.update(draft);
        }
        return draft.getId();
    }

    public static synchronized void deleteDraft(Long draftId) {
        if (draftId != null) {
            UserDataStore.getMyDraftEntityDao().deleteByKey(draftId);
        }
    }
}
