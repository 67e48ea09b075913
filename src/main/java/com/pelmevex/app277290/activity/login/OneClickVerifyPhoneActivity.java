/*
 * An activity that adds no members to BaseActivity.
 */
package com.pelmevex.app277290.activity.login;

import com.qianfanyun.base.base.BaseActivity;

public class OneClickVerifyPhoneActivity extends BaseActivity {
}
