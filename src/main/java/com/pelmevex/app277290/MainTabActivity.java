package com.pelmevex.app277290;

import com.qianfanyun.base.base.BaseActivity;

public class MainTabActivity extends BaseActivity {
}
