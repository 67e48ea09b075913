/*
 * Pairs fragments with tab names by position. The fragment list alone sets the page count; the
 * tabs only supply titles.
 */
package com.pelmevex.app277290.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/** The tabs of a user's home page: one fragment per tab, titled with the tab's name. */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    private final List<Fragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs,
                                       List<Fragment> fragments) {
        // With this behaviour only the visible fragment reaches RESUMED, and the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When there are fewer tabs than fragments, the extra pages get an empty title instead of
        // an index error. For example, with 3 fragments and 2 tabs, page 2 is titled "".
        return position < tabs.size() ? tabs.get(position).getName() : "";
    }
}
