package com.pelmevex.app277290.activity;

import com.qianfanyun.base.base.BaseActivity;

public class DebugInfoActivity extends BaseActivity {
}
