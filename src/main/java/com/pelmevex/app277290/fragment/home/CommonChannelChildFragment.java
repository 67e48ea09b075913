/*
 * Gives this second-level channel column its tab id, channel id, in-channel flag and channel auth
 * through HomeColumnArgs.put; everything else comes from BaseColumnFragment.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of a second-level channel (show_ret 15). */
public class CommonChannelChildFragment extends BaseColumnFragment {

    public static CommonChannelChildFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new CommonChannelChildFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
