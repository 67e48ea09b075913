package com.pelmevex.app277290.entity.draft;

import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/** One row of the drafts lists: a draft kept on the device, or a post the server could not publish. */
public class NewDraftDelegateEntity {
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_SERVER = 1;

    private final int type;
    private final NewDraftEntity draft;
    private final PublishFailDraftEntity failed;

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.type = TYPE_LOCAL;
        this.draft = draft;
        this.failed = null;
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity failed) {
        this.type = TYPE_SERVER;
        this.draft = null;
        this.failed = failed;
    }

    public int getType() {
        return type;
    }

    public NewDraftEntity getDraft() {
        return draft;
    }

    public PublishFailDraftEntity getFailed() {
        return failed;
    }
}
