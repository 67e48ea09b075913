/*
 * An activity that adds no members to BaseActivity.
 */
package com.pelmevex.app277290.activity.live;

import com.qianfanyun.base.base.BaseActivity;

public class LookLiveActivity extends BaseActivity {
}
