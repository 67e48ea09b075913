/*
 * Makes the main column and fills in its four home-column arguments through HomeColumnArgs.put;
 * all other behaviour is inherited from BaseColumnFragment.
 */
package com.pelmevex.app277290.fragment.home;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The home main column (show_ret 1). */
public class HomeMainFragment extends BaseColumnFragment {

    public static HomeMainFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        return HomeColumnArgs.put(new HomeMainFragment(), tabId, channelId, isInChannel, channelAuth);
    }
}
