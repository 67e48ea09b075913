package com.pelmevex.app277290.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A post's text folded to {@link #FOLDED_LINES} lines; a tap asks to expand it (the listener
 * decides) and, when it may expand in place, shows it all; a tap on the open text folds it again.
 */
public class ExpandTextView extends AppCompatTextView {

    public static final int FOLDED_LINES = 2;

    private ExpandListener expandListener;
    private boolean expanded;
    private boolean expandInPlace;

    public interface ExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> toggle());
    }

    /** The text, the width it is laid out in, whether it shows open, and whether it may open in place. */
    public void setContent(CharSequence content, int width, boolean expanded, boolean expandInPlace) {
        this.expandInPlace = expandInPlace;
        setMaxWidth(width);
        setText(content);
        setExpanded(expanded && expandInPlace);
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /** What a tap does. */
    public void toggle() {
        if (expanded) {
            setExpanded(false);
            if (expandListener != null) expandListener.onCollapse(this);
        } else {
            if (expandInPlace) setExpanded(true);
            if (expandListener != null) expandListener.onExpand(this);
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
