/*
 * Shows a tabbed ViewPager, backed by GiftListPagerAdapter, for the user id passed as the "uid"
 * extra. When the user is not the logged-in one, it also shows a bottom bar. setupViews registers
 * the activity on the application bus, sizes the pager around the bar, attaches the adapter and
 * wires the clicks, and each page change is posted back onto the bus as a PageSelectedEvent.
 * UserInfoEvent posts reach onEvent, which fills the bottom bar and stores the link that tv_right
 * opens. onDestroy drops the bus registration made in setupViews.
 */
package com.pelmevex.app277290.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.LoginActivity;
import com.pelmevex.app277290.fragment.adapter.GiftListPagerAdapter;
import com.pelmevex.app277290.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app277290.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import image.ImageLoader;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import event.PageSelectedEvent;
import event.UserInfoEvent;

import imageloader.ImageDisplayer;

import account.LoginManager;

public class PopularityListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rl_bottom_layout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;

    /**
     * Built in setupViews with the same uid that decides whether the bottom bar is shown.
     */
    public GiftListPagerAdapter pagerAdapter;
    /**
     * Link for the tv_right click. It stays null until onEvent sets it from a UserInfoEvent, and
     * the click does nothing while it is empty.
     */
    public String url;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout and the ButterKnife binding must come before setupViews, because setupViews
        // reads the bound fields.
        setContentView(R.layout.activity_popularity_list);
        ButterKnife.bind(this);
        setSlideBack();
        setupViews();
    }

    @Override
    public void setAppTheme() {

    }

    public final void setupViews() {
        // The isRegistered check prevents a second registration if setupViews runs again on the
        // same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // A missing extra gives 0, which hides the bar only if the logged-in user id is also 0.
        int uid = getIntent().getIntExtra("uid", 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        // The bottom support bar is hidden on the current user's own list
        if (uid == LoginManager.getInstance().getUserId()) {
            rl_bottom_layout.setVisibility(View.GONE);
            // A margin of 0 lets the pager fill the space the hidden bar leaves.
            params.bottomMargin = 0;
        } else {
            rl_bottom_layout.setVisibility(View.VISIBLE);
            // 66dp is converted to pixels so the pages end above the visible bar instead of
            // running under it.
            params.bottomMargin = DensityUtil.dip2px(this, 66.0F);
        }
        pagerAdapter = new GiftListPagerAdapter(getSupportFragmentManager(), uid);
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each selection is broadcast as its page index, for example 1 for the second tab,
                // to any listener on the same bus.
                MyApplication.getBus().post(new PageSelectedEvent(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to login and this screen stays open. A logged-in user
                // ends it with RESULT_OK, so a caller that started it for a result can react.
                if (!LoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(PopularityListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent(PopularityListActivity.this, SystemWebviewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes directly rather than calling super.onBackPressed.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters without a check, pairing with the registration in setupViews.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Fills the bottom bar from a UserInfoEvent delivered through the bus. This is the only place
     * url is assigned, so tv_right stays inert until an event arrives.
     */
    public void onEvent(UserInfoEvent event) {

        // When logged out, only the prompt text and a fixed placeholder head are shown, and url is
        // still taken from the event.
        if (!LoginManager.getInstance().isLogin()) {
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(event.getText());
            ImageDisplayer.INSTANCE.displayResource(img_head, R.mipmap.image_no_login);
            url = event.getUrl();
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            // Shown here, then decided again just below from the vip flag.
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);
            tv_num.setText(event.getNum());
            // Concatenating with "" hands displayImage a String whatever type getHead returns.
            ImageLoader.INSTANCE.displayImage(img_head, "" + event.getHead());
            tv_content.setText(event.getText());
            // A fixed label replaces any name, since this branch runs only for the logged-in user.
            tv_name.setText("我");
            // Only a vip value of exactly 1 shows the badge; 0 or any other value hides it.
            if (event.getVip() == 1) {
                imv_vip.setVisibility(View.VISIBLE);
            } else {
                imv_vip.setVisibility(View.GONE);
            }
            url = event.getUrl();
        }

    }
}
