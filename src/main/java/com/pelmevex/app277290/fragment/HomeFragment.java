package com.pelmevex.app277290.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

/**
 * The home tab: its title bar, the row of column tabs and the pager of the columns
 * (util/FragmentFactory makes each column from its show_ret), with the channel edit entry at the
 * row's right.
 */
public class HomeFragment extends BaseHomeFragment {
    public NoHScrollFixedViewPager viewPager;
    public QFSlidingTabLayout tabLayout;
    public RelativeLayout rlTab;
    public CrossAnimationButton crossButton;
    public RelativeLayout rl_channel;
    public Button btn_edit;
    public FrameLayout rlTabRight;
    public TextView tv_recommend;
    public TextView tv_msg;
    public MainTabBar mainTabBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
