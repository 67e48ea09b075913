package com.pelmevex.app277290.activity;

import com.qianfanyun.base.base.BaseActivity;

public class HomeSpecialTopicActivity extends BaseActivity {

    /** Set when the app returns from the background and the full-screen ad is due. */
    public static boolean needShowFullAd = false;
}
