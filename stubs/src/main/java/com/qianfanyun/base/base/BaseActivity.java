// Stand-in for the maker's base library activity that every screen extends.
// It keeps mContext, calls setAppTheme() then init(Bundle), and lays a LoadingView (mLoadingView) over the content.
package com.qianfanyun.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

import java.util.ArrayList;
import java.util.List;

import debug.DebugFunction;

public class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView mLoadingView;
    /** What a full swipe from the left edge does; closing the screen unless a screen says otherwise. */
    public SwipePanel.OnFullSwipeListener fullSwipeListener;
    /** The actions of the screen's debug menu. */
    public final List<DebugFunction> debugFunctions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setAppTheme();
        init(savedInstanceState);
    }

    public void init(Bundle savedInstanceState) {
    }

    public void setAppTheme() {
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /** Makes the views the base lays over every screen (the LoadingView); setContentView adds them. */
    public void initExtraViews() {
        if (mLoadingView == null) mLoadingView = new LoadingView(this);
    }

    /** Dark status bar icons for a light screen (true), light icons for a dark one (false). */
    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setContentView(View view) {
        FrameLayout frame = new FrameLayout(this);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initExtraViews();
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(frame);
    }

    /** The screen closes on a swipe from its left edge (a gesture the host system draws). */
    public void setSlideBack() {
        setSlideBack((panel, direction) -> finish());
    }

    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
        fullSwipeListener = listener;
    }

    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }
}
