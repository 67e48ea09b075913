package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of posts by followed users (show_ret 14). */
public class FollowInfoFlowFragment extends BaseColumnFragment {

    public static FollowInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        FollowInfoFlowFragment fragment = new FollowInfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
