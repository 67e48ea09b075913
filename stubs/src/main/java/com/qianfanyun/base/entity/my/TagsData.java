// Stand-in for an entity of the maker's base library: a tag of a dating profile (and the colours a label shows it in).
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class TagsData implements Serializable {
    private int id;
    private String name;
    private int textColor;
    private int background;
    private boolean selected;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getBackground() { return background; }
    public void setBackground(int background) { this.background = background; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
