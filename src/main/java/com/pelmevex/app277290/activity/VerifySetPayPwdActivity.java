/*
 * An activity with no members of its own; all of its behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.activity;

import com.qianfanyun.base.base.BaseActivity;

public class VerifySetPayPwdActivity extends BaseActivity {
}
