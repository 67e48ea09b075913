/*
 * Hosts one video fragment whose layout style, single-tab or multi-tab, comes from the "type"
 * intent extra. init builds a tag from that choice, obtains the fragment from the shared
 * VideoFragmentManager under that tag, and puts it in the fragment container. onDestroy releases
 * the fragment under the same tag, so the tag built in init is the state that links the two calls.
 */
package com.pelmevex.app277290.activity.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.BaseActivity;

import video.VideoFragmentManager;

public class ArticleActivity extends BaseActivity {

    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;

    /**
     * init appends a suffix, giving for example "ArticleActivity_multi" for MULTI_TAB; onDestroy
     * releases whatever value the field holds by then.
     */
    public String fragmentTag = "ArticleActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setSlideBack();

        root.setBackgroundColor(Color.WHITE);

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The extra must hold a TabType; the switch below needs a non-null value to pick a
        // fragment.
        TabType tabType = (TabType) getIntent().getSerializableExtra("type");

        Fragment fragment;
        switch (tabType) {
            case SINGLE_TAB:
                fragmentTag = fragmentTag + "_single";
                fragment = VideoFragmentManager.getInstance().getSingleTabFragment(fragmentTag);
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                fragmentTag = fragmentTag + "_multi";
                fragment = VideoFragmentManager.getInstance().getMultiTabFragment(fragmentTag);
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Chooses which fragment init requests from VideoFragmentManager, passed in through the "type"
     * intent extra.
     */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases by the suffixed tag, so it matches the fragment that init requested.
        VideoFragmentManager.getInstance().release(fragmentTag);
    }
}
