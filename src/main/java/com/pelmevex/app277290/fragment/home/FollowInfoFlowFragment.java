/*
 * Builds the followed-users column with the shared home-column arguments from HomeColumnArgs.put;
 * its loading and display are inherited from BaseColumnFragment.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of posts by followed users (show_ret 14). */
public class FollowInfoFlowFragment extends BaseColumnFragment {

    public static FollowInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new FollowInfoFlowFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
