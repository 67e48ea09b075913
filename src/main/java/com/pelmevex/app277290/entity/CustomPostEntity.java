/*
 * Mutable bundle of post display settings in which the style value picks the layout resource.
 */
package com.pelmevex.app277290.entity;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public int postContentHeight;
    public PaiNewDetailEntity paiNewDetailEntity;
    public int from = 0;
    public int style = 3;
    public String webUrl = "";
    /**
     * 是否隐藏内容
     */
    public boolean isHidenContent;
    public double currentShow = 0.3;

    /**
     * Maps style 3 and any unlisted value to new_post_style_three, 2 to new_post_style_one and 1
     * to new_post_style_two; the default 3 and a style of 0 both give new_post_style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        }
        return R.layout.new_post_style_three;
    }

}
