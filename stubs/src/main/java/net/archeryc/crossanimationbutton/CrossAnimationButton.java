// Stand-in for the CrossAnimationButton widget library (a plus sign that turns into a cross).
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CrossAnimationButton extends View {
    public CrossAnimationButton(Context context) {
        super(context);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
