/*
 * An activity with no members; all its behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.activity.basefunction;

import com.qianfanyun.base.base.BaseActivity;

public class BaseFunctionPostActivity extends BaseActivity {
}
