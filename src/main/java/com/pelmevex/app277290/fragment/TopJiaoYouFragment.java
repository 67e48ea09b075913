package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of making friends (show_ret 21); feed_id is the feed it opens on. */
public class TopJiaoYouFragment extends BaseColumnFragment {

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth, String feedId) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        args.putString("feed_id", feedId);
        TopJiaoYouFragment fragment = new TopJiaoYouFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
