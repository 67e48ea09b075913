/*
 * Holds a six-column grid of emoji built from the EMOJI table. The constructor creates one
 * Emojicon per table entry but adds no cells. initView clears the grid and adds one centred
 * TextView per Emojicon, showing its emoji and using its name as the content description; each
 * cell passes its Emojicon to the callback. Calling initView again rebuilds every cell with the
 * new callback.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/** The emoji panel under the editor: a tap hands the emoji to the callback given to initView. */
public class ExpressionView extends LinearLayout {

    /** The panel's emoji: text form and the character shown. */
    static final String[][] EMOJI = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[害羞]", "\uD83D\uDE0A"}, {"[流泪]", "\uD83D\uDE22"},
            {"[生气]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"}, {"[爱心]", "\u2764"}, {"[点赞]", "\uD83D\uDC4D"},
            {"[鼓掌]", "\uD83D\uDC4F"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[思考]", "\uD83E\uDD14"}, {"[再见]", "\uD83D\uDC4B"},
    };

    private final GridLayout grid;
    /**
     * Filled once, in table order, so the grid follows that order; getEmojis returns this live
     * list.
     */
    private final List<Emojicon> emojis = new ArrayList<>();

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        // Six columns lay out the 12 table entries in two rows.
        grid.setColumnCount(6);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (String[] e : EMOJI) {
            emojis.add(new Emojicon(e[0], e[1], 0));
        }
    }

    /** Fills the panel; each emoji tapped goes to callback. */
    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> callback) {
        grid.removeAllViews();
        // Each cell gets 8dp of padding, converted to pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (Emojicon emojicon : emojis) {
            TextView cell = new TextView(getContext());
            cell.setText(emojicon.getEmoji());
            cell.setContentDescription(emojicon.getName());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            cell.setOnClickListener(v -> callback.getData(emojicon));
            grid.addView(cell);
        }
    }

    public List<Emojicon> getEmojis() {
        return emojis;
    }
}
