package com.pelmevex.app277290.fragment.channel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;

/**
 * A channel page: a row of columns. When it pulls to refresh itself, the columns inside it keep
 * their own pull-to-refresh off ({@link #isRefreshDisabled}).
 */
public class ChannelFragment extends BaseColumnFragment {

    /** Whether this channel refreshes its columns by its own pull. */
    public boolean refreshesItself;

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
