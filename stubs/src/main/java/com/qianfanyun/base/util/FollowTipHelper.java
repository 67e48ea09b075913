// Stand-in for the maker's base library helper that tells the user a follow went through.
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

public final class FollowTipHelper {
    public static final FollowTipHelper INSTANCE = new FollowTipHelper();

    private FollowTipHelper() {
    }

    /** from 2 = a user's home page. */
    public void showTip(Context context, int from) {
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
    }
}
