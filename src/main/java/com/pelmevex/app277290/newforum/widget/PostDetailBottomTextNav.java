/*
 * Inflates a layout that holds an ExpressionView, hidden at first. bindWithEditor fills the panel
 * with a callback that inserts each tapped emoji's getEmojiStr into the editor's text at the start
 * of the selection. The show and toggle methods only change the panel's visibility.
 */
package com.pelmevex.app277290.newforum.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/** The section editor's emoji panel: a tapped emoji goes into the editor at the cursor. */
public class PostDetailBottomTextNav extends LinearLayout {

    private final ExpressionView expressionView;
    private RichEditor editor;
    private PublishInitConfig config;

    public PostDetailBottomTextNav(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_post_detail_bottom_nav, this);
        expressionView = findViewById(R.id.expression_view);
        expressionView.setVisibility(GONE);
    }

    public void bindWithEditor(Activity activity, RichEditor editor, PublishInitConfig config) {
        this.editor = editor;
        this.config = config;
        // getSelectionStart returns -1 when the editor has no selection or cursor; Math.max turns
        // that into an insert at the start of the text.
        expressionView.initView(((FragmentActivity) activity).getSupportFragmentManager(), emojicon ->
                editor.getText().insert(Math.max(0, editor.getSelectionStart()), emojicon.getEmojiStr()));
    }

    /**
     * Only the visibility changes; the panel's cells are not rebuilt.
     */
    public void showEmoje(boolean show) {
        expressionView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showOrHideExpresssView() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the toggle shows
        // the panel.
        showEmoje(expressionView.getVisibility() != VISIBLE);
    }

    public boolean isExpressionShowing() {
        return expressionView.getVisibility() == VISIBLE;
    }
}
