/*
 * The width measure spec's size is clamped to maxWidth before LinearLayout measures. The mode and
 * the height spec pass through unchanged. maxWidth starts at 0, which means no limit.
 * setMaxWidthPercent derives the limit from a screen width read once in the constructor.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * 自定义LinearLayout，改写其onMeasure方法，可以限制最大宽度
 * 限制方法：setMaxWidth(int width)、setMaxWidthPercent(float percent)
 */
public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    /**
     * Captured once at construction. setMaxWidthPercent uses this value and never reads the screen
     * width again.
     */
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        this.screenWidth = DensityUtil.getScreenWidth(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero skips clamping, and the layout measures as a plain LinearLayout.
        if (this.maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // All three modes clamp the same way. For example, EXACTLY 1080 with maxWidth 720
            // becomes EXACTLY 720, while AT_MOST 500 stays AT_MOST 500.
            if (widthMode == MeasureSpec.EXACTLY) {
                if (widthSize > this.maxWidth) {
                    widthSize = this.maxWidth;
                }
            }
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                if (widthSize > this.maxWidth) {
                    widthSize = this.maxWidth;
                }
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                if (widthSize > this.maxWidth) {
                    widthSize = this.maxWidth;
                }
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    heightMeasureSpec);
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthPercent(float percent) {
        // For example, percent 0.8 on a 1080 px screen gives 864. The cast truncates any fraction.
        this.maxWidth = (int) (percent * (float) screenWidth);
    }
}
