/*
 * Lays out one TextView per tag from left to right, starting a new line when the next label would
 * pass the width, with an 8dp gap between labels and between lines. setLabels rebuilds the
 * children from the tags and keeps its own copy of the list. onMeasure and onLayout repeat the
 * same wrapping walk, so the measured size and the positions agree.
 */
package com.pelmevex.app277290.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/** Tags as labels, each in its own text colour and background, wrapped onto new lines. */
public class LabelLayout extends ViewGroup {
    private final List<TagsData> labels = new ArrayList<>();

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the tags; selectable labels toggle their tag's selection on a tap. */
    public void setLabels(List<TagsData> tags, boolean selectable) {
        // Old labels are cleared even when tags is null, so a null list leaves the layout empty.
        labels.clear();
        removeAllViews();
        if (tags == null) return;
        labels.addAll(tags);
        int pad = Math.round(getResources().getDisplayMetrics().density * 6);
        for (final TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setPadding(pad * 2, pad, pad * 2, pad);
            // Zero means unset. Other values are used as resource ids: a colour resource for the
            // text and a drawable resource for the background.
            if (tag.getTextColor() != 0) label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            if (tag.getBackground() != 0) label.setBackgroundResource(tag.getBackground());
            if (selectable) {
                label.setOnClickListener(v -> {
                    // The tap toggles the TagsData object itself, so the caller's list reflects
                    // the choice, and the view's selected state follows it for state-based
                    // backgrounds.
                    tag.setSelected(!tag.isSelected());
                    v.setSelected(tag.isSelected());
                });
            }
            addView(label);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, nothing wraps and every label goes on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = Integer.MAX_VALUE;
        int gap = Math.round(getResources().getDisplayMetrics().density * 8);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            // The x > 0 check puts a label wider than the line at the start of a line of its own
            // instead of leaving an empty line before it.
            if (x + w > width && x > 0) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x keeps a trailing gap. For example, labels of 100 and 80 px with a 16 px gap give x
            // = 212, which becomes the width when the mode is unspecified.
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? x : MeasureSpec.getSize(widthMeasureSpec);
        // Height is the last line's top plus its tallest label, with no padding counted: two lines
        // of 40 px with a 16 px gap give 96.
        setMeasuredDimension(w, y + lineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps at the laid-out width, the same as measured when the parent gives the width it was
        // asked for.
        int width = r - l;
        int gap = Math.round(getResources().getDisplayMetrics().density * 8);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int w = getChildAt(i).getMeasuredWidth();
            int h = getChildAt(i).getMeasuredHeight();
            if (x + w > width && x > 0) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            getChildAt(i).layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
