// Stand-in for the maker's base library: the debug-log switch (MMKV "log_switch").
package com.qianfanyun.base.wedgit;

import com.tencent.mmkv.MMKV;

public final class LogSwitch {

    private LogSwitch() {
    }

    public static boolean isLogEnabled() {
        return MMKV.defaultMMKV().decodeBool("log_switch", false);
    }
}
