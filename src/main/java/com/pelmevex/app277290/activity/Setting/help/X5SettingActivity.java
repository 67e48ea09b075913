package com.pelmevex.app277290.activity.Setting.help;

import com.qianfanyun.base.base.BaseActivity;

/** The X5 web core settings screen the debug menu opens. */
public class X5SettingActivity extends BaseActivity {
}
