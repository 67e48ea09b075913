/*
 * Shared base for the red-packet dialogs that sets up the dialog window as a bottom-anchored,
 * transparent panel sized from the screen height. The panel does not dim the screen behind it and
 * lets outside touches pass through. onCreateDialog and onCreateView only delegate to
 * BaseDialogFragment, so configureWindow is the one place that differs from the base class.
 */
package com.pelmevex.app277290.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;
import com.qianfanyun.base.util.StatusBarUtils;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.NavigationBarUtils;
import com.wangjing.utilslibrary.NetworkUtils;

/**
 * @Description 红包相关的dialog 基类
 */
public abstract class BaseRedPacketDialog extends BaseDialogFragment {


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void configureWindow(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The status bar height is read from the top activity, so without one the window keeps its
        // default size.
        if (ActivityUtils.getTopActivity() != null) {
            //屏幕高度减去顶部50dp和状态栏高度，全面屏且有导航栏时再加上导航栏高度
            int height = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 50) - StatusBarUtils.getStatusBarHeight(ActivityUtils.getTopActivity());
            // Example: a 2000px screen minus 150px (50dp at density 3) minus a 75px status bar
            // gives 1775px, and a 120px navigation bar raises it to 1895px.
            if (NetworkUtils.isFullScreenDevice() && NavigationBarUtils.hasNavigationBar(getContext())) {
                height = height + NavigationBarUtils.getNavigationBarHeight(getContext());
            }
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams win = dialog.getWindow().getAttributes();
        // Setting FLAG_DIM_BEHIND with a dim amount of 0 keeps the content behind the dialog at
        // full brightness.
        win.dimAmount = 0f;
        win.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(win);
        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the windows behind it instead
        // of consuming them.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
