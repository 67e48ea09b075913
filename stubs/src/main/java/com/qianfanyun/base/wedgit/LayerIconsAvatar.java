// Stand-in for the maker's base library widget: an avatar with the user's badges laid over its corner.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

import image.ImageLoader;

public class LayerIconsAvatar extends FrameLayout {

    private final ImageView avatar;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the avatar picture and one small picture per badge at the bottom right. */
    public void setAvatar(String url, List<CommonUserEntity.Badge> badges) {
        removeViews(1, getChildCount() - 1);
        ImageLoader.loadImage(avatar, url);
        if (badges == null) return;
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (CommonUserEntity.Badge badge : badges) {
            ImageView icon = new ImageView(getContext());
            addView(icon, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
            ImageLoader.loadImage(icon, badge.getUrl());
        }
    }

}
