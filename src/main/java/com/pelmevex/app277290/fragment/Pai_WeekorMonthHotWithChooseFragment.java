/*
 * Holds the hot-pai page fragment. Its only code is the factory, which packs the hot type under
 * "hot_type" and the type under "type" into a fresh argument bundle.
 */
package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The hot-pai page with its week/month choice (module type "paihot"). */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
