// Stand-in for the maker's base library face-verification limit.
package com.qianfanyun.base.util;

/** Whether an action (0 publish, 2 Pai publish …) needs face verification first; no site here demands it. */
public final class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    public boolean checkLimit(int type) {
        return false;
    }
}
