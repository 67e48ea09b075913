/*
 * An empty subclass of BaseActivity; every behaviour is inherited unchanged.
 */
package com.pelmevex.app277290.activity.circle;

import com.qianfanyun.base.base.BaseActivity;

public class CircleMemberActivity extends BaseActivity {
}
