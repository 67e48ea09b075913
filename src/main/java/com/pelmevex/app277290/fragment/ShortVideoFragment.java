package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The short-video page, as a bottom tab or a page of its own (StaticUtil.ShortVideoFragment.TYPE). */
public class ShortVideoFragment extends BaseHomeFragment {

    public static final String KEY_TYPE = "type";

    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_TYPE);
    }
}
