package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of Pai posts (show_ret 5). */
public class HomePaiFragment extends BaseColumnFragment {

    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomePaiFragment fragment = new HomePaiFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
