// Stand-in for the maker's base library widget: the row of level tags after a user's name.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One small label per tag, in the tag's colour. */
    public void setTags(List<CommonUserEntity.Tag> tags) {
        removeAllViews();
        if (tags == null) return;
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (CommonUserEntity.Tag tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getText());
            label.setTextSize(10);
            label.setPadding(pad, 0, pad, 0);
            try {
                label.setTextColor(Color.parseColor(tag.getColor()));
            } catch (IllegalArgumentException e) {
                label.setTextColor(Color.GRAY);
            }
            addView(label);
        }
    }
}
