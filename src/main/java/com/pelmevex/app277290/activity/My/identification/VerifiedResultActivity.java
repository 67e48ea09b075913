package com.pelmevex.app277290.activity.My.identification;

import com.qianfanyun.base.base.BaseActivity;

public class VerifiedResultActivity extends BaseActivity {
}
