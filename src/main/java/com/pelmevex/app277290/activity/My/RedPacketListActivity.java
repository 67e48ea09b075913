/*
 * Shows two red packet tabs in a ViewPager with a tab strip, and opens on the second tab when a
 * nonzero "type" extra is passed. When the "url" extra is non-empty, a tip bar appears whose
 * button opens that link in SystemWebviewActivity. naveToActivity is the starter that supplies the
 * url. RedPacketPagerAdapter hands out one cached fragment per tab and also removes fragments from
 * their manager when the pager destroys them.
 */
package com.pelmevex.app277290.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import listener.NoDoubleClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app277290.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.StringUtils;

public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    public RedPacketPagerAdapter pagerAdapter;

    /**
     * Sets only the url extra, so an activity started here opens on the first tab.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    public final void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // Defaults to the first tab when there is no intent or no "type" extra.
        int index = 0;
        if (getIntent() != null) {
            index = getIntent().getIntExtra("type", 0);
        }
        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached while switching.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        // Any nonzero type selects page 1; for example, type 2 still opens the second tab, since
        // only pages 0 and 1 exist.
        if (index != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        // Declared final so the click listener below can capture it.
        final String url = getIntent().getStringExtra("url");
        // An empty or missing url hides the tip and leaves the button without a listener.
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // The web view is started from ActivityUtils.getTopActivity() rather than from
                    // this activity.
                    Intent intent = new Intent(ActivityUtils.getTopActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.getTopActivity().startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Two-page adapter: page 1 is RedPacketShareFragment and every other position is
     * RedPacketActivitiesFragment, each created once and then reused.
     */
    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;
        public String[] titles = {"活动红包", "现金红包"};

        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 1) {
                // Created on first request; later calls for the same page return this instance.
                if (shareFragment == null) {
                    shareFragment = RedPacketShareFragment.newInstance();
                }
                return shareFragment;
            } else {
                if (activitiesFragment == null) {
                    activitiesFragment = RedPacketActivitiesFragment.newInstance();
                }
                return activitiesFragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base destroy runs, the fragment is also removed in a separate, immediately
            // committed transaction on its own manager.
            super.destroyItem(container, position, object);
            Fragment f = (Fragment) object;
            FragmentTransaction trans = f.getFragmentManager().beginTransaction();
            trans.remove(f);
            trans.commit();
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which keeps getPageTitle's index inside the two-entry titles
            // array.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // An exception while restoring saved pager state is printed and not rethrown.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
