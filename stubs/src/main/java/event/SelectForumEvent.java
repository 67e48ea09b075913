// Stand-in for an event of the maker's event library: the user chose the board to post in (older publisher).
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class SelectForumEvent {
    private int fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public SelectForumEvent(int fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public int getFid() { return fid; }
    public String getForumName() { return forumName; }
    public ThemeTypeEntity getThemeTypeEntity() { return themeTypeEntity; }
}
