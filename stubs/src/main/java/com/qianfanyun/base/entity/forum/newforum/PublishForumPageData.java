// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

/**
 * The whole state of a post being written: where it goes (target_fid, thread type target_sid,
 * target_id when an existing thread is edited), its title and blocks (items_data, index 0 the
 * text), the files to upload, visibility (show_range "3" = anonymous), who may like or reply,
 * and the settings of the older publisher (place, cover, summary, music).
 */
public class PublishForumPageData implements Serializable {
    /** Titles longer than this are refused. */
    public static final int TITLE_MAX = 80;

    public int target_type;
    public int target_fid;
    public int target_sid;
    public int target_id;
    public int sid;
    public int publish_id;
    public String ext = "";
    public String title = "";
    public String forum_name = "";
    public String show_range = "0";
    public String error = "";
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    public String summary = "";
    public int show_type = -1;
    public int allow_reply = 1;
    public int allow_like = 1;
    public ThemeTypeEntity themeTypeEntity;
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public Music music = new Music();

    /** A post's background music. */
    public static class Music implements Serializable {
        public String url = "";
    }

    /** The label of the current visibility. */
    public String getShow_range_Name() {
        switch (show_range == null ? "0" : show_range) {
            case "1":
                return "仅好友可见";
            case "2":
                return "仅自己可见";
            case "3":
                return "匿名发布";
            default:
                return "所有人可见";
        }
    }

    /** Whether the post may be published (mode 1) or previewed (mode 2); {@link #unablePublishTip} says why not. */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    /** Why the post cannot be published (mode 1) or previewed (mode 2), or null when it can. */
    public String unablePublishTip(int mode) {
        String action = mode == 2 ? "预览" : "发布";
        if (mode != 2 && target_fid <= 0) {
            return "请选择要发布的版块";
        }
        if (AppSettings.getInstance().getTitleRequired() == 1 && StringUtils.isEmpty(title == null ? "" : title.trim())) {
            return "请输入标题";
        }
        if (title != null && title.length() > TITLE_MAX) {
            return "标题不能超过" + TITLE_MAX + "个字";
        }
        if (!hasContent()) {
            return "内容为空，无法" + action;
        }
        return null;
    }

    /** Text in any text block, any file, or any block that is not text. */
    private boolean hasContent() {
        if (!uploadFiles.isEmpty() || !fujianFiles.isEmpty()) return true;
        for (ForumItemEntity item : items_data) {
            if (item.getType() != 7) return true;
            String text = item.contentWithOutHtml == null ? "" : item.contentWithOutHtml.trim();
            if (!text.isEmpty() || (item.attaches != null && !item.attaches.isEmpty())) return true;
        }
        return false;
    }
}
