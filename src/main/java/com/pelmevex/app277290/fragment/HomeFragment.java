package com.pelmevex.app277290.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.FragmentFactory;
import com.pelmevex.app277290.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelColumnEntity;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import java.util.ArrayList;
import java.util.List;

import api.ChannelApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The home tab: its title bar, the row of column tabs and the pager of the columns
 * (util/FragmentFactory makes each column from its show_ret), with the channel edit entry at the
 * row's right. The columns are the channel's, from the server: by "channel_id" (or the "col_id"
 * of a channel column) when set, else by the module's "cid".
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

    /** The channel's columns as shown, in order. */
    public final List<ChannelColumnEntity> columns = new ArrayList<>();
    public ColumnPagerAdapter pagerAdapter;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        mainTabBar.setVisibility(module == null ? View.GONE : View.VISIBLE);
        mainTabBar.setOnDoubleClickListener(this::scrollToTop);
        rlTab.setVisibility(View.GONE);
        loadingView.setOnFailedClickListener(v -> loadColumns());
    }

    @Override
    public void initData() {
        loadColumns();
    }

    @Override
    public void onModuleChanged(Module module) {
        if (mainTabBar == null) return;
        mainTabBar.setVisibility(View.VISIBLE);
        mainTabBar.bindModule(module);
    }

    /** Asks the server for the channel's columns and shows them (a failure shows the retry cover). */
    public void loadColumns() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int channelId = args.getInt("channel_id", 0);
        if (channelId <= 0) channelId = args.getInt("col_id", 0);
        String cid = args.getString("cid", "0");
        loadingView.showLoading();
        RetrofitClient.getInstance().create(ChannelApi.class).getColumns(cid, channelId)
                .enqueue(new ApiCallback<BaseEntity<List<ChannelColumnEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ChannelColumnEntity>> entity) {
                        if (viewPager == null) return;
                        showColumns(entity.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ChannelColumnEntity>> entity, int ret) {
                        if (viewPager != null) loadingView.showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ChannelColumnEntity>>> call, Throwable t, int code) {
                        if (viewPager != null) loadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** One page per column; none shows the empty cover. The tab row shows when there are two or more. */
    public void showColumns(List<ChannelColumnEntity> list) {
        columns.clear();
        if (list != null) columns.addAll(list);
        if (columns.isEmpty()) {
            loadingView.showEmptyMessage("暂无栏目", false);
            return;
        }
        loadingView.dismissLoadingView();
        int channelId = getArguments() == null ? 0 : getArguments().getInt("channel_id", 0);
        List<BaseColumnFragment> pages = new ArrayList<>();
        for (ChannelColumnEntity c : columns) {
            pages.add(FragmentFactory.createFragment(c.getShow_ret(), c.getCol_id(), c.getAd_url(), c.getNew_label_cmd(),
                    channelId, c.getIs_recommend() == 1, null, c.getFeed_id()));
        }
        pagerAdapter = new ColumnPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        rlTab.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** The column shown now, or null before the columns came. */
    public BaseColumnFragment getCurrentColumn() {
        return pagerAdapter == null ? null : pagerAdapter.pages.get(viewPager.getCurrentItem());
    }

    @Override
    public void scrollToTop() {
        BaseColumnFragment column = getCurrentColumn();
        if (column != null) column.reselect();
    }

    /** The columns in the pager; only the shown one is resumed, so each loads when first shown. */
    public class ColumnPagerAdapter extends FragmentPagerAdapter {
        final List<BaseColumnFragment> pages;

        ColumnPagerAdapter(List<BaseColumnFragment> pages) {
            super(getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getCol_name();
        }
    }
}
