/*
 * Opens a one-field form for a post summary and hands the trimmed text back through a callback.
 * navToActivity keeps that callback in a static field and passes the current summary as the
 * "summary" extra. The finish button refuses text longer than MAX, clears the static callback,
 * closes the screen and only then delivers the text. Only one callback is kept at a time: a second
 * navToActivity before finishing replaces the first.
 */
package com.pelmevex.app277290.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.qianfanyun.base.base.BaseActivity;

/** Writes the post's summary (at most 100 characters); finish hands it back, empty to remove it. */
public class SummaryActivity extends BaseActivity {

    public static final int MAX = 100;
    public static final Companion Instance = new Companion();

    public interface OnGetSummaryText {
        void onGetText(String text);
    }

    private static OnGetSummaryText callback;

    public static final class Companion {
        private Companion() {
        }

        public void navToActivity(Context context, boolean hasSummary, String summary, OnGetSummaryText onGetSummaryText) {
            callback = onGetSummaryText;
            Intent intent = new Intent(context, SummaryActivity.class);
            // When hasSummary is false the field starts empty, whatever summary holds.
            intent.putExtra("summary", hasSummary ? summary : "");
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForms form = new PublishForms(this, "摘要", "完成");
        EditText text = form.edit("请输入摘要(" + MAX + "字以内)", getIntent().getStringExtra("summary"), true);
        form.finish.setOnClickListener(v -> {
            String s = text.getText().toString().trim();
            // The length is taken after trimming and counts UTF-16 chars, so 100 characters padded
            // with spaces still pass.
            if (s.length() > MAX) {
                showToast("摘要不能超过" + MAX + "个字");
                return;
            }
            // The callback is read and cleared before finish, so the static field does not keep
            // the caller after the screen closes, and a later tap finds nothing to deliver.
            OnGetSummaryText cb = callback;
            callback = null;
            finish();
            if (cb != null) cb.onGetText(s);
        });
        setContentView(form.root);
    }
}
