// Stand-in for the maker's base library fragment of a bottom tab: the page of one configured module.
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A bottom tab's page. It keeps the module it was made for ({@link #setModule}) and hands it to
 * {@link #onModuleChanged}/{@link #applySkin} once the views are bound; {@link #onVisible},
 * {@link #onFirstShow}, {@link #onInvisible}, {@link #onHide} and {@link #onPageHidden} follow the
 * tab being shown and hidden. A page without a layout of its own shows its tab's title.
 */
public class BaseHomeFragment extends BaseFragment {

    /** The host's context, the same as mContext. */
    public Context context;
    /** The page's cover (loading, failed, empty), the same as loadingView. */
    public LoadingView statusView;
    public Module module;
    private boolean firstShown;
    /** The tab's title, on a page without a layout of its own. */
    private TextView tabTitle;

    public void setModule(Module module) {
        this.module = module;
        showTabTitle();
        if (getView() != null) {
            onModuleChanged(module);
            applySkin(module);
        }
    }

    private void showTabTitle() {
        if (tabTitle != null) tabTitle.setText(module == null ? "" : module.getTab_name());
    }

    public Module getModule() {
        return module;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        statusView = loadingView;
        if (getLayoutResId() == 0 && view instanceof ViewGroup) {
            tabTitle = new TextView(view.getContext());
            tabTitle.setGravity(Gravity.CENTER);
            tabTitle.setTextSize(20);
            ((ViewGroup) view).addView(tabTitle, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showTabTitle();
        }
        super.onViewCreated(view, savedInstanceState);
        if (module != null) {
            onModuleChanged(module);
            applySkin(module);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) shown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
            onHide();
            onPageHidden();
        } else {
            shown();
        }
    }

    private void shown() {
        if (!firstShown) {
            firstShown = true;
            onFirstShow();
        }
        onVisible();
    }

    /** The title of a page opened on its own (a board's name): the given one when there is one. */
    public void applyTitle(TextView title, String pageTitle) {
        if (title != null && pageTitle != null && !pageTitle.isEmpty()) {
            title.setText(pageTitle);
        }
    }

    public void onModuleChanged(Module module) {
    }

    public void applySkin(Module module) {
    }

    public void onVisible() {
    }

    public void onFirstShow() {
    }

    public void onInvisible() {
    }

    public void onHide() {
    }

    public void onPageHidden() {
    }

    /** Asked to load the page again. */
    public void onReload() {
    }

    /** The tab was tapped again: back to the top (and refresh). */
    public void scrollToTop() {
    }

    public void scrollToTopSmooth() {
    }
}
