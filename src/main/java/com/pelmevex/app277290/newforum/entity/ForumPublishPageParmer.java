/*
 * Serializable bundle of inputs for the publish page: chosen files, a draft, an entry source,
 * several ids, and flags.
 */
package com.pelmevex.app277290.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public List<FileEntity> list;
    public NewDraftEntity myDraftEntity;
    public int publishId = 0;
    /**
     * Carries no IntDef annotation, so lint does not check it against the ForumPublicEnterFrom
     * codes.
     */
    public int forumPublishEnterFrom;
    public int fid;
    public String ext = "";
    public String functionName;
    public String tag;
    public int forumId;
    public int sid = 0;//投稿id
    public boolean isGoToMain;//是否跳转首页
}
