package com.pelmevex.app277290.fragment.channel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.HomeFragment;
import com.pelmevex.app277290.fragment.discover.DiscoveryFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A channel page: a row of columns (a {@link HomeFragment} inside it, with this channel's
 * arguments); the discovery channel (cid "2", a "find" tab) shows the {@link DiscoveryFragment}.
 * When it pulls to refresh itself, the columns inside it keep their own pull-to-refresh off
 * ({@link #isRefreshDisabled}).
 */
public class ChannelFragment extends BaseColumnFragment {

    /** The cid of the discovery channel. */
    public static final String CID_DISCOVERY = "2";

    /** Whether this channel refreshes its columns by its own pull. */
    public boolean refreshesItself;

    private static final String KEY_REFRESHES_ITSELF = "refreshes_itself";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            refreshesItself = savedInstanceState.getBoolean(KEY_REFRESHES_ITSELF, refreshesItself);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_REFRESHES_ITSELF, refreshesItself);
    }

    public static ChannelFragment newInstance(Bundle args, boolean refreshesItself) {
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        fragment.refreshesItself = refreshesItself;
        return fragment;
    }

    public static ChannelFragment newInstanceWithChannelId(int channelId, boolean refreshesItself, String pageTitle, boolean isFromModule) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putString("pagettitle", pageTitle);
        args.putBoolean("isFromModule", isFromModule);
        return newInstance(args, refreshesItself);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.fl_channel) == null) {
            Bundle args = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            BaseHomeFragment page = CID_DISCOVERY.equals(args.getString("cid"))
                    ? DiscoveryFragment.newInstance(args) : HomeFragment.newInstance(args);
            if (module != null) page.setModule(module);
            getChildFragmentManager().beginTransaction().add(R.id.fl_channel, page).commitNow();
        }
    }

    /** The page inside: the channel's columns, or the discovery page. */
    public BaseHomeFragment getPage() {
        return (BaseHomeFragment) getChildFragmentManager().findFragmentById(R.id.fl_channel);
    }

    @Override
    public void setModule(Module module) {
        super.setModule(module);
        if (getView() != null && getPage() != null) getPage().setModule(module);
    }

    @Override
    public void scrollToTop() {
        if (getPage() != null) getPage().scrollToTop();
    }

    /** Whether the column sits in a channel that refreshes it (so its own pull stays off). */
    public static boolean isRefreshDisabled(Fragment column) {
        Fragment parent = column.getParentFragment();
        return parent instanceof ChannelFragment && ((ChannelFragment) parent).refreshesItself;
    }

    public static boolean isChannelShown(Fragment column) {
        return isRefreshDisabled(column);
    }

    public static boolean usesChannelRefresh(Fragment column) {
        return isRefreshDisabled(column);
    }
}
