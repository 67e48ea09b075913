// Stand-in for the maker's base library: opens the replies of one floor of a post.
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

/** The floor-reply page lives in the library's own screens, which are not in this build. */
public final class ReplyUtils {
    private ReplyUtils() {
    }

    public static void openReply(Context context, int tid, int floor, int pid) {
        Toast.makeText(context, "第" + floor + "楼的回复", Toast.LENGTH_SHORT).show();
    }
}
