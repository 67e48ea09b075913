/*
 * Activity without members; BaseActivity supplies all of its behaviour.
 */
package com.pelmevex.app277290.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class Pai_NearDynamicActivity extends BaseActivity {
}
