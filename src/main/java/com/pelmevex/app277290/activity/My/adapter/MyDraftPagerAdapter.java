/*
 * Supplies the draft pager's pages from a fragment list built by the caller, and titles them from
 * a fixed array of three.
 */
package com.pelmevex.app277290.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The drafts screen's three pages: waiting to be sent, being sent, failed. */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待发布", "发送中", "发送失败"};
    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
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
        // A fragment beyond the three titles, e.g. position 3, gets an empty title instead of an
        // index error.
        return position < TITLES.length ? TITLES[position] : "";
    }
}
