/*
 * Shows the recommended videos passed in the launching intent as a three-column grid. When that
 * list is missing or empty, it shows a black empty-state screen instead. Views are looked up
 * before initView uses them, and closing the screen plays a slide-out-to-top exit animation.
 */
package com.pelmevex.app277290.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.adapter.VideoRecommendAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;

public class VideoRecommendActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * The grid layout manager and the spacing decoration share this column count, so both agree on
     * where a row starts.
     */
    public static final int SPAN_COUNT = 3;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        findViews();
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the transition applies to this exit: no enter animation for
        // the revealed screen and a slide-out-top for this one.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    public final void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");
        ArrayList dataList = (ArrayList) this.getIntent().getSerializableExtra("recommendList");
        // Returns before any adapter is set, so in the empty case the grid gets no data and only
        // the loading view's empty message is shown, restyled in grey on black.
        if (dataList == null || dataList.size() == 0) {
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧", true);
            return;
        }
        VideoRecommendAdapter recommendAdapter = new VideoRecommendAdapter(this, dataList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(this, 2.0f)));
    }

    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Gives every cell a bottom gap and a left gap of the given pixel size, except cells in the
     * first column.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpacingItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = outRect.left = space;
            // Position modulo column count finds the first column. With three columns, position 3
            // gives 0 and loses its left gap, while position 4 gives 1 and keeps it.
            if (parent.getChildLayoutPosition(view) % SPAN_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }
}
