package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The message tab's page (module type "message"). */
public class ChatFragment extends BaseHomeFragment {

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
