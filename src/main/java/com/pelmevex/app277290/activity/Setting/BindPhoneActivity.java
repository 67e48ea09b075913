package com.pelmevex.app277290.activity.Setting;

import com.qianfanyun.base.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
}
