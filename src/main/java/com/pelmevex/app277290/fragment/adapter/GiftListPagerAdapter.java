/*
 * Gives a pager two pages for one user and builds a new list fragment on each getItem call.
 * Position 0 asks for the weekly type and any other position for the all-time type, and the
 * position itself is passed along too.
 */
package com.pelmevex.app277290.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app277290.fragment.gift.GiftListFragment;

/** The two popularity lists of a user: this week's and the all-time one. */
public class GiftListPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"周榜", "总榜"};

    private final int uid;

    public GiftListPagerAdapter(FragmentManager fm, int uid) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        return GiftListFragment.newInstance(uid, position == 0 ? GiftListFragment.TYPE_WEEK : GiftListFragment.TYPE_ALL, position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so titles and pages stay in step.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
