/*
 * A FrameLayout with only the two standard constructors, one for creating it in code and one for
 * inflating it from XML.
 */
package com.pelmevex.app277290.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The one page of the picture editor. */
public class EditCollectView extends FrameLayout {
    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
