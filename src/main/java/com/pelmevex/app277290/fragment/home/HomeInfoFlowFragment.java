package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home info-flow column (show_ret 2 and 17). */
public class HomeInfoFlowFragment extends BaseColumnFragment {

    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomeInfoFlowFragment fragment = new HomeInfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
