// Stand-in for the maker's base library activity that every screen extends.
// It keeps mContext, calls setAppTheme() then init(Bundle), and lays a LoadingView (mLoadingView) over the content.
package com.qianfanyun.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.wedgit.LoadingView;

public class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView mLoadingView;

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

    /** For `private val binding by binding<X>()`: X inflated and set as the content on first use. */
    public <T extends ViewBinding> ActivityBindingDelegate<T> binding() {
        return new ActivityBindingDelegate<>(this);
    }

    /** The screen closes on a swipe from its left edge (a gesture the host system draws). */
    public void setSlideBack() {
    }

    /** The toolbar shows the title and a back arrow that closes the screen. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) return;
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** A screen's own title view shows the screen's label when it has no text yet. */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null && titleView.getText().length() == 0 && getTitle() != null) {
            titleView.setText(getTitle());
        }
    }

    /** Puts the fragment into the container as the screen's first fragment. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Closes this screen and opens the app's home screen (MainTabActivity) on top of a cleared task. */
    public void finishAndGoToMain() {
        Intent intent = new Intent();
        intent.setClassName(this, getPackageName() + ".MainTabActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /** The debug menu's actions of this screen (shown by the debug tools, not in a release). */
    public final java.util.List<debug.DebugFunction> debugFunctions = new java.util.ArrayList<>();

    public void addDebugFunction(debug.DebugFunction function) {
        debugFunctions.add(function);
    }
}
