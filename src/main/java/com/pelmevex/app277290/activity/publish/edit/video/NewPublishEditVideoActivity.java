/*
 * An activity class with an empty body, so BaseActivity supplies everything it does.
 */
package com.pelmevex.app277290.activity.publish.edit.video;

import com.qianfanyun.base.base.BaseActivity;

public class NewPublishEditVideoActivity extends BaseActivity {
}
