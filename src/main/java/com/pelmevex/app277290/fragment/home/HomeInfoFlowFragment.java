/*
 * Creates the info-flow column with the standard tab, channel, in-channel and auth arguments via
 * HomeColumnArgs.put; BaseColumnFragment supplies all behaviour.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home info-flow column (show_ret 2 and 17). */
public class HomeInfoFlowFragment extends BaseColumnFragment {

    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new HomeInfoFlowFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
