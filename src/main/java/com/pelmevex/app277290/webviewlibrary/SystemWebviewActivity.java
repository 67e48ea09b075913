package com.pelmevex.app277290.webviewlibrary;

import com.qianfanyun.base.base.BaseActivity;

public class SystemWebviewActivity extends BaseActivity {
}
