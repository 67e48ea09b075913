/*
 * Bottom sheet dialog with two choices, all or not all, held in isChooseAll and reported through a
 * Boolean callback on confirm. setData seeds the choice and the callback and refreshes the check
 * marks. show and dismiss are overridden so the content slides up and fades in on show, and slides
 * down and fades out before the real dismiss runs. mIsAnimating makes dismiss calls that arrive
 * during the exit animation do nothing.
 */
package com.pelmevex.app277290.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.DataCallback;

import listener.NoDoubleClickListener;

import com.pelmevex.app277290.R;
import com.wangjing.utilslibrary.DensityUtil;

public class BottomChooseSettingDialog extends Dialog {

    private View mContentView;
    DataCallback<Boolean> callBack;
    /**
     * Defaults to true, so a dialog that never gets setData starts with "all" checked.
     */
    public  boolean       isChooseAll        = true;
    /**
     * Set true only while the exit animation runs; it stops a second dismiss, such as a double tap
     * on cancel, from starting the animation again.
     */
    private boolean       mIsAnimating = false;
    TextView        tv_title;
    TextView        tv_confirm;
    TextView tv_cancel;
    ImageView       iv_not_choose_all;
    ImageView       iv_choose_all;
    RelativeLayout        rl_not_all;
    RelativeLayout        rl_all;


    /**
     * Duration in milliseconds shared by the entrance and exit animations.
     */
    private static final int ANIMATION_DURATION = 200;

    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }


    private void animateDown() {
        if (mContentView == null) return;
        // Moves the content from its own place down by its full height, Y going from 0 to 1.0 of
        // its height, while alpha goes from 1 to 0.
        TranslateAnimation outTranslate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        AlphaAnimation outAlpha = new AlphaAnimation(1.0f, 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(outTranslate);
        animationSet.addAnimation(outAlpha);

        // Set the animation parameters
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // FillAfter holds the content at the end state, below and transparent, until the window
        // closes, so it does not jump back into view first.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;

                // The real dismiss is posted rather than called inside the animation callback, and
                // any exception it throws is swallowed.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // set the animation
        mContentView.startAnimation(animationSet);
    }

    private void animateUp() {
        if (mContentView == null) return;
        // Mirror of the exit: the content starts one full height below and slides into place while
        // fading in.
        TranslateAnimation inTranslate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        AlphaAnimation inAlpha = new AlphaAnimation(0, 1.0f);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(inTranslate);
        animationSet.addAnimation(inAlpha);

        // Set the animation parameters
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);

        //set the animation
        mContentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        // Outside the exit animation, dismiss only starts that animation, and the window closes
        // when it ends.
        if (mIsAnimating) return;
        animateDown();
    }

    @Override
    public void show() {
        // super.show runs first so the content is attached before the entrance animation starts.
        super.show();
        animateUp();
    }
    private void findView(){
        // Inflated by hand so mContentView can be animated; the findViewById calls below then
        // search this layout.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        iv_not_choose_all = (ImageView) findViewById(R.id.iv_not_choose_all);
        iv_choose_all = (ImageView) findViewById(R.id.iv_choose_all);

        rl_not_all = (RelativeLayout) findViewById(R.id.rl_not_all);
        rl_all = (RelativeLayout) findViewById(R.id.rl_all);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isChooseAll = false;
                updateView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isChooseAll = true;
                updateView();
            }
        });
        // Sets the first check marks from the default isChooseAll, before any setData call.
        updateView();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss only starts the exit animation, so the callback runs while the sheet is
                // still sliding out; with no callback set, confirm just closes.
                dismiss();
                if(null != callBack){
                    callBack.getData(isChooseAll);
                }
            }
        });
    }

    private void initView(){
        // Full screen width, height wrapped to the content, pinned to the bottom with the
        // background dimmed.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setCenterTitle(String title){
        tv_title.setText(title);
    }

    /**
     * Exactly one of the two check icons is visible, the one matching isChooseAll.
     */
    private void updateView(){
        if(isChooseAll){
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        }else{
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }

    public void setData(boolean isChooseAll, DataCallback<Boolean> callBack){
        this.isChooseAll = isChooseAll;
        this.callBack = callBack;
        updateView();
    }
}
