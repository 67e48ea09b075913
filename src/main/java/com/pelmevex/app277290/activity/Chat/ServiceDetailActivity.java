/*
 * Declares no members of its own, so all its behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class ServiceDetailActivity extends BaseActivity {
}
