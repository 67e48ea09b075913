// Stand-in for a skin-library configuration bean of the maker (a plain data class).
package com.qianfanyun.skinlibrary.bean.config;

/**
 * One bottom tab: its type picks the page, tab_name is its title. The other fields belong to
 * some types: define_direct_* (define/shop: a web page), cloud and show_nav (cloud), channel_id
 * (channel), forum_id (forum); float_entrance is a button over the page.
 */
public class Module {
    private String type;
    private String tab_name;
    private int define_direct_type;
    private String define_direct_url;
    private Cloud cloud;
    private int show_nav;
    private int channel_id;
    private String forum_id;
    private FloatEntrance float_entrance;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTab_name() { return tab_name; }
    public void setTab_name(String tab_name) { this.tab_name = tab_name; }
    public int getDefine_direct_type() { return define_direct_type; }
    public void setDefine_direct_type(int define_direct_type) { this.define_direct_type = define_direct_type; }
    public String getDefine_direct_url() { return define_direct_url; }
    public void setDefine_direct_url(String define_direct_url) { this.define_direct_url = define_direct_url; }
    public Cloud getCloud() { return cloud; }
    public void setCloud(Cloud cloud) { this.cloud = cloud; }
    public int getShow_nav() { return show_nav; }
    public void setShow_nav(int show_nav) { this.show_nav = show_nav; }
    public int getChannel_id() { return channel_id; }
    public void setChannel_id(int channel_id) { this.channel_id = channel_id; }
    public String getForum_id() { return forum_id; }
    public void setForum_id(String forum_id) { this.forum_id = forum_id; }
    public FloatEntrance getFloat_entrance() { return float_entrance; }
    public void setFloat_entrance(FloatEntrance float_entrance) { this.float_entrance = float_entrance; }

    /** The cloud content a cloud tab shows: what (target_id) and of which kind (content_type). */
    public static class Cloud {
        private int target_id;
        private int content_type;

        public int getTarget_id() { return target_id; }
        public void setTarget_id(int target_id) { this.target_id = target_id; }
        public int getContent_type() { return content_type; }
        public void setContent_type(int content_type) { this.content_type = content_type; }
    }
}
