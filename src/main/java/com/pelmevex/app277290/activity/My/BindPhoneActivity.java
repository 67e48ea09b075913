package com.pelmevex.app277290.activity.My;

import com.qianfanyun.base.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
}
