package com.pelmevex.app277290.fragment.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/** The arguments a home column is made with ("tab_id", "channel_id", "is_in_channel", "channel_auth"). */
public final class HomeColumnArgs {

    private HomeColumnArgs() {
    }

    /** Gives fragment the column's arguments and returns it. */
    public static <F extends Fragment> F put(F fragment, int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        fragment.setArguments(args);
        return fragment;
    }
}
