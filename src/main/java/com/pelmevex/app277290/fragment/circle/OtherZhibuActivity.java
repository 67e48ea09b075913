/*
 * An empty activity subclass; all of its behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.fragment.circle;

import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
}
