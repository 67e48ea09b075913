// Stand-in for the maker's base library: counts the daily tasks the user did (2: follow, 4: reply ...).
package com.qianfanyun.base.util;

import android.content.Context;

import pref.PrefUtil;

public final class TaskRecordUtil {
    public static final TaskRecordUtil recorder = new TaskRecordUtil();

    private TaskRecordUtil() {
    }

    public void recordTask(Context context, int type) {
        String key = "task_record_" + type;
        PrefUtil.getInstance().putInt(key, PrefUtil.getInstance().getInt(key, 0) + 1);
    }

    public int getCount(int type) {
        return PrefUtil.getInstance().getInt("task_record_" + type, 0);
    }
}
