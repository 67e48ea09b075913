// Stand-in for the maker's base library: marks a daily task done (1: reply, 2: follow ...).
package com.qianfanyun.base.util;

import android.content.Context;

public final class TaskUtil {

    public static final TaskUtil INSTANCE = new TaskUtil();

    private TaskUtil() {
    }

    /** Records one more of the task (the daily-task counter the task screens read). */
    public void finishTask(Context context, int type) {
        TaskRecordUtil.recorder.recordTask(context, type);
    }
}
