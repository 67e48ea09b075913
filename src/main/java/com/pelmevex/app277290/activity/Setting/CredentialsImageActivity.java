/*
 * Screen listing license images. init reads the image paths from AppSettings into imagePaths and
 * passes that same list to an ImageAdapter on a recycler view with refresh and load-more turned
 * off. The list is kept in the imagePaths field because ImageClickListener reads it back through
 * the adapter to build the preview gallery.
 */
package com.pelmevex.app277290.activity.Setting;

import settings.AppSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listener.NoDoubleClickListener;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

public class CredentialsImageActivity extends BaseActivity {

    public List<String> imagePaths;
    public PullRefreshRecycleView recyclerView;

    /**
     * Launcher that adds no extras, since init takes everything from AppSettings.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, CredentialsImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView backImg = findViewById(R.id.iv_back);
        imagePaths = AppSettings.getInstance().getCredentialImages();
        recyclerView = findViewById(R.id.recyclerView);

        backImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = findViewById(R.id.tv_toolbar_title);
        textView.setText("相关许可证");

        recyclerView.setRefreshEnabled(false).setLoadMoreEnabled(false).setupAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, imagePaths));
        recyclerView.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }
}
