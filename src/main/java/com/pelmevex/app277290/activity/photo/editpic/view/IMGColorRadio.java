/*
 * The constructor removes the standard radio circle and sets the background to an oval filled with
 * getColor and ringed in white. getColor parses the view's tag again on each call.
 */
package com.pelmevex.app277290.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** A pen colour choice: a round swatch of the colour written in its android:tag ("#RRGGBB"). */
public class IMGColorRadio extends AppCompatRadioButton {

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // The tag is already set at this point, because the View constructor reads android:tag
        // from attrs.
        swatch.setColor(getColor());
        // The ring is 2dp wide; for example, at density 3 it is 6 pixels.
        swatch.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(swatch);
    }

    public int getColor() {
        Object tag = getTag();
        // A button with no tag is treated as white.
        return tag == null ? Color.WHITE : Color.parseColor(tag.toString());
    }
}
