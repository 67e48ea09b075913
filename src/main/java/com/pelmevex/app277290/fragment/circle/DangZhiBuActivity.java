/*
 * Hosts a DangZhiBuFragment in fl_container and picks its starting tab from the "tid" query
 * parameter of the intent's data URI. The same choice is repeated in onNewIntent when the activity
 * receives a new intent. The parsed tab id is kept in tabId, which stays -1 until a tid is parsed.
 */
package com.pelmevex.app277290.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {
    public DangZhiBuFragment fragment;
    public int tabId = -1;
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        if (uri != null) {
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                fragment = DangZhiBuFragment.newInstance(false);
            }else{
                // Integer.valueOf throws NumberFormatException for a non-numeric tid such as
                // "abc", and nothing here catches it.
                tabId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstance(tabId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * Parses the new intent's URI the same way init does and loads a freshly created fragment.
     * With no data URI, the fragment built earlier is passed to loadRootFragment again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                fragment = DangZhiBuFragment.newInstance(false);
            }else{
                tabId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstance(tabId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
