/*
 * Assembles a page in code: a white vertical layout holding a padded title bar above a scroll
 * view. In the bar the title is stretched so the finish text sits at the right; below it, the
 * scroll view's column fills the rest of the height. Callers append rows with edit and label,
 * which appear in call order, install root as the content view and attach their own handler to
 * finish.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Builds the plain form pages of the publisher's side screens: a title bar with a finish button, then rows. */
public final class PublishForms {

    /**
     * Rows are appended here in call order, and the scroll view scrolls them when they overflow.
     */
    public final LinearLayout rows;
    public final TextView finish;
    public final View root;
    private final Context context;

    public PublishForms(Context context, String title, String finishText) {
        this.context = context;
        // 12dp in pixels, used for all four sides of the bar and for the rows' sides and bottom.
        int pad = dp(12);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        // Width 0 with weight 1 gives the title all spare width and pushes finish to the end.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        finish = new TextView(context);
        finish.setText(finishText);
        finish.setTextColor(0xFF2D8CF0);
        bar.addView(finish);
        page.addView(bar);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(pad, 0, pad, pad);
        scroll.addView(rows);
        // Height 0 with weight 1 lets the scroll view fill whatever height the bar leaves.
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root = page;
    }

    public EditText edit(String hint, String text, boolean multiLine) {
        EditText e = new EditText(context);
        e.setHint(hint);
        // A null text becomes empty text.
        e.setText(text == null ? "" : text);
        if (multiLine) {
            e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // At least three lines tall when multi-line.
            e.setMinLines(3);
        }
        rows.addView(e);
        return e;
    }

    public TextView label(String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setPadding(0, dp(8), 0, dp(8));
        rows.addView(t);
        return t;
    }

    public EditText edit(String hint, String text) {
        return edit(hint, text, false);
    }

    /**
     * Returns the same object as the public field.
     */
    public TextView finish() {
        return finish;
    }

    public View root() {
        return root;
    }

    /**
     * Truncates the pixel count: 12 at density 2.75 gives 33, and 8 at density 1.5 gives 12.
     */
    int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }
}
