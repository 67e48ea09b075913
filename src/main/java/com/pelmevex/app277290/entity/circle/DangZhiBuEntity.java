/*
 * Describes a group by id and name, together with its tabs, each tab an id and name pair. Both
 * classes implement Serializable, so an instance can be serialized whole with its tabs.
 */
package com.pelmevex.app277290.entity.circle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A tribe (党支部): its id, its name and the tabs its posts are sorted into. */
public class DangZhiBuEntity implements Serializable {
    private int tribe_id;
    private String name;
    /**
     * tabs starts empty, so a new instance has no tabs rather than null; setTabs stores whatever
     * list is passed, including null.
     */
    private List<Tab> tabs = new ArrayList<>();

    public int getTribe_id() { return tribe_id; }
    public void setTribe_id(int tribeId) { this.tribe_id = tribeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<Tab> getTabs() { return tabs; }
    public void setTabs(List<Tab> tabs) { this.tabs = tabs; }

    /**
     * Tab must stay Serializable, because serializing the outer object also writes every element
     * of tabs.
     */
    public static class Tab implements Serializable {
        private int tab_id;
        private String tab_name;

        public int getTab_id() { return tab_id; }
        public void setTab_id(int tabId) { this.tab_id = tabId; }
        public String getTab_name() { return tab_name; }
        public void setTab_name(String tabName) { this.tab_name = tabName; }
    }
}
