// Stand-in for the maker's base library entity: the placeholder block (image type and text) a page shows instead of content.
package com.qianfanyun.base.entity;

public class NoDataEntity {
    private int type;
    private String text;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    /** The placeholder picture for a type: 1 blacklisted, 2 private, anything else empty. */
    public static int getImg(int type) {
        switch (type) {
            case 1: return android.R.drawable.ic_delete;
            case 2: return android.R.drawable.ic_lock_lock;
            default: return android.R.drawable.ic_menu_info_details;
        }
    }
}
