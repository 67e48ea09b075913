// Stand-in for the maker's draft library: the forum-post drafts kept on the device.
package draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.greendao.MyDraftEntityDao;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import db.UserDataStore;

/**
 * A draft's state: {@link #STATE_EDITING} while the post is being written, {@link #STATE_PUBLISHING}
 * from the publish tap until the server has it, {@link #STATE_FAILED} when sending failed or was
 * cancelled (reason says why). Each belongs to the signed-in user.
 */
public final class DraftManager {

    public static final int STATE_EDITING = 0;
    public static final int STATE_PUBLISHING = 1;
    public static final int STATE_FAILED = 3;

    private DraftManager() {
    }

    /**
     * Writes the post (JSON) under draftId, or as a new draft when draftId is -1 or no longer
     * exists, with the given type and state. Returns the row, its id set.
     */
    public static synchronized NewDraftEntity saveDraft(Long draftId, int type, String publishJson, int state) {
        MyDraftEntityDao dao = UserDataStore.getMyDraftEntityDao();
        NewDraftEntity draft = null;
        if (draftId != null && draftId > 0) {
            MyDraftEntity found = dao.load(draftId);
            if (found instanceof NewDraftEntity) draft = (NewDraftEntity) found;
        }
        boolean isNew = draft == null;
        if (isNew) {
            draft = new NewDraftEntity();
        }
        draft.setUid(DraftHelper.currentUid());
        draft.setType(type);
        draft.setState(state);
        draft.setPublishJson(publishJson);
        draft.setTitle(titleOf(publishJson));
        draft.setReason("");
        draft.setTime(System.currentTimeMillis());
        if (isNew) {
            dao.insert(draft);
        } else {
            dao.update(draft);
        }
        return draft;
    }

    /** Moves a draft to another state, e.g. {@link #STATE_FAILED} with why; false when it is gone. */
    public static synchronized boolean setState(Long draftId, int state, String reason) {
        if (draftId == null) return false;
        MyDraftEntityDao dao = UserDataStore.getMyDraftEntityDao();
        MyDraftEntity draft = dao.load(draftId);
        if (draft == null) return false;
        draft.setState(state);
        draft.setReason(reason == null ? "" : reason);
        draft.setTime(System.currentTimeMillis());
        dao.update(draft);
        return true;
    }

    public static synchronized MyDraftEntity getDraftById(Long draftId) {
        return draftId == null ? null : UserDataStore.getMyDraftEntityDao().load(draftId);
    }

    public static synchronized void deleteDraft(MyDraftEntity draft) {
        if (draft != null && draft.getId() != null) {
            UserDataStore.getMyDraftEntityDao().deleteByKey(draft.getId());
        }
    }

    public static synchronized void deleteDraftById(Long draftId) {
        if (draftId != null) {
            UserDataStore.getMyDraftEntityDao().deleteByKey(draftId);
        }
    }

    private static String titleOf(String publishJson) {
        try {
            JSONObject o = JSON.parseObject(publishJson);
            String t = o == null ? null : o.getString("title");
            return t == null ? "" : t;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
