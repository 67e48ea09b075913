// Stand-in for an event of the maker's event library: the user chose the board (and its thread types) to post in.
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class ForumSelectEvent {
    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() { return fid; }
    public String getForumName() { return forumName; }
    public ThemeTypeEntity getThemeTypeEntity() { return themeTypeEntity; }
}
