/*
 * Shows the user's meet lists as tabs, one MyMeetFragment per list type, with a filter bar for the
 * special-remind list. init sends users who are not logged in to the login screen. Otherwise
 * bindViews finds the views and wires their clicks, and initContent builds the pager and picks the
 * first page from the type extra. Each fragment reports back through meetListener; when the
 * special remind switch is 1, this shows the status bar and creates the filter popup lazily.
 * Choosing a filter sets the label and pushes the filter id to every fragment.
 */
package com.pelmevex.app277290.activity.My;

import settings.AppSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.fragment.my.MyMeetFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

import popup.FilterPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.LoginManager;

public class MyMeetActivity extends BaseActivity {
    public Toolbar toolbar;
    public QFSlidingTabLayout slidingTabLayout;
    public ViewPager viewPager;
    public TextView titleText;
    public MeetPagerAdapter pagerAdapter;
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusIcon;
    public LinearLayout matchmakerLayout;
    /**
     * Tracks whether filterPopup is open. togglePopup and the popup's dismiss listener keep this
     * flag and the arrow icon in step.
     */
    public boolean popupShowing = false;
    public FilterPopup filterPopup;
    /**
     * Shared by all pager fragments. With the switch at 1 it shows the status bar, makes sure the
     * popup exists before using it, resets the label and sets mode 3 with the reported type
     * selected; otherwise it hides the bar.
     */
    public MyMeetFragment.MeetChangeListener meetListener = new MyMeetFragment.MeetChangeListener() {

        @Override
        public void onChanged(int type) {
            if (AppSettings.getInstance().getSpecialRemindSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                ensurePopupListeners();
                statusText.setText(getString(R.string.like_time));
                filterPopup.setMode(3);
                filterPopup.setSelectedType(type);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        if (!LoginManager.getInstance().isLogin()) {
            Intent it = new Intent(mContext, LoginActivity.class);
            startActivity(it);
            finish();
            return;
        }
        bindViews();
        initContent();

    }

    public final void initContent() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleText);
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        slidingTabLayout.setViewPager(viewPager);
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            // A missing or empty type extra counts as "2", and a non-numeric one makes
            // Integer.valueOf throw NumberFormatException.
            int ts = Integer.valueOf(StringUtils.isEmpty(type) ? "2" : type);
            // Type maps to page as follows: 0 opens page 2 (the type 0 fragment), 3 opens page 3
            // and any other value opens page 0. For example, "1" opens page 0, not the type 1 page
            // at index 1.
            if (ts == 0) {
                viewPager.setCurrentItem(2);
            } else {
                if (ts == 3) {
                    viewPager.setCurrentItem(3);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pages hold types 2, 1 and 0 in that order, plus type 3 at index 3 only when the special
     * remind switch is 1, so getCount is 3 or 4.
     */
    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();

        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);

            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(bundle, meetListener));
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(bundle1, meetListener));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(bundle2, meetListener));
            if (AppSettings.getInstance().getSpecialRemindSwitch() == 1) {
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(bundle3, meetListener));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager manager = fragment.getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return fragments.get(0);
                case 1:
                    return fragments.get(1);
                case 2:
                    return fragments.get(2);
                case 3:
                    return fragments.get(3);
            }
            return fragments.get(0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Titles line up with the page order by position, and the fourth is read only when the
         * type 3 page exists. As a field initializer it runs before the constructor body, using
         * the outer activity's mContext.
         */
        public String[] pageTitles = {
                mContext.getString(R.string.like_each_other),
                mContext.getString(R.string.my_like),
                mContext.getString(R.string.like_me),
                mContext.getString(R.string.special_remind)
        };

    }

    public final void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        slidingTabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleText = findViewById(R.id.tv_toolbar_title);
        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusText = findViewById(R.id.tv_status_my_meet);
        statusIcon = findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });
        statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Relies on filterPopup, which ensurePopupListeners creates from meetListener. Opening shows
     * the popup below the status bar with an up arrow; closing dismisses it and restores the down
     * arrow.
     */
    public final void togglePopup() {
        if (popupShowing) {
            popupShowing = false;
            filterPopup.dismiss();
            statusIcon.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            popupShowing = true;
            statusIcon.setImageResource(R.mipmap.ic_forum_drop_up);
            filterPopup.showAsDropDown(statusLayout);
        }
    }

    /**
     * Creates the popup once and reuses it afterwards. The dismiss listener is set on every call,
     * replacing the previous one.
     */
    public final void ensurePopupListeners() {
        if (filterPopup == null) {
            filterPopup = new FilterPopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String value, Integer id) {
                    statusText.setText(value);
                    filterPopup.dismiss();
                    // Apply the chosen filter to the visible page first, then to the others
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).setFilterType(id);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).setFilterType(id);
                        }
                    }
                    // Function2 must return Unit, and returning null satisfies the Java signature.
                    return null;
                }
            });
        }
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for any dismissal, including outside taps and a filter choice, so the flag
                // and icon reset even when togglePopup was not called.
                popupShowing = false;
                statusIcon.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }
}
