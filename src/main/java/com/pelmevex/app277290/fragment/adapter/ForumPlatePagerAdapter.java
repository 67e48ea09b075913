/*
 * Builds every tab's page up front from the board id, type id, sort id and tab list, and gives the
 * pager back those same fragment instances. Because the instances are kept, a double tap on a tab
 * reaches the live page and makes it scroll up and reload.
 */
package com.pelmevex.app277290.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app277290.fragment.forum.ForumPlateTabFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

/** A forum board's thread tabs: one {@link ForumPlateTabFragment} per tab, titled by its name. */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {
    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = new ArrayList<>();
    /**
     * Filled once in the constructor, one page per tab in the same order, so pages.get(i) matches
     * tabs.get(i). Each page is also given its own index.
     */
    private final List<ForumPlateTabFragment> pages = new ArrayList<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.sortId = sortId;
        // A null list leaves both lists empty, so the pager shows no tabs.
        if (tabs != null) this.tabs.addAll(tabs);
        for (int i = 0; i < this.tabs.size(); i++) {
            pages.add(ForumPlateTabFragment.newInstance(fid, this.tabs.get(i).getTab_id(), i, typeId, sortId));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** The tab at position goes back to its top and loads again. */
    public void onDoubleClick(int position) {
        if (position >= 0 && position < pages.size()) pages.get(position).scrollToTopAndRefresh();
    }
}
