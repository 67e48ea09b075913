/*
 * Creates the Pai column carrying the shared home-column arguments set by HomeColumnArgs.put;
 * display and loading come from BaseColumnFragment.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home column of Pai posts (show_ret 5). */
public class HomePaiFragment extends BaseColumnFragment {

    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new HomePaiFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
