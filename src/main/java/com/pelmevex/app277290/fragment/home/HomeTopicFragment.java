/*
 * Builds the topics column and attaches the common home-column arguments through
 * HomeColumnArgs.put; BaseColumnFragment does the rest.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of topics (show_ret 4). */
public class HomeTopicFragment extends BaseColumnFragment {

    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new HomeTopicFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
