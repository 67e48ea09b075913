package com.pelmevex.app277290.util.crash;

import com.qianfanyun.base.base.BaseActivity;

/** The list of recorded crashes the debug menu opens. */
public class CrashListActivity extends BaseActivity {
}
