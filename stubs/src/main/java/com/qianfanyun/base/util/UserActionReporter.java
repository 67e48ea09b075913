// Stand-in for the maker's base library reporter of user actions (an analytics collector).
package com.qianfanyun.base.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Counts the user's actions by type (2 = follow), as the analytics collector would send them. */
public final class UserActionReporter {

    private static final Map<Integer, Integer> COUNTS = new HashMap<>();

    private UserActionReporter() {
    }

    public static synchronized void report(Context context, int action) {
        COUNTS.merge(action, 1, Integer::sum);
    }

    public static synchronized int count(int action) {
        return COUNTS.getOrDefault(action, 0);
    }
}
