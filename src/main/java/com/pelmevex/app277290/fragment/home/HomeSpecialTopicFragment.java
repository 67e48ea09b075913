package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of a special topic (show_ret 7); sid is the topic shown (0: the column's own). */
public class HomeSpecialTopicFragment extends BaseColumnFragment {

    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int sid, boolean isInChannel, ChannelAuthEntity channelAuth) {
        HomeSpecialTopicFragment fragment = HomeColumnArgs.put(new HomeSpecialTopicFragment(), tabId, channelId, isInChannel, channelAuth);
        fragment.getArguments().putInt("sid", sid);
        return fragment;
    }
}
