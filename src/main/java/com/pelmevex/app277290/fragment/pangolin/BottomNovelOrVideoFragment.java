package com.pelmevex.app277290.fragment.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The cloud content tab (module type "cloud"): target_id, content_type and show_nav in its arguments. */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
