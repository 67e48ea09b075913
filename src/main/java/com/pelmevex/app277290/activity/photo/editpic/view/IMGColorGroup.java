package com.pelmevex.app277290.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** The pen colour row; {@link #getCheckColor} is the checked swatch's colour (white when none is checked). */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        IMGColorRadio radio = findViewById(getCheckedRadioButtonId());
        return radio == null ? Color.WHITE : radio.getColor();
    }
}
