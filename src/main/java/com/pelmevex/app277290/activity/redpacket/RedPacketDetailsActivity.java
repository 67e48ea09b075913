/*
 * Declares an activity with no members of its own; all behaviour comes from BaseActivity.
 */
package com.pelmevex.app277290.activity.redpacket;

import com.qianfanyun.base.base.BaseActivity;

public class RedPacketDetailsActivity extends BaseActivity {
}
